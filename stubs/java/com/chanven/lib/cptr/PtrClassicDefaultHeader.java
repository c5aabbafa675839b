// Stands in for CommonPullToRefresh's PtrClassicDefaultHeader: a text header showing the pull state, built in code.
package com.chanven.lib.cptr;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class PtrClassicDefaultHeader extends TextView implements PtrUIHandler {

    public PtrClassicDefaultHeader(Context context) {
        super(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setGravity(Gravity.CENTER);
        setTextSize(13);
        setTextColor(0xff999999);
        onUIPositionChange(null, false, false);
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean overThreshold, boolean refreshing) {
        setText(refreshing ? "正在刷新..." : overThreshold ? "释放立即刷新" : "下拉刷新");
    }
}
