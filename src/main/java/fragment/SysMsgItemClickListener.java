/*
 * Handles a click on one conversation row in SysMsgFragment's message list. It opens a chat with
 * the row's settingid through Ntalker and marks the row's map read. It then scans messageList for
 * another unread entry, uses the result to set the unread count, notice broadcast and red point,
 * and redraws the row at position.
 */
package fragment;

import android.content.Intent;
import android.view.View;

import cn.xiaoneng.uiapi.Ntalker;

import common.CommonUtils;
import entryView.CommonActivity;
import entryView.MessageFragmentActivity;
import entryView.XNChatsActivity;

import java.util.Iterator;
import java.util.Map;

class SysMsgItemClickListener implements View.OnClickListener {
    final SysMsgFragment.MessageAdapter holder;
    final Map map;
    final int position;

    SysMsgItemClickListener(SysMsgFragment.MessageAdapter holder, Map map, int position) {
        this.holder = holder;
        this.map = map;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        boolean isUnread;
        CommonUtils.log('e', "settingid =" + Ntalker.getBaseInstance().startChat(v.getContext(), (String) this.map.get("settingid"), null, null, XNChatsActivity.class));
        this.map.put("isunread", Boolean.valueOf(false));
        // Looks for a conversation still marked "isunread" in the list; this item's map is
        // already read.
        Iterator it = this.holder.fragment.messageList.iterator();
        while (true) {
            if (it.hasNext()) {
                Map e = (Map) it.next();
                // Each map in messageList must hold a Boolean under "isunread"; a missing key
                // makes this unboxing throw NullPointerException.
                if (((Boolean) e.get("isunread")).booleanValue()) {
                    isUnread = true;
                    break;
                }
            } else {
                isUnread = false;
                break;
            }
        }
        // Only when no unread row remains is the unread count set to 0 and closeNoticeAction
        // broadcast. The activity must be a MessageFragmentActivity for the red point call that
        // follows.
        if (!isUnread) {
            CommonUtils.setUnreadCount(this.holder.context, 0);
            this.holder.fragment.activity.sendBroadcast(new Intent(CommonActivity.closeNoticeAction));
        }
        ((MessageFragmentActivity) this.holder.fragment.activity).setSystemRedPoint(isUnread);
        this.holder.notifyItemChanged(this.position);
    }
}
