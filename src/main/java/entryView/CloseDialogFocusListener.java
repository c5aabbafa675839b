/*
 * Click listener for FeedBackActivity that closes its dialog through onCloseDialog and then gives
 * input focus to the contact field.
 */
package entryView;

import android.view.View;

class CloseDialogFocusListener implements View.OnClickListener {
    final FeedBackActivity activity;

    CloseDialogFocusListener(FeedBackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onCloseDialog();
        activity.contactInput.requestFocus();
    }
}
