/*
 * Tests the category tab and the goods of a category. network() swaps NineApplication's private
 * request queue for one that always fails, and later puts the saved one back. This lets tests see
 * cached, failed and retried loads; network(false) must come before network(true). Helpers read
 * rows by binding fresh view holders, or by waiting for laid-out holders when a row must be
 * tapped. page() and detail() find the per-tab CategoryDetailFragment in the order the fragment
 * manager lists them.
 */
package fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;
import com.xg.bjkjby.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import entryView.CategoryActivity;
import entryView.CategryDetailActivity;
import entryView.GoodIntroduceActivity;
import javaBean.DataEntity;
import javaBean.FootMarkBean;
import manage.NineApplication;
import testsupport.TestServer;

/** The category tab (menu, sub-category grid, cache, retry) and a category's goods (tabs, sort, paging, total). */
@RunWith(RobolectricTestRunner.class)
public class CategoryJobsTest {
    /**
     * Holds the real queue from network(false) until network(true) restores it; it is null before
     * the first network(false).
     */
    private RequestQueue up;

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /** Takes the network away (every request fails as with no connection) or gives it back. */
    void network(boolean on) throws Exception {
        // The field is private, so it is read and written through reflection on the application
        // instance.
        Field f = NineApplication.class.getDeclaredField("requestQueue");
        f.setAccessible(true);
        if (on) {
            ((RequestQueue) f.get(NineApplication.getInstance())).stop();
            f.set(NineApplication.getInstance(), up);
        } else {
            up = (RequestQueue) f.get(NineApplication.getInstance());
            // NoCache together with a network that always throws NoConnectionError makes every
            // request fail at once. The queue must be started, or requests would wait forever and
            // no failure would be delivered.
            RequestQueue down = new RequestQueue(new NoCache(), r -> { throw new NoConnectionError(); });
            down.start();
            f.set(NineApplication.getInstance(), down);
        }
    }

    static CategoryFragment categories() {
        CategoryActivity a = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        // The category fragment is the one attached in fl_container.
        return (CategoryFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    /** The grid's rows below its header (a fresh holder bound for each). */
    static List<String> grid(CategoryFragment f) {
        List<String> out = new ArrayList<>();
        // Starts at 1 to skip the header. The two ids cover row layouts that label their text
        // differently; row() returns whichever of them the bound row contains.
        for (int i = 1; i < f.goodsAdapter.getItemCount(); i++) out.add(row(f.mListContent, i, R.id.textview_content_lable, R.id.textview_category_name));
        return out;
    }

    static String header(CategoryFragment f) {
        // Unlike grid(), the header is read from the laid-out holder, so the wait lasts until the
        // list has been laid out.
        TestServer.idleUntil(() -> f.mListContent.findViewHolderForAdapterPosition(0) != null);
        return ((TextView) f.mListContent.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textview_content_lable)).getText().toString();
    }

    static String row(RecyclerView list, int pos, int... ids) {
        // Creates a holder of the view type at that position and binds it without any layout. It
        // returns the text of the first listed id found in the row, or null if none is found.
        RecyclerView.ViewHolder h = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(pos));
        list.getAdapter().bindViewHolder(h, pos);
        for (int id : ids) if (h.itemView.findViewById(id) != null) return ((TextView) h.itemView.findViewById(id)).getText().toString();
        return null;
    }

