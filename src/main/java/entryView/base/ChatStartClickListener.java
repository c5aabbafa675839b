/*
 * On click, opens a chat through Ntalker using the activity's settingid, with XNChatsActivity as
 * the chat screen class and a ChatParamsBody filled with fixed values.
 */
package entryView.base;

import android.view.View;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.uiapi.Ntalker;

import common.CommonUtils;
import entryView.XNChatsActivity;

class ChatStartClickListener implements View.OnClickListener {
    final BaseActivity activity;

    ChatStartClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A fresh body is built for every click; its string fields are empty and its type fields
        // fixed, so only settingid comes from the activity.
        ChatParamsBody body = new ChatParamsBody();
        body.erpParam = "";
        body.clickurltoshow_type = 0;
        body.itemparams.clientgoodsinfo_type = 1;
        body.itemparams.clicktoshow_type = 0;
        body.itemparams.itemparam = "";
        Ntalker.getBaseInstance().startChat(this.activity, this.activity.settingid, null, body, XNChatsActivity.class);
        // Starting a chat also hides the notice and resets the unread count through setUnreadCount.
        this.activity.mNoticeView.setVisibility(View.GONE);
        CommonUtils.setUnreadCount(this.activity, 0);
    }
}
