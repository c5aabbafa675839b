package entryView;

import android.view.View;

import common.CommonUtils2;
import common.StatisticsReporter;

import sharing.AnalyticsTracker;

/**
 * Comment-app dialog confirm. It tracks the event, closes the dialog, opens an app market, then
 * reports event 14.
 */
class MainOkClickListener implements View.OnClickListener {
    final MainActivity activity;
    MainOkClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsTracker.trackEvent(activity.getBaseContext(), "ed_comm_app_ok");
        activity.dismissCommentDialog();
        CommonUtils2.openMarket(activity);
        StatisticsReporter.reportEvent(14);
    }
}
