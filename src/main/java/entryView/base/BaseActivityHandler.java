/*
 * Passes each message to BaseActivity.onHandleMessage, but drops it once the activity is
 * finishing, so queued messages do no work on a closing screen.
 */
package entryView.base;

import android.os.Handler;
import android.os.Message;

class BaseActivityHandler extends Handler {
    final BaseActivity activity;

    BaseActivityHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (!this.activity.isFinishing()) {
            this.activity.onHandleMessage(message);
        }
    }
}
