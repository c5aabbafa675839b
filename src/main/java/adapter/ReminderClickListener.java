/*
 * Chooses the remind request from the button's tag. A tag of "1" (last action was cancel) sends
 * flag "0" to set a reminder. Any other tag, including a null tag that becomes the string "null",
 * sends flag "1" to cancel.
 */
package adapter;

import android.view.View;
import android.widget.TextView;

import javaBean.DataEntity;

/**
 * 提醒商品逻辑代码
 */
class ReminderClickListener implements View.OnClickListener {
    final SeckillListAdapter listAdapter;
    final TextView reminderView;
    final DataEntity entity;

    ReminderClickListener(SeckillListAdapter listAdapter, TextView reminderView, DataEntity entity) {
        this.listAdapter = listAdapter;
        this.reminderView = reminderView;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        if (("" + view.getTag()).equals("1")) {
            listAdapter.requestRemind(reminderView, "" + entity.getPid(), "0");
        } else {
            listAdapter.requestRemind(reminderView, "" + entity.getPid(), "1");
        }
    }
}
