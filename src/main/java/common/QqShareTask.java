/*
 * Runnable posted to the SDK main handler by ShareHelper.shareToQQ. It calls shareToQQ on the
 * helper's Tencent instance, which shareToQQ creates before posting, and passes the shared UI
 * listener.
 */
package common;

import android.app.Activity;
import android.os.Bundle;

class QqShareTask implements Runnable {
    final ShareHelper shareHelper;
    final Activity activity;
    final Bundle bundle;

    QqShareTask(ShareHelper shareHelper, Activity activity, Bundle bundle) {
        this.shareHelper = shareHelper;
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public void run() {

        shareHelper.tencent.shareToQQ(activity, this.bundle, shareHelper.getUiListener());
    }
}
