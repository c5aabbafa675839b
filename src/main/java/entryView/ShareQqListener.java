/*
 * Turns QQ share outcomes into messages for the activity's handler. Cancel, complete, and error
 * each send their own code, which the handler acts on.
 */
package entryView;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class ShareQqListener implements IUiListener {
    final ShareActivity activity;

    ShareQqListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        // Each outcome posts its own code, and nothing is sent while handler is null.
        if (null != activity.handler) {
            activity.handler.sendEmptyMessage(52);
        }
    }

    @Override
    public void onComplete(Object o) {
        if (null != activity.handler) {
            // Completion sends 60. The Qzone listener sends 59 here, so the handler can tell the
            // two targets apart.
            activity.handler.sendEmptyMessage(60);
        }
    }

    @Override
    public void onError(UiError uiError) {
        if (null != activity.handler) {
            activity.handler.sendEmptyMessage(54);
        }
    }
}
