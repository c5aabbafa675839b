/*
 * Click listener that submits FeedBackActivity's feedback: it closes the open dialog, reads the
 * opinion and contact texts, shows a loading dialog and calls submitFeedback with the chosen
 * feedback type.
 */
package entryView;

import android.view.View;

import com.xg.bjkjby.R;

class SubmitFeedbackListener implements View.OnClickListener {
    final FeedBackActivity activity;

    SubmitFeedbackListener(FeedBackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void onClick(View view) {
        String edit_opinion, edit_contactway;
        activity.onCloseDialog();
        edit_opinion = activity.contentInput.getEditableText().toString();
        edit_contactway = activity.contactInput.getEditableText().toString();
        activity.onShowLoadingDialog(R.layout.dlg_loading_layout);
        // The arguments go in the order type, contact, opinion, which differs from the order the
        // texts are read above.
        activity.submitFeedback(activity.feedbackType, edit_contactway, edit_opinion);
    }
}
