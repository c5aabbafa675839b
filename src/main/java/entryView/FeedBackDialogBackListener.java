/*
 * Click listener that first closes the feedback dialog and then runs the activity's back handling.
 */
package entryView;

import android.view.View;

class FeedBackDialogBackListener implements View.OnClickListener {
    final FeedBackActivity activity;

    FeedBackDialogBackListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onCloseDialog();
        activity.onBackPressed();
    }
}
