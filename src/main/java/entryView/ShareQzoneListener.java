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
        // shareHandler is null.
        if (null != activity.shareHandler) {
            activity.shareHandler.sendEmptyMessage(52);
        }
    }

    @Override
    public void onComplete(Object o) {
        if (null != activity.shareHandler) {
            // Completion posts 59, which tells this path apart from the QQ listener's 60.
            activity.shareHandler.sendEmptyMessage(59);
        }
    }

    @Override
    public void onError(UiError uiError) {
        if (null != activity.shareHandler) {
            activity.shareHandler.sendEmptyMessage(54);
        }
    }
}
