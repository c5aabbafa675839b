/*
 * Hosts a message center with two fragments, system messages and feedback, in one container,
 * switched by a radio group. Load results and fragment events are turned into Handler messages.
 * handleMessage acts on each code and uses currentTab (0 system, 1 feedback) to pick the fragment.
 * Loaded data is appended into the application's MessageCenterInfo for the current tab before the
 * feedback fragment receives it. Red-point views reflect unread counts. A delete-all tap asks for
 * confirmation in a dialog, and deleteAllInBackground runs MessageDeleteAllRunnable on a new
 * thread.
 */
package entryView;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.xg.bjkjby.R;

import common.CommonUtils;

import fragment.FeedbackFragment;
import fragment.SysMsgFragment;

import java.util.List;

import javaBean.FeedBackInfo;
import javaBean.MessageCenterInfo;
import javaBean.ViewFinder;

import manage.NineApplication;

import network.NetworkErrorListener;

import org.litepal.crud.DataSupport;

import result.ParsedResponse;

public class MessageFragmentActivity extends CommonActivity implements View.OnClickListener,
        FeedbackFragment.OnLoadListener, SysMsgFragment.OnMessageUpdateListener,
        NetworkErrorListener {
    /**
     * Dialog id used by onCreateDialog to build the progress dialog and by removeDialog to dismiss
     * it.
     */
    final int DIALOG_DELETING = 105;
    /**
     * The MSG_ values are the what codes that handleMessage switches on.
     */
    final int MSG_LOAD_FAILED = 0;
    final int MSG_LOAD_DATA = 1;
    final int MSG_DISMISS_DIALOG = 2;
    final int MSG_SHOW_RED_POINT = 3;
    final int MSG_RESERVED_4 = 4;
    final int MSG_HIDE_RED_POINT = 5;
    final int MSG_NOTIFY_TAB = 6;
    final int MSG_RESERVED_7 = 7;
    private SysMsgFragment systemMsgFragment = null;
    private FeedbackFragment feedbackFragment = null;
    private TextView deleteAllView = null; // 删除所有按钮

    private List<Fragment> fragmentList = null;
    /**
     * 0 while the system tab is shown and 1 for feedback. It is set in onTabChanged, reset in
     * onDestroy, and read by handleMessage and showDeleteConfirm.
     */
    private int currentTab = 0;
    private ImageView systemRedPoint = null; // 系统消息红点
    private ImageView feedbackRedPoint = null;
    private MessageCenterInfo systemInfo = null; // 系统数据
    private MessageCenterInfo feedbackInfo = null; // 反馈数据

    // Header View
    private RadioGroup radioGroup = null;
    private RadioButton systemRadio = null;
    private RadioButton feedbackRadio = null;// 反馈

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // A what of 102 shows the system red point, the same as MSG_SHOW_RED_POINT.
            case 102:
                systemRedPoint.setVisibility(View.VISIBLE);
                break;
            case MSG_HIDE_RED_POINT:
                systemRedPoint.setVisibility(View.GONE);
                break;
            case MSG_SHOW_RED_POINT:
                systemRedPoint.setVisibility(View.VISIBLE);
                break;
            case MSG_LOAD_FAILED:
                // On failure, tab 0 calls sendLoadFailed on the system fragment, and tab 1 calls
                // loadChildMenus on the feedback fragment.
                if (currentTab == 0) {
                    systemMsgFragment.sendLoadFailed();
                } else if (currentTab == 1) {
                    feedbackFragment.loadChildMenus();
                }
                break;
            case MSG_LOAD_DATA:
                MessageCenterInfo data = (MessageCenterInfo) msg.obj;
                if (data == null) {
                    return;
                }
                // An empty list for the visible tab shows that fragment's empty state and skips
                // the merge. For example, on tab 1 with no feedback items, showEmpty runs and
                // feedbackInfo is left untouched.
                if (currentTab == 0 && data.getSystemMsgList().size() < 1) {
                    systemMsgFragment.sendEmptyResult();
                    return;
                } else if (currentTab == 1 && data.getFeedbackMsgList().size() < 1) {
                    feedbackFragment.showEmpty();
                    return;
                }
                MessageCenterInfo src = null;
                if (currentTab == 0) {
                    src = systemInfo;
                } else if (currentTab == 1) {
                    src = feedbackInfo;
                }
                if (src != null) {
                    // Both lists from data are appended to src whatever the tab, and
                    // data.free(true) is called only after the copy.
                    src.free(false);
                    src.getFeedbackMsgList().addAll(data.getFeedbackMsgList());
                    src.getSystemMsgList().addAll(data.getSystemMsgList());
                    data.free(true);
                }
                // Only the feedback tab receives the merged data here; the system branch does
                // nothing.
                if (currentTab == 0) { //系统消息

                } else if (currentTab == 1) { // 反馈消息
                    if (feedbackFragment != null) {
                        feedbackFragment.sendDataLoaded(src);
                    }
                }
                break;
            case MSG_DISMISS_DIALOG:
                removeDialog(DIALOG_DELETING);
                // After the deleting dialog is removed, only the feedback tab switches its
                // fragment to the empty view.
                if (currentTab > 0) {
                    if (feedbackFragment != null) {
                        feedbackFragment.showEmptyView();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_center_tab);
        initViews();
        setupFragments();
        // Posted last, after the views and fragments exist.
        initDelayed();
    }

    public void sendCheckAlertBroadcast() {
        int unreadSystemMsgCount = 0;
        boolean hasUnreadFeedbackMsg = false;
        unreadSystemMsgCount = CommonUtils.getUnreadSystemMsgCount(this);
        hasUnreadFeedbackMsg = CommonUtils.isBadgeVisible(this);

        // The system red point is only switched on here, never hidden, while the feedback point is
        // set INVISIBLE when nothing is unread.
        if (unreadSystemMsgCount > 0) {
            systemRedPoint.setVisibility(View.VISIBLE);
        }

        if (hasUnreadFeedbackMsg) {
            feedbackRedPoint.setVisibility(View.VISIBLE);
        } else {
            feedbackRedPoint.setVisibility(View.INVISIBLE);
        }
    }

    public void updateSystemRedPoint() {
        if (CommonUtils.getUnreadSystemMsgCount(this) > 0) {
            systemRedPoint.setVisibility(View.VISIBLE);
        }
    }

    public void setSystemRedPoint(boolean show) {
        systemRedPoint.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    final void selectFeedbackTab() {
        systemRadio.setChecked(false);
        feedbackRadio.setChecked(true);
    }

    private void initDelayed() {
        // Runs MessagePushCheckRunnable 500 ms later on the looper of the thread that calls this,
        // which is onCreate's thread.
        new Handler().postDelayed(new MessagePushCheckRunnable(this), 500);
    }

    private void setupFragments() {
        if (systemMsgFragment == null) {
            systemMsgFragment = new SysMsgFragment();
        }
        if (feedbackFragment == null) {
            feedbackFragment = new FeedbackFragment();
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction trans = fm.beginTransaction();
        // Both fragments go into the same container in one transaction, system shown and feedback
        // hidden, matching currentTab's starting value of 0.
        trans.add(R.id.layout_middle_message_center, systemMsgFragment);
        trans.add(R.id.layout_middle_message_center, feedbackFragment);
        trans.show(systemMsgFragment).hide(feedbackFragment);
        // commitAllowingStateLoss lets the transaction commit even after state has been saved.
        trans.commitAllowingStateLoss();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        currentTab = 0;
        if (fragmentList != null) {
            fragmentList.clear();
            fragmentList = null;
        }

        if (systemMsgFragment != null) {
            systemMsgFragment = null;
        }
        if (feedbackFragment != null) {
            feedbackFragment = null;
        }
    }

    /**
     * Only a nonzero evType posts MSG_NOTIFY_TAB. onMessageUpdate passes 0, so it posts nothing.
     */
    private void notifyMessage(int evType) {
        if (evType != 0) {
            handler.sendEmptyMessage(MSG_NOTIFY_TAB);
        }
    }

    /**
     * Without a call to super, nothing is written to outState, so no view or fragment state is
     * saved for recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    private void initViews() {
        // Both objects come from the application, and handleMessage appends loaded data into them.
        systemInfo = ((NineApplication) getApplication()).getSystemInfo();
        feedbackInfo = ((NineApplication) getApplication()).getFeedbackInfo();
        deleteAllView = (TextView) ViewFinder.find(this, R.id.tv_delete_all);
        deleteAllView.setOnClickListener(this);
        ((LinearLayout) ViewFinder.find(this, R.id.layout_message_back))
                .setOnClickListener(this);
        systemRedPoint = (ImageView) ViewFinder.find(this, R.id.imageview_system_red_point);
        feedbackRedPoint = (ImageView) ViewFinder.find(this, R.id.imageview_feedback_red_point);
        systemRadio = (RadioButton) ViewFinder.find(this, R.id.radiobutton_system);
        feedbackRadio = (RadioButton) ViewFinder.find(this, R.id.radiobutton_feedback);
        radioGroup = (RadioGroup) ViewFinder.find(this, R.id.radiogroup_message);
        radioGroup.setOnCheckedChangeListener(new MessageCheckedChangeListener(
                this));
        // Called after the red-point views are found, because it sets their visibility.
        sendCheckAlertBroadcast();
    }

    /**
     * checkid is a radio button id. Any other id leaves the transaction uncommitted and changes
     * nothing.
     */
    void onTabChanged(int checkid) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction trans = fm.beginTransaction();
        if (checkid == R.id.radiobutton_system) {
            // The delete-all view is visible only on the feedback tab.
            deleteAllView.setVisibility(View.GONE);
            currentTab = 0;
            trans.hide(feedbackFragment);
            // A fragment is added only if it is not already in the manager, so it is never added
            // twice.
            if (!systemMsgFragment.isAdded()) {
                trans.add(R.id.layout_middle_message_center, systemMsgFragment);
            }
            trans.show(systemMsgFragment);
            trans.commitAllowingStateLoss();

        } else if (checkid == R.id.radiobutton_feedback) {
            deleteAllView.setVisibility(View.VISIBLE);
            currentTab = 1;
            trans.hide(systemMsgFragment);
            if (!feedbackFragment.isAdded()) {
                trans.add(R.id.layout_middle_message_center, feedbackFragment);
            }
            trans.show(feedbackFragment);
            trans.commitAllowingStateLoss();
            // The feedback list reloads every time its tab is chosen; choosing the system tab does
            // not reload it.
            feedbackFragment.refreshData();
        }
    }

    @Override
    public void onMessageCenterResult(ParsedResponse<MessageCenterInfo> pr) {
        super.onMessageCenterResult(pr);
        // Results that arrive while finishing, or after handler is gone, are dropped.
        if (isFinishing() || handler == null) {
            return;
        }
        // Success needs a non-null pr and data and code 100. Any other case, including a null pr,
        // posts MSG_LOAD_FAILED.
        if (pr != null && pr.data != null && pr.code == 100) {
            MessageCenterInfo data = pr.data;
            if (data == null) {
                return;
            }
            Message msg = new Message();
            msg.what = MSG_LOAD_DATA;
            msg.obj = data;
            handler.sendMessage(msg);
        } else {
            handler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dlg = null;
        switch (id) {
            case DIALOG_DELETING:
                // The dialog is shown as it is built, and removeDialog(DIALOG_DELETING) on
                // MSG_DISMISS_DIALOG takes it away.
                dlg = new ProgressDialog(this, R.style.progress_dialog);
                ((ProgressDialog) dlg).setMessage(getText(R.string.str_deleteing));
                dlg.show();
                break;
            default:
                dlg = super.onCreateDialog(id);
                break;
        }
        return dlg;
    }

    final void deleteAllInBackground() {
        new Thread(new MessageDeleteAllRunnable(this)).start();
    }

    private void showDeleteConfirm() {
        // Counts stored FeedBackInfo rows with LitePal. On the feedback tab with zero rows, a
        // toast replaces the dialog; the system tab always gets the dialog.
        int feedbackCount = DataSupport.count(FeedBackInfo.class);
        if (currentTab == 1 && feedbackCount < 1) {
            Toast.makeText(this, getString(R.string.str_delete_msg_tips), Toast.LENGTH_SHORT).show();
            return;
        }
        createDimDialog(true);
        dialog.setContentView(R.layout.dlg_message_center_delete);
        dialog.show();
        TextView button_delete = (TextView) dialog
                .findViewById(R.id.dlg_message_center_btn_left);
        button_delete.setOnClickListener(new MessageClickListener2(this));

        TextView button_cancel = (TextView) dialog
                .findViewById(R.id.dlg_message_center_btn_right);
        button_cancel.setOnClickListener(new MessageClickListener1(this));
    }

    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_delete_all:
                showDeleteConfirm();
                break;
            case R.id.layout_message_back:
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onMessageUpdate() {
        notifyMessage(0);
    }

    @Override
    public void onLoaded() {
        // MSG_LOAD_DATA (1) serves only as a nonzero event type here, so notifyMessage posts
        // MSG_NOTIFY_TAB, not MSG_LOAD_DATA.
        notifyMessage(MSG_LOAD_DATA);
    }

    @Override
    public void onUnReadMsg(String mArrivalTime, String mMsgUrl,
                            String mTitle, int mMsgId) {
        super.onUnReadMsg(mArrivalTime, mMsgUrl, mTitle, mMsgId);
    }


}
