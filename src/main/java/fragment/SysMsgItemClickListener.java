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
        // Opens the chat for this item's settingid and logs the value startChat returns.
        CommonUtils.log('e', "settingid =" + Ntalker.getBaseInstance().startChat(v.getContext(), (String) this.map.get("settingid"), null, null, XNChatsActivity.class));
        // Marks this item read before the scan below.
        this.map.put("isunread", Boolean.valueOf(false));
        // Looks for a true "isunread" entry in this item's map; after the put above it finds
        // false.
        Iterator it = this.map.entrySet().iterator();
        while (true) {
            if (it.hasNext()) {
                Map.Entry e = (Map.Entry) it.next();
                if (((String) e.getKey()).equals("isunread") && ((Boolean) e.getValue()).booleanValue()) {
                    isUnread = true;
                    break;
                }
            } else {
                isUnread = false;
                break;
            }
        }
        // When nothing is unread, the unread count resets to 0 and closeNoticeAction is broadcast.
        if (!isUnread) {
            CommonUtils.setUnreadCount(this.holder.context, 0);
            this.holder.fragment.activity.sendBroadcast(new Intent(CommonActivity.closeNoticeAction));
        }
        ((MessageFragmentActivity) this.holder.fragment.activity).setSystemRedPoint(isUnread);
        // Only this row is redrawn.
        this.holder.notifyItemChanged(this.position);
    }
}
