/*
 * Starts a Tencent share from a runnable. Share type 6 goes to QQ with the activity's qqListener,
 * and type 1 goes to Qzone with its qzoneListener.
 */
package entryView;

import android.os.Bundle;

import com.tencent.tauth.Tencent;

class ShareToTencentRunnable implements Runnable {
    final ShareActivity activity;
    final int shareType;
    final Bundle params;

    ShareToTencentRunnable(ShareActivity activity, int shareType, Bundle params) {
        this.activity = activity;
        this.shareType = shareType;
        this.params = params;
    }

    @Override
    public void run() {

        // Without a Tencent instance the runnable does nothing. Types other than 6 and 1 are
        // ignored as well.
        if (activity.tencent != null) {
            int type = this.shareType;
            if (type == 6) {
                Tencent tmTencent = this.activity.tencent;
                tmTencent.shareToQQ(activity, params, activity.qqListener);
            } else if (type == 1) {
                Tencent tmTencent = this.activity.tencent;
                tmTencent.shareToQzone(activity, params, activity.qzoneListener);
            }
        }
    }
}
