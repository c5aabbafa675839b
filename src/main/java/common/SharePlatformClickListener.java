/*
 * Handles a tap on the share grid. It takes the title, description, image and link from the
 * ShareContentEntity, or from the configured share entity when that is null, and tags the link
 * with a pkg parameter. It then dispatches by grid position to WeChat or to ShareHelper's QQ
 * methods. sessionMode picks WeChat mode 1 or 2 and QQ type 6 or 1. The dialog is dismissed after
 * the switch unless WeChat is missing.
 */
package common;

import android.app.Activity;
import android.view.View;

import com.xg.bjkjby.R;
import com.xg.bjkjby.wxapi.WXEntryActivity;

import javaBean.ConfigInfo;
import javaBean.H5ShareContent;
import javaBean.ShareContentEntity;

class SharePlatformClickListener implements com.orhanobut.dialogplus.OnItemClickListener {
    final ShareHelper shareHelper;
    final boolean sessionMode;
    final ShareContentEntity contentEntity;
    final ConfigInfo.ShareEntity shareEntity;
    final Activity activity;
    final H5ShareContent h5Content;

    SharePlatformClickListener(ShareHelper shareHelper, boolean sessionMode, ShareContentEntity contentEntity, ConfigInfo.ShareEntity shareEntity, Activity activity, H5ShareContent h5Content) {
        this.shareHelper = shareHelper;
        this.sessionMode = sessionMode;
        this.contentEntity = contentEntity;
        this.shareEntity = shareEntity;
        this.activity = activity;
        this.h5Content = h5Content;
    }

    @Override
    public void onItemClick(com.orhanobut.dialogplus.DialogPlus dialog, Object item, View view, int position) {


        int wxMode = sessionMode ? 1 : 2;
        String imgUrl = null, articleUrl = null;
        String title = null, desc = null;

        if (contentEntity != null) {
            title = contentEntity.getTitle();
            // Title and description from the content entity are URL-decoded; configured values are
            // used as they are.
            title = CommonUtils2.decodeUrl(title);
            desc = contentEntity.getDesc();
            desc = CommonUtils2.decodeUrl(desc);
            imgUrl = contentEntity.getImg();
            articleUrl = contentEntity.getUrl();
        } else {
            // When the content entity is null, shareEntity must be non-null here.
            title = shareEntity.getQq_title();
            desc = shareEntity.getQq_content();
            imgUrl = shareEntity.getIconUrl();
            articleUrl = shareEntity.getShare_url();
        }

        if (!CommonUtils.isEmpty(articleUrl)) {
            if (!articleUrl.contains("?")) {
                articleUrl += "?";
                articleUrl += "pkg=";

            } else {
                articleUrl += "&pkg=";

            }

            articleUrl += "bjkjby";

        }
        // An empty image falls back to the configured icon when there is one.
        if (CommonUtils.isEmpty(imgUrl)) {
            if (shareEntity != null && !CommonUtils.isEmpty(shareEntity.getIconUrl())) {
                imgUrl = shareEntity.getIconUrl();
            }
        }
        switch (position) {
            case 0://微信

                int findWxIndex = AppUtils.getPackageVersion(activity, "com.tencent.mm");
                // A negative index means WeChat was not found. Returning here also skips
                // dialog.dismiss() at the end.
                if (findWxIndex < 0) {
                    CommonUtils.showToast(activity, activity.getString(R.string.str_share_install_wx_first));
                    return;
                }
                CommonUtils.showToast(activity, activity.getString(R.string.str_share_waitting));
                WXEntryActivity.startShareToTimeline(activity, wxMode, title, desc, imgUrl, articleUrl);
                // Only this timeline branch calls showProgress.
                shareHelper.showProgress();
                break;
            case 1://微信

                int findWxIndex2 = AppUtils.getPackageVersion(activity, "com.tencent.mm");
                // Same check as position 0, and it also returns before the dismiss below.
                if (findWxIndex2 < 0) {
                    CommonUtils.showToast(activity, activity.getString(R.string.str_share_install_wx_first));
                    return;
                }

                CommonUtils.showToast(activity, activity.getString(R.string.str_share_waitting));
                WXEntryActivity.startShare(activity, wxMode, title, desc, imgUrl, articleUrl);
                break;
            case 2://QQ或QQ空间，取决于sessionMode


                CommonUtils.showToast(activity, activity.getString(R.string.str_share_waitting_qq));
                // sessionMode true shares to QQ (6); false shares to Qzone (1).
                int shareType = sessionMode ? 6 : 1;
                shareHelper.shareToQQByType(activity, title, desc, imgUrl, articleUrl, shareType);
                break;
            case 3://QQ

                CommonUtils.showToast(activity, activity.getString(R.string.str_share_waitting_qq));
                // The dialog is passed in so shareToQQ can dismiss it early; it is dismissed again
                // below.
                shareHelper.shareToQQ(dialog, activity, title, desc, imgUrl, articleUrl);
                //上报分享统计
                ShareHelper.shareContent("0",h5Content);

                break;
            default:
                break;

        }
        // Positions outside 0 to 3 only dismiss the dialog.
        dialog.dismiss();
    }


}
