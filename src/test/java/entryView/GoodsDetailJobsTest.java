/*
 * Robolectric tests for the goods detail flows. Each test asks ActivityRouter to open a page from
 * a bare Activity, reads the intent the application recorded, builds the target activity from that
 * intent, and then checks its views, the LitePal store or the next intent. A shared TestServer
 * answers the pages' requests, and TestServer.idleUntil runs the looper until an asynchronous
 * condition holds. The goods built by goods() is the common input: its sub type decides between
 * the native page (1) and the item page (0), and its coupon url type is set per test.
 */
package entryView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestServer.tap;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.xg.bjkjby.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import common.ActivityRouter;
import javaBean.CouponEntity;
import javaBean.DataEntity;
import javaBean.FootMarkBean;
import javaBean.SaveBean;
import testsupport.TestServer;

/** Goods detail: the native page (header, description, recommendations, favourite, share, coupon), the item page, the coupon page, the points page and the footprint. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailJobsTest {

    @BeforeClass
    public static void server() {
        // The server is fetched once before any activity is built, so every page request in the
        // class has somewhere to go; the returned instance is not kept.
        TestServer.get();
    }

    static Activity from() {
        // A fully set-up plain Activity is only the launch context; the started intent is recorded
        // on the application's shadow, which is where next() reads it.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static Intent next(Class<?> screen) {
        // getNextStartedActivity consumes the recorded intent, so each call sees the following
        // launch; with nothing started, the getComponent call fails the test with a
        // NullPointerException.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Footprints of one goods (the store outlives a test). */
    static int marks(String sourceId) {
        // The source id is a bound parameter, so an empty string matches only rows whose source_id
        // is empty, which the footprint test relies on.
        return DataSupport.where("source_id = ?", sourceId).find(FootMarkBean.class).size();
    }

    /** A user's tap; the looper runs on so that butterknife's click debounce is let go again. */
    /** Goods 1001 of the catalogue as a list hands it on; subType 1 opens the native detail page. */
    static DataEntity goods(int subType, int couponType) {
        // The coupon url carries the server's real port so pages can load it; coupon price "20"
        // later shows as "20.00" on the native page.
        DataEntity g = new DataEntity();
        g.setType(1);
        g.setSub_type(subType);
        g.setSource_id("1001");
        g.setTitle("雪纺碎花连衣裙夏季新款");
        g.setPrice("89.00");
        CouponEntity c = new CouponEntity();
        c.setCoupon_url("http://127.0.0.1:" + TestServer.get().port() + "/h5/coupon?id=1001");
        c.setCoupon_url_type(couponType);
        c.setCoupon_price("20");
        g.setCoupon(c);
        return g;
    }

    @Test
    public void introducePageShowsDetailRecommendsSavesSharesAndOpensCoupon() {
        ActivityRouter.openGoodsItem(from(), goods(1, 1), null, null);
        // The page is built from the routed intent, so this checks what the router packed and not
        // a hand-made intent.
        GoodIntroduceActivity a = Robolectric.buildActivity(GoodIntroduceActivity.class, next(GoodIntroduceActivity.class)).setup().get();
        // Opening the page stores one footprint at once, before any network answer arrives.
        assertEquals(1, marks("1001"));
        // Title and both recommendation fragments fill in asynchronously, so the assertions below
        // wait for them.
        TestServer.idleUntil(() -> a.tv_title.getText().length() > 0 && a.recommendFragments.size() == 2);
        assertEquals("雪纺碎花连衣裙夏季新款", a.tv_title.getText().toString());
        // goods() sets neither the shop name nor the source, so these two texts come from the
        // server's detail answer.
        assertEquals("优衣坊旗舰店", a.tv_shop_name.getText().toString());
        assertEquals("天猫", a.tv_source.getText().toString());
        assertEquals("20.00", a.coupons_price.getText().toString());
        assertEquals(2, a.recommond_viewpager.getAdapter().getCount());

        // Two taps toggle the favourite: the label and the SaveBean rows for 1001 go from one to
        // zero in step.
        tap(a.rl_mark);
        assertEquals("已收藏", a.tv_save.getText().toString());
        assertEquals(1, DataSupport.where("source_id = ?", "1001").find(SaveBean.class).size());
        tap(a.rl_mark);
        assertEquals("加入收藏", a.tv_save.getText().toString());
        assertEquals(0, DataSupport.where("source_id = ?", "1001").find(SaveBean.class).size());

        tap(a.imagebutton_share);
        // The share panel's cancel button only exists after the panel is shown on a later looper
        // pass.
        TestServer.idleUntil(() -> a.findViewById(R.id.btn_share_cancel) != null);

        // With coupon type 1, the coupon row opens ReceiveCouponActivity and passes the goods'
        // coupon url in the extra.
        tap(a.rl_coupon);
        Intent coupon = next(ReceiveCouponActivity.class);
        assertTrue(coupon.getStringExtra(ReceiveCouponActivity.EXTRA_COUPON_URL).endsWith("/h5/coupon?id=1001"));
        // Still one footprint, so the taps on this page added none.
        assertEquals(1, marks("1001"));
    }

    @Test
    public void couponPageLoadsTheCouponAndTipsPoints() {
        // The url has no port and is only compared as the web view's last loaded url; "30" is
        // passed as the third argument.
        ActivityRouter.openReceiveCoupon(from(), "http://127.0.0.1/h5/coupon?id=1001", "30", null);
        ReceiveCouponActivity a = Robolectric.buildActivity(ReceiveCouponActivity.class, next(ReceiveCouponActivity.class)).setup().get();
        WebView web = a.findViewById(R.id.web_view);
        assertEquals("http://127.0.0.1/h5/coupon?id=1001", shadowOf(web).getLastLoadedUrl());
        // 0 is View.VISIBLE, so the points tip is shown.
        assertEquals(0, a.tv_integral_tips.getVisibility());
    }

    @Test
    public void itemPageLoadsTheGoodsAndBuysWithCoupon() {
        // Sub type 0 routes to GoodsDetailActivity instead of the native page.
        ActivityRouter.openGoodsItem(from(), goods(0, 0), null, null);
        GoodsDetailActivity a = Robolectric.buildActivity(GoodsDetailActivity.class, next(GoodsDetailActivity.class)).setup().get();
        assertFalse(a.isFinishing());
        // The web view has no id of its own and is taken as the first child of layout_webview.
        WebView web = (WebView) ((LinearLayout) a.findViewById(R.id.layout_webview)).getChildAt(0);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("id=1001"));
        assertNotNull(a.couponDialog);
        // With coupon type 0, tapping the cursor image opens the coupon url in WebViewActivity.
        tap(a.mImageViewCursor);
        assertTrue(next(webview.WebViewActivity.class).getStringExtra("KEY_WEBURL").endsWith("/h5/coupon?id=1001"));
    }

    @Test
    public void pointsPageClosesItself() {
        // The points page is built directly, with "point" as its only extra.
        CenterDeatilActivity a = Robolectric.buildActivity(CenterDeatilActivity.class,
                new Intent().putExtra("point", "30")).setup().get();
        assertEquals("下单可获得30积分", a.tv_point.getText().toString());
        // Advancing the main looper clock by 1.5 s runs the page's delayed close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(a.isFinishing());
    }

    @Test
    public void footprintIsKeptOncePerGoodsAndNeedsASourceId() {
        // Recording the same goods twice keeps one row, and a blank source id writes none; 1002
        // keeps these counts apart from the other tests.
        DataEntity g = goods(0, 0);
        g.setSource_id("1002");
        ActivityRouter.recordFootMark(from(), g);
        ActivityRouter.recordFootMark(from(), g);
        g.setSource_id("");
        ActivityRouter.recordFootMark(from(), g);
        assertEquals(1, marks("1002"));
        assertEquals(0, marks(""));
    }
}
