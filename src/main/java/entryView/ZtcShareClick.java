/*
 * Handles the share button on ZtcActivity's dialog. It builds the share content from stored
 * preferences, opens the share dialog, closes the current dialog and records today's date, as
 * ZtcDialogNoticeClick does.
 */
package entryView;

import android.view.View;

import common.DateFormatter;
import common.PrefsUtils;
import common.ShareHelper;

import javaBean.ShareContentEntity;

class ZtcShareClick implements View.OnClickListener {
    final ZtcActivity activity;

    ZtcShareClick(ZtcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The content is built only once. After that, shareContent is non-null, so later clicks
        // skip the share dialog and only dismiss and store the date.
        if (activity.shareContent == null) {
            activity.shareContent = new ShareContentEntity();
            String content = PrefsUtils.get(activity, "ztc_share_desc", null);
            activity.shareContent.setDesc(content);
            String iconUrl = PrefsUtils.get(activity, "share_icon_url", null);
            activity.shareContent.setImg(iconUrl);
            String shareUrl = PrefsUtils.get(activity, "ztc_share_url", null);
            activity.shareContent.setUrl(shareUrl);
            String title = PrefsUtils.get(activity, "ztc_share_title", null);
            activity.shareContent.setTitle(title);
            // Marks the content as coming from this screen before it is handed to ShareHelper.
            activity.shareContent.setFrom_ztc(true);
            ShareHelper.getInstance().showShareDialog(activity, false, activity.shareContent, null);
        }
        activity.currentDialog.dismiss();
        String day = DateFormatter.format(System.currentTimeMillis());
        PrefsUtils.put(activity, "ztc_dialog_notice", day);
    }
}
