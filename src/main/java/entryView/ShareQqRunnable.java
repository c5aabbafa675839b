/*
 * Shares the bundle to QQ through the activity's Tencent instance. It passes a ShareQqUiListener
 * that holds this runnable, so callbacks can read the index to choose their success message.
 */
package entryView;

import android.os.Bundle;

class ShareQqRunnable implements Runnable {
    final ShareActivity activity;
    final Bundle bundle;
    final int index;

    ShareQqRunnable(ShareActivity activity, Bundle bundle, int index) {
        this.activity = activity;
        this.bundle = bundle;
        this.index = index;
    }

    @Override
    public void run() {
        activity.tencent.shareToQQ(activity, bundle, new ShareQqUiListener(this));
    }
}
