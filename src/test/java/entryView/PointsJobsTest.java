/*
 * Tests for points against the shared server. Before each test a fresh user id is drawn from
 * lastUser (70001, 70002, …) and logged in, so each test starts with zero points and no history.
 * The tests cover daily sign-in and its refusal on a second try, the history page and its
 * load-more, and collecting points for an order number. history() builds the history page from an
 * intent and returns the adapter of its list.
 */
package entryView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xg.bjkjby.R;

import common.PrefsUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.TestServer;

/** Points: daily sign-in, the points history with load more, and order points. */
@RunWith(RobolectricTestRunner.class)
public class PointsJobsTest {
    /**
     * Raised before each test, so ids don't repeat within a run.
     */
    static int lastUser = 70000;
    String uid;

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /** Logged in as LoginResultCallback leaves it: the user's id and phone in prefs. */
    @Before
    public void login() {
        // Pre-increment: the first test in a run uses 70001.
        uid = "" + ++lastUser;
        TestServer.login(uid, "13800000000");
    }

    @Test
    public void signInCountsOnceADay() {
        MyIntegralActivity a = Robolectric.buildActivity(MyIntegralActivity.class).setup().get();
        // Waiting for "0" first makes sure the later "10" comes from the sign-in.
        TestServer.idleUntil(() -> "0".equals(a.tv_my_jifen_num.getText().toString()));
        a.tv_sign.performClick();
        TestServer.idleUntil(() -> "10".equals(a.tv_my_jifen_num.getText().toString()));
        assertEquals("1", a.tv_my_sign_num.getText().toString());
        // The sign button's background is changed to img_signed.
        assertEquals(R.drawable.img_signed, shadowOf(a.tv_sign.getBackground()).getCreatedFromResId());
        a.tv_sign.performClick();           // refused by the server: no second sign-in today
        // text_right starts the history page, which shows the single sign-in entry.
        a.text_right.performClick();
        BaseQuickAdapter<?, ?> log = history(shadowOf(a).getNextStartedActivity());
        TestServer.idleUntil(() -> log.getData().size() == 1);
        // The new total is also written to prefs under "user_points".
        assertEquals("10", PrefsUtils.getString(a, "user_points", ""));
    }

    @Test
    public void historyLoadsMore() throws Exception {
        // Eleven orders with distinct ids H<uid>0 to H<uid>10 give eleven entries; the first page
        // holds 10, and scrolling to the last row loads the 11th.
        for (int i = 0; i < 11; i++) TestServer.post("collectScore", "user_id=" + uid + "&order_id=H" + uid + i);
        BaseQuickAdapter<?, ?> log = history(new Intent(RuntimeEnvironment.getApplication(), IntegralDetailActivity.class));
        TestServer.idleUntil(() -> log.getData().size() == 10);
        RecyclerView rv = (RecyclerView) log.getRecyclerView();
        rv.scrollToPosition(log.getItemCount() - 1);
        TestServer.idleUntil(() -> log.getData().size() == 11);
    }

    @Test
    public void orderPointsCollected() {
        ScoreCollectActivity a = Robolectric.buildActivity(ScoreCollectActivity.class).setup().get();
        a.findViewById(R.id.tv_submit).performClick();
        // An empty order number is rejected locally, before any request.
        assertEquals("请输入订单号", ShadowToast.getTextOfLatestToast());
        // The order id includes the user id, so it is unique to this test.
        a.edittext_order.setText("O" + uid);
        shadowOf(a.getMainLooper()).idle();     // the debounced button takes taps again
        a.findViewById(R.id.tv_submit).performClick();
        TestServer.idleUntil(() -> "积分兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        MyIntegralActivity m = Robolectric.buildActivity(MyIntegralActivity.class).setup().get();
        // A fresh points page shows the 50 points earned for the order.
        TestServer.idleUntil(() -> "50".equals(m.tv_my_jifen_num.getText().toString()));
    }

    static BaseQuickAdapter<?, ?> history(Intent intent) {
        IntegralDetailActivity d = Robolectric.buildActivity(IntegralDetailActivity.class, intent).setup().get();
        // The list is found by type in the decor view, and its adapter is cast to
        // BaseQuickAdapter.
        return (BaseQuickAdapter<?, ?>) AppStartTest.find(d.getWindow().getDecorView(), widget.XgRecyclerView.class).getAdapter();
    }
}
