/*
 * Starts a share to the chosen target when a share grid item is tapped. Positions 0 and 1 share to
 * WeChat friends and moments. They first check that the WeChat package is installed, show a
 * progress dialog, share, and report a statistics code. Position 2 shares to Qzone, and position 3
 * shares to QQ after checking the QQ package. Other positions do nothing.
 */
package entryView;

import android.view.View;
import android.widget.AdapterView;

import com.xg.bjkjby.R;

import common.AppUtils;
import common.CommonUtils;

import sharing.QqShareHelper;

class ShareItemClickListener implements AdapterView.OnItemClickListener {
    final ShareActivity activity;

    ShareItemClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The flag is set before any branch runs, so it is true even when the target app is
        // missing or the position is unknown.
        activity.shareSucceeded = true;
        ShareActivity sa = activity;

        switch (position) {
            case 0:         //微信好友
            {
                // A version below zero is treated as "WeChat not installed", and only a toast is
                // shown.
                if (AppUtils.getPackageVersion(sa, "com.tencent.mm") < 0) {
                    CommonUtils.showToast(sa, activity.getString(R.string.str_share_install_wx_first));
                } else {
                    activity.showDialogSafely(52);
                    activity.shareToWxFriend(sa);
                    // Friends report code "3" and moments report code "2".
                    activity.reportShareStatistics("3");
                }
            }
            break;

            case 1:         //微信朋友圈
            {
                if (AppUtils.getPackageVersion(sa, "com.tencent.mm") < 0) {
                    CommonUtils.showToast(sa, activity.getString(R.string.str_share_install_wx_first));
                } else {
                    activity.showDialogSafely(52);
                    activity.shareToWxCircle(sa);
                    activity.reportShareStatistics("2");
                    // Only the moments branch finishes the activity right after sharing.
                    activity.finish();
                }
            }
            break;

            case 2:
            {
                // The Qzone share is started without an install check. The dialog is shown only if
                // QqShareHelper finds QQ available.
                sa.shareToQzone(sa);
                if (QqShareHelper.isQqAvailable(sa)) {
                    activity.showDialogSafely(51);
                }
                // Qzone and QQ report the same statistics code "0".
                activity.reportShareStatistics("0");
            }
            break;

            case 3:         // QQ好友
            {
                if (!CommonUtils.isAppInstalled(sa, activity.qqPackage)) {
                    CommonUtils.showToast(sa, activity.getString(R.string.str_share_install_qq_first));
                } else {
                    // Without QQ available, the activity finishes instead of waiting with a
                    // dialog.
                    activity.shareToQq(sa);
                    if (QqShareHelper.isQqAvailable(sa)) {
                        activity.showDialogSafely(51);
                    } else {
                        activity.finish();
                    }
                    activity.reportShareStatistics("0");
                }
            }
            break;

            default:
                break;
        }
    }
}
