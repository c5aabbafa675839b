/*
 * Click listener that closes the FeedBackActivity dialog through onCloseDialog and does nothing
 * more.
 */
package entryView;

import android.view.View;

class FeedBackCloseListener implements View.OnClickListener {
    final FeedBackActivity activity;

    FeedBackCloseListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onCloseDialog();
    }
}
