/*
 * Chat screen built on the SDK's ChatActivity that also serves as the listener for the chat
 * header's back and finish buttons. onCreate registers this instance with the header bar before
 * the parent setup runs. Either button starts MainActivity only when isActivityRunning finds no
 * running task whose base activity is MainActivity; otherwise the button adds nothing of its own.
 */
package entryView;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import cn.xiaoneng.activity.ChatActivity;
import cn.xiaoneng.uiapi.Ntalker;
import cn.xiaoneng.uiapi.XNBackButtonListener;
import cn.xiaoneng.uiapi.XNFinishButtonListener;

import java.util.List;

/**
 *  第一步：继承ChatActivity
 *  第二步：实现导航栏按钮的点击事件接口
 *  第三步：页面初始化时注册按钮点击事件接口
 *
 */

public class XNChatsActivity extends ChatActivity implements XNBackButtonListener, XNFinishButtonListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Both header buttons are bound to this instance before super.onCreate is called.
        Ntalker.getExtendInstance().chatHeadBar().setOnBackButtonClickListener(XNChatsActivity.this);
        Ntalker.getExtendInstance().chatHeadBar().setOnFinishButtonClickListener(XNChatsActivity.this);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void setBackButtonListener() {
        if(!isActivityRunning(MainActivity.class)){
            Intent intent = new Intent(XNChatsActivity.this.getApplicationContext(), MainActivity.class);
            // With NEW_TASK plus CLEAR_TOP, an existing MainActivity in the target task is brought
            // forward and the activities above it are removed.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void setFinishButtonListener() {
        if(!isActivityRunning(MainActivity.class)){
            Intent intent = new Intent(XNChatsActivity.this.getApplicationContext(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * 判断Activity是否Run
     *
     * @return true:正在运行 false:停止运行
     */
    private boolean isActivityRunning(Class<?> activityClass) {
        // The class is resolved to a component first; if no activity matches, the method answers
        // false without querying any tasks.
        Intent intent = new Intent(XNChatsActivity.this, activityClass);
        ComponentName cmpName = intent.resolveActivity(getPackageManager());
        boolean flag = false;
        if (cmpName != null) {

            // 通过ActivityManager获取任务列表
            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);


            // Only the 10 most recent tasks are checked, and only each task's base activity, so a
            // MainActivity sitting above a different base activity counts as not running.
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);

            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                if (taskInfo.baseActivity.equals(cmpName)) {
                    flag = true;
                    break;
                }
            }
            return flag;
        }
        return false;
    }
}
