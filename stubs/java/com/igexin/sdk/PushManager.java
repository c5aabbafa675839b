// Stand-in for the Getui push manager: there is no push service here, so nothing is bound.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager instance = new PushManager();

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
    }

    public boolean bindAlias(Context context, String alias, String sn) {
        return false;
    }
}
