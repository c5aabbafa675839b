/*
 * Tests for the group-buying screen against the shared server. groups() waits until the pager's
 * list has loaded and lays it out by hand, because the share-code box and its OK button are rows
 * inside that list. search() types a code into the box and presses OK. The tests cover the tabs
 * and list contents, a code that opens its group page, codes refused locally and by the server,
 * and the my-orders buttons.
 */
package entryView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.xg.bjkjby.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import testsupport.TestServer;
import webview.GroupWebView;

/** Group buying: the menu tabs with their group lists, the share-code search, my group orders. */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    static RecyclerView groups(FightGroupsActivity a) {
        ViewPager pager = a.findViewById(R.id.viewpager);
        // The one-slot array lets the lambda store the list it finds; the wait ends only once the
        // adapter holds more than two items.
        RecyclerView[] list = new RecyclerView[1];
        TestServer.idleUntil(() -> (list[0] = AppStartTest.find(pager, RecyclerView.class)) != null && list[0].getAdapter().getItemCount() > 2);
        // measure(0, 0) passes UNSPECIFIED specs; the layout that follows binds the rows so
        // findViewById inside the list can reach them.
        list[0].measure(0, 0);
        list[0].layout(0, 0, 1080, 4000);
        return list[0];
    }

    static void search(RecyclerView list, String code) {
        ((EditText) list.findViewById(R.id.fig_edit_s_code)).setText(code);
        list.findViewById(R.id.fg_text_ok).performClick();
    }

    @Test
    public void menuTabsListGroupsAndShareCodeOpensItsGroupPage() {
        FightGroupsActivity a = Robolectric.buildActivity(FightGroupsActivity.class).setup().get();
        RecyclerView list = groups(a);
        assertEquals("女装", AppStartTest.texts(a.findViewById(R.id.tabs), new ArrayList<>()).get(0));
        assertTrue(AppStartTest.texts(list, new ArrayList<>()).contains("雪纺碎花连衣裙夏季新款"));

        // "T1003" is accepted, and the group page for id 1003 opens in GroupWebView with its url
        // in KEY_WEBURL.
        search(list, "T1003");
        // The launch happens after a server answer, so this waits with peek and only then consumes
        // the intent.
        TestServer.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(GroupWebView.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("KEY_WEBURL").endsWith("/h5/group?id=1003"));
    }

    @Test
    public void shareCodeIsCheckedThenRefusedByServer() {
        FightGroupsActivity a = Robolectric.buildActivity(FightGroupsActivity.class).setup().get();
        RecyclerView list = groups(a);
        // The first two toasts are asserted right after the click without idling: a blank code and
        // "AB-12" are rejected before any request.
        search(list, " ");
        assertEquals("请输入拼团码", ShadowToast.getTextOfLatestToast());
        search(list, "AB-12");
        assertEquals("拼团码不存在", ShadowToast.getTextOfLatestToast());
        // A well-formed code goes to the server, whose refusal arrives later; no page is started.
        search(list, "T9999");
        TestServer.idleUntil(() -> "拼团码无效或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void myGroupOrdersNeedTheTaobaoLogin() {
        FightGroupsActivity a = Robolectric.buildActivity(FightGroupsActivity.class).setup().get();
        // My group orders opens MyPinTuanActivity, which is built from the intent just consumed.
        a.findViewById(R.id.tv_my_pintuan).performClick();
        Intent mine = shadowOf(a).getNextStartedActivity();
        MyPinTuanActivity m = Robolectric.buildActivity(MyPinTuanActivity.class, mine).setup().get();
        // Each of the three entries is clicked in turn, and none of them starts a page.
        for (int id : new int[]{R.id.btn_order_obligation, R.id.layout_pintuan_record, R.id.layout_group_order_address}) {
            m.findViewById(id).performClick();
        }
        assertNull(shadowOf(m).getNextStartedActivity());   // the stand-in's sign-in fails, so no page opens
    }
}