    static void tap(RecyclerView list, int pos) {
        // Tapping needs a holder that is attached, so the wait lasts until the list has laid that
        // position out.
        TestServer.idleUntil(() -> list.findViewHolderForAdapterPosition(pos) != null);
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    static CategoryDetailFragment detail(CategryDetailActivity a, int page) {
        CategoryDetailFragment f = page(a, page);
        // Waits for the page's adapter to be created and filled, not just for the fragment to
        // exist.
        TestServer.idleUntil(() -> f.adapter != null && !f.adapter.getData().isEmpty());
        return f;
    }

    static CategoryDetailFragment page(CategryDetailActivity a, int page) {
        List<Fragment> pages = new ArrayList<>();
        TestServer.idleUntil(() -> {
            // The list is cleared on each poll so that fragments are not counted twice. The call
            // succeeds once more than `page` detail pages exist.
            pages.clear();
            for (Fragment p : a.getSupportFragmentManager().getFragments()) if (p instanceof CategoryDetailFragment) pages.add(p);
            return pages.size() > page;
        });
        return (CategoryDetailFragment) pages.get(page);
    }

    static CategryDetailActivity openDetail(String id, String title) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CategryDetailActivity.class).putExtra("id", id).putExtra("title", title);
        return Robolectric.buildActivity(CategryDetailActivity.class, in).setup().get();
    }

    static List<String> goods(CategoryDetailFragment f) {
        List<String> out = new ArrayList<>();
        for (Object g : f.adapter.getData()) out.add(((DataEntity) g).getTitle());
        return out;
    }

    static boolean cheapestFirst(CategoryDetailFragment f) {
        // Prices must not decrease in list order. An empty list counts as sorted, and a price that
        // does not parse as a number throws NumberFormatException.
        double last = 0;
        for (Object g : f.adapter.getData()) {
            double price = Double.parseDouble(((DataEntity) g).getPrice());
            if (price < last) return false;
            last = price;
        }
        return true;
    }

    @Test
    public void menuItemShowsItsSubCategoriesAndOpensOne() {
        CategoryFragment f = categories();
        TestServer.idleUntil(() -> f.goodsAdapter.getDataCount() > 0);
        List<String> menu = new ArrayList<>();
        for (int i = 0; i < f.mListTab.getAdapter().getItemCount(); i++) menu.add(row(f.mListTab, i, R.id.textview_category_tab));
        // Six top-level entries; the first one, "女装", is selected at start and fills the grid.
        assertEquals(List.of("女装", "男装", "美食", "数码", "家居", "美妆"), menu);
        assertEquals(List.of("连衣裙", "T恤"), grid(f));
        assertEquals("女装", header(f));

        tap(f.mListTab, 1);
        // The grid changes only after the second entry's data arrives, so the looper is run until
        // "衬衫" appears.
        TestServer.idleUntil(() -> grid(f).contains("衬衫"));
        assertEquals(List.of("衬衫", "运动鞋"), grid(f));
        assertEquals("男装", header(f));
        tap(f.mListContent, 1);
        Intent next = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(CategryDetailActivity.class.getName(), next.getComponent().getClassName());
        // The first grid row under "男装" opens the detail screen with id "111".
        assertEquals("111", next.getStringExtra("id"));
    }

    @Test
    public void loadedMenuItemComesFromCacheAndFailedOneHidesGrid() throws Exception {
        CategoryFragment f = categories();
        TestServer.idleUntil(() -> f.goodsAdapter.getDataCount() > 0);
        tap(f.mListTab, 1);
        TestServer.idleUntil(() -> grid(f).contains("衬衫"));
        // The network goes off only after entries 0 and 1 have loaded. Entry 0 then shows its grid
        // at once, so it is served from what was already loaded, while entry 2, never loaded,
        // fails.
        network(false);
        tap(f.mListTab, 0);
        assertEquals(List.of("连衣裙", "T恤"), grid(f));
        tap(f.mListTab, 2);
        TestServer.idleUntil(() -> f.mListContent.getVisibility() == View.GONE);
        assertEquals(f.getString(R.string.network_error_tips), ShadowToast.getTextOfLatestToast());
        // Restored at the end so that later tests in the class run with the real queue.
        network(true);
    }

    @Test
    public void failedMenuShowsRetryThatReloadsIt() throws Exception {
        // Turned off before the fragment is built, so its very first menu load fails.
        network(false);
        CategoryFragment f = categories();
        TestServer.idleUntil(() -> f.retryText.isShown());
        network(true);
        f.retryText.performClick();
        TestServer.idleUntil(() -> f.goodsAdapter.getDataCount() > 0);
        assertFalse(f.retryText.isShown());
        assertEquals(6, f.mListTab.getAdapter().getItemCount());
    }

    @Test
    public void thirdLevelTabsSortAndOpenGoods() {
        CategryDetailActivity a = openDetail("11", "男装");
        CategoryDetailFragment f = detail(a, 0);
        // The tab strip's first child is the row that holds one view per third-level tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(R.id.homepage_tabs)).getChildAt(0);
        assertEquals(2, tabs.getChildCount());
        assertTrue(goods(f).containsAll(List.of("商务免烫长袖衬衫男", "纯棉格子衬衫男")));
        // The server's default order is not cheapest first; the sort bar's child 1 sorts by price.
        assertFalse(cheapestFirst(f));
        f.list_sort.getChildAt(1).performClick();
        TestServer.idleUntil(() -> cheapestFirst(f));

        tabs.getChildAt(1).performClick();
        // Tapping the second tab creates page 1, which has its own adapter and data.
        CategoryDetailFragment shoes = detail(a, 1);
        assertTrue(goods(shoes).contains("轻便透气跑步运动鞋") && !goods(shoes).contains("纯棉格子衬衫男"));
        tap(shoes.recyclerView, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodIntroduceActivity.class.getName(), next.getComponent().getClassName());
        String id = ((DataEntity) shoes.adapter.getData().get(0)).getSource_id();
        assertEquals(id, next.getStringExtra("source_id"));
        // Opening a goods page records a footprint under that goods' source id.
        assertNotNull(DataSupport.where("source_id = ?", id).findFirst(FootMarkBean.class));
    }

    @Test
    public void loadMoreAppendsTheNextPageAndTotalIsShown() {
        CategryDetailActivity a = openDetail("1", "精选");
        CategoryDetailFragment f = detail(a, 0);
        assertEquals(10, f.adapter.getData().size());
        // The total is read before scrolling. The final assertion therefore shows that the bar
        // already held the count that the list reaches after the next page is added.
        String total = ((TextView) a.findViewById(R.id.progress_text_bar)).getText().toString();
        f.recyclerView.scrollToPosition(9);
        TestServer.idleUntil(() -> f.adapter.getData().size() > 10);
        assertEquals("0/" + f.adapter.getData().size(), total);
    }

    @Test
    public void failedGoodsLoadShowsRetryThatReloads() throws Exception {
        CategryDetailActivity a = openDetail("111", "衬衫");
        CategoryDetailFragment f = page(a, 0);
        // The network goes off once the first page fragment exists, and its load ends in the retry
        // view.
        network(false);
        TestServer.idleUntil(() -> f.emptyRetryView.getVisibility() == View.VISIBLE);
        network(true);
        // After the network is back, tapping the retry text reloads the goods and hides the retry
        // view again.
        f.emptyRetryView.findViewById(R.id.tv_re_laoad).performClick();
        TestServer.idleUntil(() -> goods(f).contains("纯棉格子衬衫男"));
        assertEquals(View.GONE, f.emptyRetryView.getVisibility());
    }
}
