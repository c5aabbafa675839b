/*
 * Passes each message posted to this Handler on to BaseMsgFragment.handleMessage. A message that
 * arrives while the fragment is being removed is dropped.
 */
package fragment;

import android.os.Handler;
import android.os.Message;

class BaseMsgFragmentHandler extends Handler {
    final BaseMsgFragment fragment;

    BaseMsgFragmentHandler(BaseMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!this.fragment.isRemoving()) {
            this.fragment.handleMessage(msg);
        }
    }
}
