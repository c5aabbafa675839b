/*
 * Reports QQ share results from ShareQqRunnable to the activity's handler. Cancel and error send
 * fixed codes. On success, the code depends on the runnable's index, and nothing is sent while the
 * handler is null.
 */
package entryView;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class ShareQqUiListener implements IUiListener {
    final ShareQqRunnable parent;

    ShareQqUiListener(ShareQqRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onCancel() {
        if (null != parent.activity.handler) {
            parent.activity.handler.sendEmptyMessage(52);
        }
    }

    @Override
    public void onComplete(Object o) {
        if (null != parent.activity.handler) {

            // Index 1 sends 66 and index 2 sends 65. Any other index sends nothing on success.
            if (parent.index == 1) {
                parent.activity.handler.sendEmptyMessage(66);
            } else if (parent.index == 2) {
                parent.activity.handler.sendEmptyMessage(65);
            }
        }
    }

    @Override
    public void onError(UiError uiError) {
        if (null != parent.activity.handler) {
            parent.activity.handler.sendEmptyMessage(54);
        }
    }
}
