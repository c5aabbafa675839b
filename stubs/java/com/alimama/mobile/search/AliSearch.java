// Stand-in for the Alimama search ads: there is no ad service here, so every request answers
// onRequestFail on the main thread.
package com.alimama.mobile.search;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AliSearch {
    private AliSearchListener listener;

    public AliSearch(Activity activity, String pid) {
    }

    public void setOffset(String keyword, AlimmSearchParams params, int offset) {
    }

    public void setAliSearchListener(AliSearchListener listener) {
        this.listener = listener;
    }

    public void asynRequestAd(String keyword, AlimmSearchParams params, int count) {
        final AliSearchListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onRequestFail("no ad service"));
        }
    }
}
