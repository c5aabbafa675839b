/*
 * Handles the reply to a feedback submission for FeedBackActivity: both paths close the current
 * dialog, then a JSON body shows the success dialog and a code response shows the failure dialog.
 */
package entryView;

import org.json.JSONObject;

import app.callback.JsonCallback;

class FeedbackResponseCallback implements JsonCallback {
    final FeedBackActivity activity;

    FeedbackResponseCallback(FeedBackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        activity.currentDialog.dismiss();
        activity.showSuccessDialog();
    }

    @Override
    public void onJsonCodeReceived(String str, int number) {
        activity.currentDialog.dismiss();
        activity.showFailureDialog();
    }
}
