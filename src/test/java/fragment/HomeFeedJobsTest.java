/*
 * Drives MainActivity under Robolectric through its two home tabs, their channel lists, the
 * channel popup, paging, sorting, pull-to-refresh and the coupons tab, with replies from the
 * server that TestServer starts once per class. main() rebuilds the static process state the
 * screen reads (bottom nav items, user id, tab icons, ButterKnife's click flag) before the
 * activity is created, and freshProcess() empties those static lists after each test so nothing
 * carries into the next. homeTab, fragment and channel select a tab and then run the main looper
 * until the asynchronous data has arrived. Tests call main() first, then homeTab, then channel,
 * since each helper needs the previous one's result.
 */
package fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.xg.bjkjby.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import common.JsonConverter;
import common.PrefsUtils;
import entryView.FastLoginActivity;
import entryView.GoodIntroduceActivity;
import entryView.MainActivity;
import entryView.MyIntegralActivity;
import entryView.SearchActivity;
import javaBean.ConfigInfo;
import javaBean.DataEntity;
import manage.NineApplication;
import testsupport.TestServer;

/** The home tabs, their goods and web channels, and the coupons tab, on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedJobsTest {
    /**
     * The Robolectric application, shared by prefs writes and by the shadows that report started
     * activities and popups.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept from main() so a test can pause and resume the same activity.
     */
    private ActivityController<MainActivity> controller;

    /**
     * TestServer.get() sets the xg.server property only on its first call, so running it before
     * any test builds an activity lets the app find the server.
     */
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /**
     * NineApplication keeps these lists in static fields, which outlive a test in the same JVM;
     * emptying them keeps one test's nav items and bitmaps out of the next.
     */
    @After
    public void freshProcess() {
        NineApplication.setBottomNavItems(new ArrayList<>());
        NineApplication.bitmapsCache.clear();
        NineApplication.bitmapsCacheExtra.clear();
    }

    /** The main screen as the Splash leaves it: the config's bottom tabs with their icons, then MainActivity. */
    private MainActivity main() throws Exception {
        // Clearing first means the three items and six bitmaps below are the only entries, even if
        // an earlier test left state behind.
        freshProcess();
        // ButterKnife's DebouncingOnClickListener holds a static enabled flag that a click turns
        // off until a posted runnable turns it back on; forcing it to true lets this test's first
        // performClick reach its handler.
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);  // a new process: no click is being debounced
        // Three bottom items whose order gives the tab indexes used below: 0 and 1 open the home
        // tabs, 2 is the coupon tab whose name is later shown as its title.
        NineApplication.setBottomNavItems(JsonConverter.parseObjectList("[{id:1,name:'首页',type:1},{id:2,name:'优选',type:2},"
                + "{id:4,name:'领券',type:5,result:'coupon',screen:1}]", ConfigInfo.BottomNavBean.NavItemsBean.class));
        // This id later shows up as uid=10001 in the web channel's URL.
        PrefsUtils.putString(app, "userid", "10001");
        // Three bitmaps in each cache, the same count as the nav items above.
        for (int i = 0; i < 3; i++) {
            NineApplication.bitmapsCache.add(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
            NineApplication.bitmapsCacheExtra.add(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        }
        // setup() takes the activity through create, start and resume, so the nav bar and its
        // fragments exist on return.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /**
     * Selects a bottom tab, then blocks until the home fragment's channel fragments list is
     * filled, which happens only after the reply arrives.
     */
    private HomeFragment homeTab(MainActivity main, int tab) {
        ((CommonTabLayout) main.findViewById(R.id.nav_tab_layout)).setCurrentTab(tab);
        HomeFragment home = (HomeFragment) fragment(main, tab);
        TestServer.idleUntil(() -> home.fragments.size() > 0);
        return home;
    }

    private static Fragment fragment(MainActivity main, int tab) {
        // Idling first commits the fragment transaction that setCurrentTab queued, so the new
        // tab's fragment is already visible.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Tab 1 also needs the argument type "1" to pick its fragment out of the visible ones;
            // any other tab takes the first visible fragment. With no match the method returns
            // null and the caller's next use of it throws.
            if (f.isVisible() && (tab != 1 || "1".equals(f.getArguments().getString("type")))) return f;
        }
        return null;
    }

    private static CommonFragment channel(HomeFragment home, int tab) {
        home.tabLayout.setCurrentTab(tab);
        CommonFragment c = (CommonFragment) home.fragments.get(tab);
        // Waiting on !refreshing as well as on rows keeps a test from acting while the first load
        // is still finishing.
        TestServer.idleUntil(() -> c.adapter.getData().size() > 0 && !c.refreshing);
        return c;
    }

    private String started() {
        // Pops the next started activity from the shadow queue, so each call sees one start; with
        // none queued this throws a NullPointerException.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    private static void settle() {
        // Each round runs the looper for 50 ms of clock and returns at once because the condition
        // is already true, so fifteen rounds advance about 750 ms with no real sleep.
        for (int i = 0; i < 15; i++) TestServer.idleUntil(() -> true);
    }

    @Test
    public void homeTabShowsChannelsThePopupPicksOneAndSearchOpens() throws Exception {
        HomeFragment home = homeTab(main(), 0);
        // texts walks the tab bar depth-first and keeps shown, non-empty labels, giving the
        // channel names in order.
        assertEquals(List.of("精选", "女装", "美食", "数码"), texts(home.tabLayout, new ArrayList<>()));

        home.getView().findViewById(R.id.icon_navigation).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView grid = (RecyclerView) popup.getContentView();
        // The popup holds three of the four channels, so popup position p stands for tab p + 1.
        assertEquals(3, grid.getAdapter().getItemCount());  // all channels but the first
        // The row is built and bound by hand, then clicked directly.
        RecyclerView.ViewHolder row = grid.getAdapter().createViewHolder(grid, 0);
        grid.getAdapter().bindViewHolder(row, 1);
        assertEquals("美食", ((TextView) row.itemView.findViewById(R.id.tv_title)).getText().toString());
        row.itemView.performClick();
        // Row 1 is 美食, tab index 2 in the list above, so the click selects tab 2 and closes the
        // popup.
        assertEquals(2, home.tabLayout.getCurrentTab());
        assertFalse(popup.isShowing());

        settle();
        home.getView().findViewById(R.id.edit_search).performClick();
        assertEquals(SearchActivity.class.getName(), started());
    }

    @Test
    public void signInIconOpensPointsOnlyWithAPhone() throws Exception {
        HomeFragment home = homeTab(main(), 0);
        // With no phone in prefs the icon sends the user to the login screen.
        home.getView().findViewById(R.id.img_home_sign).performClick();
        assertEquals(FastLoginActivity.class.getName(), started());
        settle();
        // Storing a phone and cycling pause and resume puts the screen back as it is after a
        // login, so the same icon now opens the points screen.
        PrefsUtils.putString(app, "user_mobile", "13800000001");
        controller.pause().resume();  // back from the login
        home.getView().findViewById(R.id.img_home_sign).performClick();
        assertEquals(MyIntegralActivity.class.getName(), started());
    }

    @Test
    public void channelShowsBlocksSortsPagesAndGoesBackToTop() throws Exception {
        HomeFragment home = homeTab(main(), 0);
        CommonFragment c = channel(home, 0);
        assertEquals(View.VISIBLE, c.banner.getVisibility());
        assertTrue(c.horizontalRecyclerView.getAdapter().getItemCount() > 0);
        // A first page holds ten rows.
        assertEquals(10, c.adapter.getData().size());

        c.sortView.findViewById(R.id.ll_sort_price).performClick();
        // The price sort replaces the list, so the wait needs the ten rows of page one and an
        // ascending order together.
        TestServer.idleUntil(() -> c.adapter.getData().size() == 10 && ascending(c.adapter.getData()));
        c.recyclerView.scrollToPosition(c.adapter.getItemCount() - 1);
        // Scrolling to the last row loads page 2, which adds four rows for 14 in all.
        TestServer.idleUntil(() -> c.adapter.getData().size() == 14);
        assertTrue(ascending(c.adapter.getData()));  // the next page keeps the sort
        assertEquals(2, c.currentPage);
        c.recyclerView.scrollToPosition(c.adapter.getItemCount() - 1);
        settle();
        assertEquals(2, c.currentPage);  // the last page: no more requests

        c.recyclerView.scrollToPosition(0);
        settle();
        // Each drag moves the finger from y 400 up to 0, scrolling the list toward its end; four
        // of them leave it at rest well down the list.
        for (int i = 0; i < 4; i++) drag(c.recyclerView, 400, 0);
        assertEquals(View.VISIBLE, home.mIvTop.getVisibility());  // at rest past ten rows: back to top
        assertEquals("14/14", home.mProgressTextBar.getText().toString());  // the rows seen of the total, while moving
        home.mIvTop.performClick();
        settle();
        assertEquals(0, ((LinearLayoutManager) c.recyclerView.getLayoutManager()).findFirstVisibleItemPosition());

        // Scrolling to row 1 and settling lays that row out; findViewHolderForAdapterPosition
        // returns null for a row that is not laid out.
        c.recyclerView.scrollToPosition(1);
        settle();
        c.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(GoodIntroduceActivity.class.getName(), started());
    }

    @Test
    public void pullToRefreshReloadsThePageAndAClosedNoticeStaysClosed() throws Exception {
        CommonFragment c = channel(homeTab(main(), 0), 0);
        assertTrue(c.mNoticeRootView.isShown());
        assertEquals("每日10点上新，领券下单更优惠", c.mNoticeView.getText().toString());
        c.notice_close_btn.performClick();
        assertEquals(View.GONE, c.mNoticeRootView.getVisibility());
        // Loading page 2 first gives the refresh something to undo: 14 rows and page 2 become 10
        // rows and page 1.
        c.recyclerView.scrollToPosition(c.adapter.getItemCount() - 1);
        TestServer.idleUntil(() -> c.adapter.getData().size() == 14);
        c.recyclerView.scrollToPosition(0);
        settle();
        // A downward pull from y 50 to 450 made with the list back at its first row.
        drag(c.refreshLayout, 50, 450);
        TestServer.idleUntil(() -> c.adapter.getData().size() == 10 && !c.refreshing);
        assertEquals(1, c.currentPage);
        assertEquals(View.GONE, c.mNoticeRootView.getVisibility());
    }

    @Test
    public void childChipShowsItsGoods() throws Exception {
        CommonFragment c = channel(homeTab(main(), 0), 1);
        assertTrue(titles(c.adapter.getData()).contains("雪纺碎花连衣裙夏季新款"));
        // The sort bar's container is hidden on this channel, where chips take its place.
        assertEquals(View.GONE, ((View) c.sortView.findViewById(R.id.ll_sort_price).getParent()).getVisibility());   // chips, no sort
        ArrayList<View> chips = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given string, ignoring case;
        // the first match is clicked.
        c.sortView.findViewsWithText(chips, "T恤", View.FIND_VIEWS_WITH_TEXT);
        chips.get(0).performClick();
        // The chip's reply replaces the rows rather than appending, so the earlier dress title is
        // gone.
        TestServer.idleUntil(() -> titles(c.adapter.getData()).contains("冰丝防晒T恤"));
        assertFalse(titles(c.adapter.getData()).contains("雪纺碎花连衣裙夏季新款"));
    }

    @Test
    public void secondHomeTabAndItsWebChannel() throws Exception {
        HomeFragment live = homeTab(main(), 1);
        assertEquals(List.of("9.9包邮", "今日上新", "活动", "拼团"), texts(live.tabLayout, new ArrayList<>()));
        live.tabLayout.setCurrentTab(2);
        ActFragment act = (ActFragment) live.fragments.get(2);
        // The WebView loads only after the channel's data arrives, so the URL is awaited rather
        // than read at once.
        TestServer.idleUntil(() -> shadowOf(act.webView).getLastLoadedUrl() != null);
        String url = shadowOf(act.webView).getLastLoadedUrl();
        // The uid parameter carries the userid put into prefs by main().
        assertTrue(url, url.contains("/h5/act?id=8&pkg=com.xg.bjkjby&uid=10001&v="));
        live.tabLayout.setCurrentTab(3);   // 拼团: the group-buy channel lists its goods
        GroupFragment group = (GroupFragment) live.fragments.get(3);
        TestServer.idleUntil(() -> group.adapter != null && group.adapter.hasData());
    }

    @Test
    public void couponsTabListsTheCouponChannel() throws Exception {
        MainActivity main = main();
        ((CommonTabLayout) main.findViewById(R.id.nav_tab_layout)).setCurrentTab(2);
        // Tab 2 is the coupon item of type 5 from main(); its title is that item's name.
        CouponsFragment coupons = (CouponsFragment) fragment(main, 2);
        TestServer.idleUntil(() -> coupons.commonAdapter.getData().size() > 0);
        assertEquals("领券", coupons.text_title.getText().toString());
        assertTrue(titles(coupons.commonAdapter.getData()).contains("休闲板鞋男女同款"));  // a goods of the coupon channel
        coupons.headerSortView.findViewById(R.id.ll_sort_price).performClick();
        // The sort result is awaited because ascending() stays false until at least two rows are
        // in order.
        TestServer.idleUntil(() -> ascending(coupons.commonAdapter.getData()));
        coupons.img_search_frg.performClick();
        assertEquals(SearchActivity.class.getName(), started());
    }

    /** A finger drawn over the view from y0 to y1, as a user scrolls or pulls. */
    private static void drag(View v, int y0, int y1) {
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y0, 0));
        for (int i = 1; i <= 20; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, 100, y0 + (y1 - y0) * i / 20, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 100, y1, 0));
        // Settling lets the fling and any scroll listeners finish before the caller asserts.
        settle();
    }

    private static boolean ascending(List<DataEntity> data) {
        for (int i = 1; i < data.size(); i++) {
            // Prices are stored as strings and compared as doubles; a price that cannot be parsed
            // throws instead of returning false.
            if (Double.parseDouble(data.get(i - 1).getPrice()) > Double.parseDouble(data.get(i).getPrice())) return false;
        }
        // An empty or single-row list counts as not ascending, so a wait on this holds until at
        // least two rows are present.
        return data.size() > 1;
    }

    private static List<String> titles(List<DataEntity> data) {
        List<String> out = new ArrayList<>();
        for (DataEntity d : data) out.add(d.getTitle());
        return out;
    }

    private static List<String> texts(View v, List<String> out) {
        // A TextView that is hidden or has empty text is skipped; isShown also requires every
        // ancestor to be visible, so labels inside hidden parents are left out.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }
}
