/*
 * Handles the server reply to a remind request for one goods item identified by pid. On a success
 * status it updates the reminder button's text, color and background, shows a toast, and saves the
 * flag through PrefsUtils. A code reply is shown as a toast instead.
 */
package adapter;

import android.widget.TextView;
import android.widget.Toast;

import com.xg.bjkjby.R;

import app.callback.JsonCallback;

import common.PrefsUtils;

import org.json.JSONObject;

/**
 * 商品提醒获取消息码
 */
class ReminderCallback implements JsonCallback {
    final SeckillListAdapter listAdapter;
    final String remindFlag;
    final TextView reminderButton;
    final String pid;

    ReminderCallback(SeckillListAdapter listAdapter, String remindFlag, TextView reminderButton, String pid) {
        this.listAdapter = listAdapter;
        this.remindFlag = remindFlag;
        this.reminderButton = reminderButton;
        this.pid = pid;
    }

    @Override
    public void onJsonReceived(JSONObject json) {
        // optString returns an empty string for a missing key, so a reply without a status skips
        // the success branch.
        String status = json.optString("status");
        if (status == null) {
            return;
        }

        if (status.equals("success")) {
            // remindFlag=0为设置提醒，remindFlag=1为取消提醒
            if (remindFlag.equals("0")) {
                Toast.makeText(listAdapter.mContext, "商品设置提醒成功!", Toast.LENGTH_LONG).show();
                reminderButton.setBackgroundResource(R.drawable.shape_bg_time);
                reminderButton.setText("取消提醒");
                reminderButton.setTextColor(listAdapter.mContext.getResources().getColor(R.color.gray3));
                // The flag string is stored as an int, so "0" is saved as 0.
                PrefsUtils.saveRemindFlag(listAdapter.mContext, pid, Integer.parseInt(remindFlag));
            } else if (remindFlag.equals("1")) {
                reminderButton.setText("提醒我");
                reminderButton.setTextColor(listAdapter.mContext.getResources().getColor(R.color.white));
                reminderButton.setBackgroundResource(R.drawable.shape_bg_alarm);
                Toast.makeText(listAdapter.mContext, "商品提醒已经取消!", Toast.LENGTH_LONG).show();
                PrefsUtils.saveRemindFlag(listAdapter.mContext, pid, Integer.parseInt(remindFlag));
            }
            // The tag records the flag just applied; ReminderClickListener reads it on the next
            // tap to choose the opposite request.
            reminderButton.setTag(remindFlag);
        }
    }

    @Override
    public void onJsonCodeReceived(String code, int statue) {
        Toast.makeText(listAdapter.mContext, code, Toast.LENGTH_LONG).show();
    }
}
