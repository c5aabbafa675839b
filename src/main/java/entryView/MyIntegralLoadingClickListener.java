/*
 * Click handler that opens a group web page for its stored key through
 * ActivityRouter.openGroupWeb, showing a loading title, then reports event 23.
 */
package entryView;

import android.view.View;

import common.ActivityRouter;
import common.StatisticsReporter;

class MyIntegralLoadingClickListener implements View.OnClickListener {
    final MyIntegralActivity activity;
    final String key;
    MyIntegralLoadingClickListener(MyIntegralActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onClick(View v) {
        ActivityRouter.openGroupWeb(activity, key, "加载中...", null);
        StatisticsReporter.reportEvent(23);
    }
}
