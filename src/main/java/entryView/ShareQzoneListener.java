package entryView;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class ShareQzoneListener implements IUiListener {
    final ShareActivity activity;

    ShareQzoneListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        // Cancel and error post the same codes as the QQ listener, and nothing is sent while
        // handler is null.
        if (null != activity.handler) {
            activity.handler.sendEmptyMessage(52);
        }
    }

    @Override
    public void onComplete(Object o) {
        if (null != activity.handler) {
            // Completion posts 59, which tells this path apart from the QQ listener's 60.
            activity.handler.sendEmptyMessage(59);
        }
    }

    @Override
    public void onError(UiError uiError) {
        if (null != activity.handler) {
            activity.handler.sendEmptyMessage(54);
        }
    }
}
