/*
 * Drives the flash-sale screen under Robolectric, with every request answered by TestServer.
 * open() builds SeckillActivity with the "id" and "_id" extras and waits until the pager holds
 * four slot pages. firstRow() selects one slot and returns the first row of that slot's goods
 * list. The tests use these helpers to check the slot tab titles and the remind toggle, with its
 * toast and its stored flag. They also check that tapping the goods of a slot not yet begun starts
 * WebViewActivity. Each test stores its own user id in prefs before it opens the screen.
 */
package entryView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.xg.bjkjby.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import common.PrefsUtils;
import testsupport.TestServer;

/** Flash sales: the slot tabs, a slot's goods, and the remind button on a slot not yet begun. */
@RunWith(RobolectricTestRunner.class)
public class SeckillJobsTest {
    /**
     * Runs once, before any test in the class opens a screen.
     */
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    static SeckillActivity open() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), SeckillActivity.class).putExtra("id", "5").putExtra("_id", "1");
        SeckillActivity a = Robolectric.buildActivity(SeckillActivity.class, in).setup().get();
        // The slots arrive asynchronously, so the looper is run until the adapter exists and
        // reports four pages; the tests later rely on index 3, the last of them.
        TestServer.idleUntil(() -> a.mViewPager.getAdapter() != null && a.mViewPager.getAdapter().getCount() == 4);
        return a;
    }

    /** The page of the slot at this position, once its goods came; returns its first row, bound. */
    static View firstRow(SeckillActivity a, int slot) {
        a.mViewPager.setCurrentItem(slot);
        // The list is held in a one-element array because the polling lambda cannot assign a local
        // variable.
        RecyclerView[] list = new RecyclerView[1];
        TestServer.idleUntil(() -> {
            // All fragments are scanned on each poll, and only the one whose "INDEX" argument
            // equals the slot is taken. A page that has not been created yet has no view and is
            // skipped until a later poll.
            for (Fragment f : a.getSupportFragmentManager().getFragments())
                if (f instanceof fragment.SeckillListFragment && f.getArguments().getInt("INDEX") == slot && f.getView() != null)
                    list[0] = AppStartTest.find(f.getView(), RecyclerView.class);
            // Polling goes on until that page's list exists and its adapter holds at least two
            // items.
            return list[0] != null && list[0].getAdapter().getItemCount() > 1;
        });
        // Creating a holder of view type 0 and binding position 0 directly gives a filled row
        // without a layout pass. This only works if position 0 really has view type 0.
        RecyclerView.ViewHolder row = list[0].getAdapter().createViewHolder(list[0], 0);
        list[0].getAdapter().bindViewHolder(row, 0);
        return row.itemView;
    }

    @Test
    public void slotTabsShowTheirGoodsAndRemindIsSetThenCancelled() {
        // Each test uses a different user id (30001 here, 30002 below) so that their stored states
        // stay apart.
        PrefsUtils.putString(RuntimeEnvironment.getApplication(), "userid", "30001");
        SeckillActivity a = open();
        List<String> tabs = AppStartTest.texts(a.mTabLayout, new ArrayList<>());
        // Passing the full tab list as the message prints every title if the check fails. Index 3
        // is the fourth and last slot, whose title starts with "明日预告".
        assertTrue(tabs.toString(), tabs.get(3).startsWith("明日预告"));
        View row = firstRow(a, 3);
        assertEquals("休闲板鞋男女同款", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        TextView remind = row.findViewById(R.id.tv_time_alarm);
        assertEquals("提醒我", remind.getText().toString());

        remind.performClick();
        TestServer.idleUntil(() -> remind.getText().toString().equals("取消提醒"));
        assertEquals("商品设置提醒成功!", ShadowToast.getTextOfLatestToast());
        // The remind flag is kept under the goods id "1010": it is 0 once the reminder is set and
        // 1 once it is cancelled. The default of -1 makes a missing flag fail both checks.
        assertEquals(0, PrefsUtils.getInt(a, "1010", -1));
        remind.performClick();
        TestServer.idleUntil(() -> remind.getText().toString().equals("提醒我"));
        assertEquals(1, PrefsUtils.getInt(a, "1010", -1));

        row.performClick();   // a goods of a slot not begun opens its page
        Intent page = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(webview.WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("KEY_WEBURL").endsWith("/h5/goods?id=1010"));
    }

    @Test
    public void storedReminderShowsCancelAndClickCancelsIt() {
        PrefsUtils.putString(RuntimeEnvironment.getApplication(), "userid", "30002");
        // The flag is stored as 0 before the screen opens, so the row starts in the set state and
        // a single click cancels it.
        PrefsUtils.saveRemindFlag(RuntimeEnvironment.getApplication(), "1010", 0);
        TextView remind = firstRow(open(), 3).findViewById(R.id.tv_time_alarm);
        assertEquals("取消提醒", remind.getText().toString());
        remind.performClick();
        TestServer.idleUntil(() -> remind.getText().toString().equals("提醒我"));
        assertEquals("商品提醒已经取消!", ShadowToast.getTextOfLatestToast());
    }
}
