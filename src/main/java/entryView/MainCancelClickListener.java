/*
 * Cancel button for MainActivity's comment dialog. It closes the dialog, then records the
 * "ed_comm_app_cancel" event using the activity's base context.
 */
package entryView;

import android.view.View;

import sharing.AnalyticsTracker;

class MainCancelClickListener implements View.OnClickListener {
    final MainActivity activity;
    MainCancelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismissCommentDialog();
        AnalyticsTracker.trackEvent(activity.getBaseContext(), "ed_comm_app_cancel");
    }
}
