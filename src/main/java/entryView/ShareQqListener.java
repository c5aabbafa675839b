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
        // Each outcome posts its own code, and nothing is sent while shareHandler is null.
        if (null != activity.shareHandler) {
            activity.shareHandler.sendEmptyMessage(52);
        }
    }

    @Override
    public void onComplete(Object o) {
        if (null != activity.shareHandler) {
            // Completion posts 60 here, while the Qzone listener posts 59.
            activity.shareHandler.sendEmptyMessage(60);
        }
    }

    @Override
    public void onError(UiError uiError) {
        if (null != activity.shareHandler) {
            activity.shareHandler.sendEmptyMessage(54);
        }
    }
}
