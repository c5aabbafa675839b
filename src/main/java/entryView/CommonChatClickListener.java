/*
 * Click listener that opens the chat screen, titled with the activity's unreadMsgTitle, and then
 * clears the unread notice.
 */
package entryView;

import android.view.View;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.uiapi.Ntalker;

import common.CommonUtils;

/**
 * 打开聊天界面
 */
class CommonChatClickListener implements View.OnClickListener {

	final CommonActivity activity;

	CommonChatClickListener(CommonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

        // The chat parameters carry blank ERP and item text, with both show-type options set to 0
        // and the goods info type set to 1.
        ChatParamsBody chatParamsBody = new ChatParamsBody();
        chatParamsBody.erpParam = "";
        chatParamsBody.clickurltoshow_type = 0;
        chatParamsBody.itemparams.clientgoodsinfo_type = 1;
        chatParamsBody.itemparams.clicktoshow_type = 0;
        chatParamsBody.itemparams.itemparam = "";
        // XNChatsActivity is passed as the chat screen class.
        Ntalker.getBaseInstance().startChat(activity, activity.unreadMsgTitle, null, chatParamsBody,XNChatsActivity.class);
        // The notice view is hidden and the stored unread count is set to 0 only after the chat
        // has been started.
        activity.noticeView.setVisibility(View.GONE);
        CommonUtils.setUnreadCount(activity, 0);
    }

}
