/*
 * Opens the goods-list screens the way the app does, through ActivityRouter. from() supplies a
 * bare calling activity, open() builds whatever screen was started next, and row() lays a
 * RecyclerView out so a real holder exists at a given position. The tests cover paging up to the
 * reported total, sorting by price, switching to list rows, topic headers, shop coupons, and the
 * next-topic and next-shop footer. They also check that opening a goods page records a footprint
 * in the LitePal table.
 */
package entryView.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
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

import common.ActivityRouter;
import javaBean.DataEntity;
import javaBean.FootMarkBean;
import org.litepal.crud.DataSupport;
import testsupport.TestServer;

/** Goods lists by type, topics and shops: their pages, sort, list rows, next topic / shop and opening goods. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListJobsTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /**
     * ActivityRouter needs a calling activity; a plain Activity is enough to start the next
     * screen.
     */
    static Activity from() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Consumes the next started intent, checks that it targets the expected screen, and builds
     * that screen from it so its extras arrive.
     */
    static <T extends Activity> T open(Class<T> screen) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * Joins the class name and the web address into one string, so a single endsWith check covers
     * a web page launch.
     */
    static String next() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next.getComponent().getClassName() + " " + next.getStringExtra("KEY_WEBURL");
    }

    /** Lays the list out at the given adapter position, as a user scrolling there sees it, and returns that row. */
    static View row(RecyclerView list, int pos) {
        // Robolectric does not lay a list out by itself. Scrolling, running the looper, then
        // measuring and laying out at exactly 1080x1920 puts the row at that position on screen;
        // otherwise findViewHolderForAdapterPosition returns null. Laying out the last row also
        // sets off loading of the next page.
        list.scrollToPosition(pos);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    static String title(View row) {
        return ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void channelListPagesSortsShowsRowsAndOpensGoods() {
        // Opens list type 9 with id "1" and the title "精选".
        ActivityRouter.openCommonList(from(), 9, "1", "精选", null, null, null);
        CommonListActivity a = open(CommonListActivity.class);
        // The first page holds 10 goods. Showing row 9 asks for more, and the wait ends when the
        // list size equals the total shown in the progress bar.
        TestServer.idleUntil(() -> a.adapter.getData().size() == 10);
        row(a.recyclerView, 9);
        TestServer.idleUntil(() -> a.adapter.getData().size() > 10 && a.adapter.getData().size() == a.mProgressTextBar.getTotalCount());

        a.mSortView.getChildAt(1).performClick();   // 券后价, cheapest first
        TestServer.idleUntil(() -> "9.90".equals(a.adapter.getData().get(0).getPrice()));
        assertEquals("纯棉短袖T恤女宽松", a.adapter.getData().get(0).getTitle());

        a.mIvSwitchView.performClick();              // list rows (the row() below runs the looper on)
        // Rows that are already bound are rebound, so they pick up the layout just switched to.
        a.adapter.notifyDataSetChanged();
        View first = row(a.recyclerView, 0);
        assertEquals(17, a.adapter.getItemViewType(0));
        assertEquals("纯棉短袖T恤女宽松", title(first));
        assertEquals("券后¥", ((TextView) first.findViewById(R.id.tv_price_tag)).getText().toString());

        first.performClick();
        open(entryView.GoodIntroduceActivity.class);
        // Opening the goods writes one footprint row for source id 1004.
        assertEquals(1, DataSupport.where("source_id = ?", "1004").find(FootMarkBean.class).size());
    }

    @Test
    public void operateListShowsTopicsThatOpenTheirList() {
        // List type 4 shows topics instead of goods, and each row opens SpecialListActivity.
        ActivityRouter.openCommonList(from(), 4, "", "活动", null, null, null);
        CommonListActivity a = open(CommonListActivity.class);
        TestServer.idleUntil(() -> a.adapter.getData().size() > 0);
        assertEquals("夏日清凉", title(row(a.recyclerView, 0)));
        row(a.recyclerView, 0).performClick();
        SpecialListActivity topic = open(SpecialListActivity.class);
        TestServer.idleUntil(() -> topic.adapter.getData().size() > 0);
        assertEquals("夏日清凉", topic.mTvTitle.getText().toString());
    }

    @Test
    public void topicShowsHeaderAndGoesToNextTopic() {
        ActivityRouter.openSpecialList(from(), "301", "夏日清凉", null, null, null);
        SpecialListActivity a = open(SpecialListActivity.class);
        TestServer.idleUntil(() -> a.adapter.getData().size() > 0);
        // With six goods and a header at position 0, the footer with the next-topic button comes
        // at position 7.
        assertEquals(6, a.adapter.getData().size());
        View header = row(a.recyclerView, 0);
        assertEquals("全场包邮", ((TextView) header.findViewById(R.id.tv_baoyou_info)).getText().toString());

        // Tapping next topic reloads this same screen in place. The title changes first and the
        // goods follow, so both are waited for.
        row(a.recyclerView, 7).findViewById(R.id.tv_next_shop).performClick();
        TestServer.idleUntil(() -> "开学季".equals(a.mTvTitle.getText().toString()));
        TestServer.idleUntil(() -> "印花圆领T恤打底衫".equals(a.adapter.getData().get(0).getTitle()));
    }

    @Test
    public void shopShowsCouponsPagesAndGoesToNextShop() {
        ActivityRouter.openShopList(from(), "优衣坊旗舰店", "201", null, null);
        ShopListActivity a = open(ShopListActivity.class);
        // The first page holds 10 goods, and the shop has one coupon view, which opens the coupon
        // web page for shop 201.
        TestServer.idleUntil(() -> a.shopAdapter.getData().size() == 10);
        assertEquals(1, a.couponContainer.getChildCount());
        a.couponContainer.getChildAt(0).performClick();
        assertTrue(next().endsWith("/h5/coupon?shop=201"));

        // Laying out row 10 reaches the end of the first page and loads the next page, which
        // brings the total to 11.
        row(a.recyclerView, 10);
        TestServer.idleUntil(() -> a.shopAdapter.getData().size() == 11);

        // With 11 goods plus one leading row, position 12 is the footer holding the next-shop
        // button.
        row(a.recyclerView, 12).findViewById(R.id.tv_next_shop).performClick();
        TestServer.idleUntil(() -> "零食铺子".equals(a.mTvTitle.getText().toString()));
        TestServer.idleUntil(() -> "零食大礼包一整箱".equals(((DataEntity) a.shopAdapter.getData().get(0)).getTitle()));
    }

    @Test
    public void unknownShopShowsEmptyList() {
        ActivityRouter.openShopList(from(), "店铺", "999", null, null);
        ShopListActivity a = open(ShopListActivity.class);
        // For shop id "999" the adapter gets an empty view and no data.
        TestServer.idleUntil(() -> a.shopAdapter.getEmptyView() != null);
        assertEquals(0, a.shopAdapter.getData().size());
    }
}
