/*
 * Tests for the message center's system tab and feedback tab. open() stores a user id in prefs
 * before building the activity, so each test's requests go out for its own user. view() finds a
 * tab's root view by fragment type. System-tab tests wait until AppCore.appConfig.sysMsgUpdateTime
 * reaches a time taken before opening, which marks the list request as answered. Conversations are
 * seeded into the Ntalker lists, which are cleared in finally so later tests start empty.
 */
package entryView;

import static org.junit.Assert.*;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.xg.bjkjby.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import adapter.FeedbackListAdapter;
import cn.xiaoneng.uiapi.Ntalker;
import common.PrefsUtils;
import fragment.FeedbackFragment;
import fragment.SysMsgFragment;
import javaBean.FeedBackInfo;
import manage.AppCore;
import testsupport.TestServer;

/** The message center: system messages (the message list request) and my feedback (getReportAll, expand, delete all). */
@RunWith(RobolectricTestRunner.class)
public class MessagesJobsTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    static MessageFragmentActivity open(String uid) {
        // The id must be in prefs before setup, because the requests are built while the activity
        // starts.
        PrefsUtils.put(RuntimeEnvironment.getApplication(), "userid", uid);
        return Robolectric.buildActivity(MessageFragmentActivity.class).setup().get();
    }

    static View view(MessageFragmentActivity a, Class<? extends Fragment> type) {
        // A linear scan over the added fragments; returns null when no fragment of the type exists
        // or its view is not created yet.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        return null;
    }

    /** A finger pulling the list down by 400 px. */
    static void pull(View frame) {
        int[] acts = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // Events are 20 ms apart at x 100: down at y 10, then moves to 50 and 450, then up; the
        // move from 50 to 450 is the 400 px pull.
        float[] ys = {10, 50, 450, 450};
        for (int i = 0; i < 4; i++) frame.dispatchTouchEvent(MotionEvent.obtain(0, i * 20, acts[i], 100, ys[i], 0));
    }

    @Test
    public void systemTabRequestsMessageListAndShowsEmptyNotice() {
        // Taken before opening, so any update stamp at or after it comes from this activity's
        // request.
        long before = System.currentTimeMillis();
        MessageFragmentActivity a = open("ms1");
        TestServer.idleUntil(() -> AppCore.appConfig.sysMsgUpdateTime >= before);
        // With no messages, the empty notice is visible.
        assertEquals(View.VISIBLE, view(a, SysMsgFragment.class).findViewById(R.id.list_system_message_center_empty_notice).getVisibility());
    }

    @Test
    public void systemTabKeepsItsConversationsAndTheRedPointWhileOneIsUnread() {
        // rows is the list Ntalker hands out, and the two unread conversations are added straight
        // into it.
        List<Map<String, Object>> rows = Ntalker.getExtendInstance().conversation().getList();
        try {
            Ntalker.getInstance().getSettingInfoList().add("kf");
            for (String id : new String[] {"kf1", "kf2"}) {
                Map<String, Object> row = new HashMap<>();
                row.put("settingid", id);
                row.put("isSelfMsg", false);
                row.put("isunread", true);
                row.put("textmsg", "在吗");
                row.put("msgtime", 0L);
                rows.add(row);
            }
            long before = System.currentTimeMillis();
            MessageFragmentActivity a = open("ms4");
            TestServer.idleUntil(() -> AppCore.appConfig.sysMsgUpdateTime >= before);
            View sys = view(a, SysMsgFragment.class);
            View notice = sys.findViewById(R.id.list_system_message_center_empty_notice);
            assertEquals(View.GONE, notice.getVisibility());
            // A load failure afterwards must not bring back the empty notice while conversations
            // are shown.
            for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof SysMsgFragment) ((SysMsgFragment) f).sendLoadFailed();
            TestServer.idleUntil(() -> true);
            assertEquals(View.GONE, notice.getVisibility());

            RecyclerView list = sys.findViewById(R.id.listView_goods);
            // Clicking the first of the two unread rows leaves the second unread, so the system
            // red point stays visible.
            TestServer.idleUntil(() -> list.getChildCount() == 2);
            list.getChildAt(0).performClick();
            assertEquals(View.VISIBLE, a.findViewById(R.id.imageview_system_red_point).getVisibility());
        } finally {
            // Clearing in finally keeps the seeded conversations out of other tests even when an
            // assertion fails.
            rows.clear();
            Ntalker.getInstance().getSettingInfoList().clear();
        }
    }

    @Test
    public void feedbackTabPullsRepliesExpandsAndDeletesAll() throws Exception {
        // The report is created on the server for ms2 before opening, so the refresh brings back
        // one row.
        TestServer.post("createReport", "user_id=ms2&type=other&content=hello-report");
        MessageFragmentActivity a = open("ms2");
        a.findViewById(R.id.radiobutton_feedback).performClick();
        View fb = view(a, FeedbackFragment.class);
        RecyclerView list = fb.findViewById(R.id.listView_goods);
        // Feedback loads on a pull-to-refresh of the list frame, not on opening.
        pull(fb.findViewById(R.id.refresh_list_view_frame));
        TestServer.idleUntil(() -> list.getChildCount() > 0);

        View row = list.getChildAt(0);
        TextView ask = row.findViewById(R.id.textview_feedback_message_content_ask);
        assertTrue(ask.getText().toString().contains("hello-report"));
        // An unread reply shows the red dot; clicking the row raises its max lines and marks the
        // stored FeedBackInfo read.
        assertEquals(View.VISIBLE, row.findViewById(R.id.imageview_item_red).getVisibility());
        int lines = ask.getMaxLines();
        row.performClick();
        assertTrue(ask.getMaxLines() > lines);
        assertTrue(DataSupport.findAll(FeedBackInfo.class).get(0).isRead());

        // Delete all asks first; the left dialog button confirms, then the adapter data and the
        // stored rows both go to zero.
        a.findViewById(R.id.tv_delete_all).performClick();
        a.dialog.findViewById(R.id.dlg_message_center_btn_left).performClick();
        TestServer.idleUntil(() -> ((FeedbackListAdapter) list.getAdapter()).getData().isEmpty());
        assertEquals(0, DataSupport.count(FeedBackInfo.class));
    }

    @Test
    public void deleteAllWithNoFeedbackOnlyTells() {
        // ms3 has no feedback, so delete all only shows str_delete_msg_tips.
        MessageFragmentActivity a = open("ms3");
        a.findViewById(R.id.radiobutton_feedback).performClick();
        a.findViewById(R.id.tv_delete_all).performClick();
        assertEquals(a.getString(R.string.str_delete_msg_tips), ShadowToast.getTextOfLatestToast());
    }
}
