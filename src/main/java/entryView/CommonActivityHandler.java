/*
 * Main-thread handler that passes each message to its CommonActivity's handleMessage unless that
 * activity is finishing.
 */
package entryView;

import android.os.Handler;
import android.os.Message;

class CommonActivityHandler extends Handler{

    final CommonActivity activity;

    CommonActivityHandler(CommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages still queued after finish() are dropped here and never reach the closing
        // screen.
        if (activity.isFinishing()) {
            return;
        }
        activity.handleMessage(msg);
    }
}
