/*
 * Passes each message posted to this Handler on to BaseFragment.handleMessage. A message is
 * dropped when the fragment's activity is null or finishing.
 */
package fragment;

import android.os.Handler;
import android.os.Message;

class BaseFragmentHandler extends Handler {
    final BaseFragment fragment;

    BaseFragmentHandler(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (this.fragment.activity == null || this.fragment.activity.isFinishing()) {
            return;
        }
        this.fragment.handleMessage(msg);
    }
}
