/*
 * Retry handler that asks MyIntegralActivity to request the points data again for its current
 * userId.
 */
package entryView;

import android.view.View;

class MyIntegralRefreshClickListener implements View.OnClickListener {
    final MyIntegralActivity activity;
    MyIntegralRefreshClickListener(MyIntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestIntegral(activity.userId);
    }
}
