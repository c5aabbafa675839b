/*
 * Runnable posted by ShareHelper.shareToQQByType that sends the bundle through the helper's
 * Tencent instance. Share type 6 goes to QQ and type 1 goes to Qzone. Any other type, or a null
 * Tencent instance, does nothing. Results go to the helper's single UI listener.
 */
package common;

import android.app.Activity;
import android.os.Bundle;

class QzoneShareTask implements Runnable {
    final ShareHelper shareHelper;
    final int shareType;
    final Activity activity;
    final Bundle bundle;

    QzoneShareTask(ShareHelper shareHelper, int shareType, Activity activity, Bundle bundle) {
        this.shareHelper = shareHelper;
        this.shareType = shareType;
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        if (shareHelper.tencent != null) {
            if (shareType == 6) {

                shareHelper.tencent.shareToQQ(activity, this.bundle, shareHelper.getUiListener());
            } else if (shareType == 1) {

                shareHelper.tencent.shareToQzone(activity, this.bundle, shareHelper.getUiListener());
            }
        }
    }
}
