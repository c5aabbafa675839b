/*
 * Reads the intent that launched MessageFragmentActivity and selects the feedback tab when it came
 * from a push with a Message_Type below 1.
 */
package entryView;

import android.content.Intent;

class MessagePushCheckRunnable implements Runnable {
    final MessageFragmentActivity activity;
    MessagePushCheckRunnable(MessageFragmentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = activity.getIntent();
        boolean isFromPush = intent.getBooleanExtra("FromPush", false);
        int messageType = intent.getIntExtra("Message_Type", 0);
        // A missing Message_Type defaults to 0, so a typeless push also selects the tab.
        if (isFromPush && messageType < 1) {
            activity.selectFeedbackTab();
        }
    }
}
