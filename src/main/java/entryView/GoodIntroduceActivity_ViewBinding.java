/*
 * Wires a GoodIntroduceActivity to its inflated layout and later undoes that wiring. The
 * constructor looks up each required view by resource id under the given root, casts it to the
 * type of the matching activity field and assigns it. For eight clickable views it also keeps the
 * View in a field of this binding and attaches a listener object built from the binding and the
 * activity. unbind may run once after construction: it clears every activity field the constructor
 * filled, then detaches each stored listener and drops the view references.
 */
package entryView;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.xg.bjkjby.R;

import widget.MyViewPager;
import widget.XgDetailBanner;

public class GoodIntroduceActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields receive the views; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private GoodIntroduceActivity target;
    /**
     * Views that received a click listener, kept here so unbind can call setOnClickListener(null)
     * on the same objects after the activity's fields are cleared.
     */
    private View viewShare;
    private View viewCoupon;
    private View viewMark;
    private View viewVideo;
    private View viewImg;
    private View viewFootTop;
    /**
     * viewCouponBuy and viewMyMark hold views the activity has no field for, so these references
     * are the only handle unbind has on them.
     */
    private View viewCouponBuy;
    private View viewMyMark;

    /**
     * Every lookup goes through butterknife's Utils, which throws with the quoted description when
     * the id is absent or the view has another type, so the layout under view must contain every
     * id used here with a compatible view class.
     */
    public GoodIntroduceActivity_ViewBinding(GoodIntroduceActivity target, View view) {
        this.target = target;

        // Field names do not always follow the ids: mMyWebView comes from web_view, mBannerView
        // from banner, ll_bottoms from ll_bottom and mPageTabs from apply_tabs, so renaming a
        // layout id means editing the id here, not the field.
        target.mMyWebView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.web_view, "field 'mMyWebView'", WebView.class);
        target.tv_des_score = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_des_score, "field 'tv_des_score'", TextView.class);
        target.tv_service_score = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_service_score, "field 'tv_service_score'", TextView.class);
        target.tv_wuliu_score = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_wuliu_score, "field 'tv_wuliu_score'", TextView.class);
        target.tv_shop_name = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
        target.tv_title = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.text_title = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.text_title, "field 'text_title'", TextView.class);
        target.tv_coupons = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_coupons, "field 'tv_coupons'", TextView.class);
        target.tv_coupons_price = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_coupons_price, "field 'tv_coupons_price'", TextView.class);
        target.tv_buy_price = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_buy_price, "field 'tv_buy_price'", TextView.class);
        target.coupons_price = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.coupons_price, "field 'coupons_price'", TextView.class);
        target.tv_coupons_time = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_coupons_time, "field 'tv_coupons_time'", TextView.class);
        target.tv_original_prices = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_original_prices, "field 'tv_original_prices'", TextView.class);
        target.tv_sales_num = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_sales_num, "field 'tv_sales_num'", TextView.class);
        target.tv_source = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_source, "field 'tv_source'", TextView.class);
        target.img_shop = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.img_shop, "field 'img_shop'", ImageView.class);
        // XgDetailBanner and MyViewPager are the app's own widget classes, so the layout must
        // declare these types or subclasses of them for the cast to pass.
        target.mBannerView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.banner, "field 'mBannerView'", XgDetailBanner.class);
        target.scrollView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.ll_bottoms = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.ll_bottom, "field 'll_bottoms'", LinearLayout.class);
        target.layout_title = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.layout_title, "field 'layout_title'", RelativeLayout.class);
        target.img_mark = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.img_mark, "field 'img_mark'", ImageView.class);
        target.img_back = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.img_back, "field 'img_back'", ImageView.class);
        // Clickable views take two steps: findRequiredView returns a plain View, castView checks
        // it against ImageView for the activity field, and the uncast reference is stored in this
        // binding for later listener removal.
        View shareView = butterknife.internal.Utils.findRequiredView(view, R.id.imagebutton_share, "field 'imagebutton_share' and method 'onClick'");
        target.imagebutton_share = butterknife.internal.Utils.castView(shareView, R.id.imagebutton_share, "field 'imagebutton_share'", ImageView.class);
        this.viewShare = shareView;
        // Each clickable view gets its own listener class, numbered in registration order from 1
        // to 8; each receives both this binding and the activity.
        viewShare.setOnClickListener(new GoodIntroButtonClick1(this, target));
        target.img_logo = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.img_logo, "field 'img_logo'", ImageView.class);
        target.tv_buy = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
        // rl_coupon, rl_mark, rl_video, rl_img and img_foot_top follow the same find, cast, store
        // and listen pattern as the share button, using listeners 2 to 6.
        View couponView = butterknife.internal.Utils.findRequiredView(view, R.id.rl_coupon, "field 'rl_coupon' and method 'onClick'");
        target.rl_coupon = butterknife.internal.Utils.castView(couponView, R.id.rl_coupon, "field 'rl_coupon'", RelativeLayout.class);
        this.viewCoupon = couponView;
        viewCoupon.setOnClickListener(new GoodIntroButtonClick2(this, target));
        target.mPageTabs = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.apply_tabs, "field 'mPageTabs'", SlidingTabLayout.class);
        target.recommond_viewpager = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.recommond_viewpager, "field 'recommond_viewpager'", MyViewPager.class);
        target.rl_recommond = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.rl_recommond, "field 'rl_recommond'", RelativeLayout.class);
        target.rl_video_content = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.rl_video_content, "field 'rl_video_content'", RelativeLayout.class);
        View markView = butterknife.internal.Utils.findRequiredView(view, R.id.rl_mark, "field 'rl_mark' and method 'onClick'");
        target.rl_mark = butterknife.internal.Utils.castView(markView, R.id.rl_mark, "field 'rl_mark'", RelativeLayout.class);
        this.viewMark = markView;
        viewMark.setOnClickListener(new GoodIntroButtonClick3(this, target));
        target.tv_save = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_save, "field 'tv_save'", TextView.class);
        target.tv_mark_num = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_mark_num, "field 'tv_mark_num'", TextView.class);
        target.tv_add = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_add, "field 'tv_add'", TextView.class);
        target.rl_botton_viedo_or_img = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.rl_botton_viedo_or_img, "field 'rl_botton_viedo_or_img'", RelativeLayout.class);
        View videoView = butterknife.internal.Utils.findRequiredView(view, R.id.rl_video, "field 'rl_video' and method 'onClick'");
        target.rl_video = butterknife.internal.Utils.castView(videoView, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
        this.viewVideo = videoView;
        viewVideo.setOnClickListener(new GoodIntroButtonClick4(this, target));
        View imgView = butterknife.internal.Utils.findRequiredView(view, R.id.rl_img, "field 'rl_img' and method 'onClick'");
        target.rl_img = butterknife.internal.Utils.castView(imgView, R.id.rl_img, "field 'rl_img'", RelativeLayout.class);
        this.viewImg = imgView;
        viewImg.setOnClickListener(new GoodIntroButtonClick5(this, target));
        target.img_video = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.img_video, "field 'img_video'", ImageView.class);
        View footTopView = butterknife.internal.Utils.findRequiredView(view, R.id.img_foot_top, "field 'img_foot_top' and method 'onClick'");
        target.img_foot_top = butterknife.internal.Utils.castView(footTopView, R.id.img_foot_top, "field 'img_foot_top'", ImageView.class);
        this.viewFootTop = footTopView;
        viewFootTop.setOnClickListener(new GoodIntroButtonClick6(this, target));
        target.tv_video = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_video, "field 'tv_video'", TextView.class);
        target.tv_img = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_img, "field 'tv_img'", TextView.class);
        // rl_coupon_buy and rl_my_mark are looked up only for their clicks; their descriptions
        // name no field and nothing is assigned on the activity.
        this.viewCouponBuy = butterknife.internal.Utils.findRequiredView(view, R.id.rl_coupon_buy, "method 'onClick'");
        viewCouponBuy.setOnClickListener(new GoodIntroButtonClick7(this, target));
        this.viewMyMark = butterknife.internal.Utils.findRequiredView(view, R.id.rl_my_mark, "method 'onClick'");
        viewMyMark.setOnClickListener(new GoodIntroButtonClick8(this, target));
    }

    @Override
    public void unbind() {
        // Copying target to a local before nulling the field lets the rest of the method still
        // reach the activity, while a second call sees null and throws IllegalStateException.
        GoodIntroduceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor assigned is nulled here, so the activity drops its view
        // references; adding a binding in the constructor needs a matching line in this list.
        target.mMyWebView = null;
        target.tv_des_score = null;
        target.tv_service_score = null;
        target.tv_wuliu_score = null;
        target.tv_shop_name = null;
        target.tv_title = null;
        target.text_title = null;
        target.tv_coupons = null;
        target.tv_coupons_price = null;
        target.tv_buy_price = null;
        target.coupons_price = null;
        target.tv_coupons_time = null;
        target.tv_original_prices = null;
        target.tv_sales_num = null;
        target.tv_source = null;
        target.img_shop = null;
        target.mBannerView = null;
        target.scrollView = null;
        target.ll_bottoms = null;
        target.layout_title = null;
        target.img_mark = null;
        target.img_back = null;
        target.imagebutton_share = null;
        target.img_logo = null;
        target.tv_buy = null;
        target.rl_coupon = null;
        target.mPageTabs = null;
        target.recommond_viewpager = null;
        target.rl_recommond = null;
        target.rl_video_content = null;
        target.rl_mark = null;
        target.tv_save = null;
        target.tv_mark_num = null;
        target.tv_add = null;
        target.rl_botton_viedo_or_img = null;
        target.rl_video = null;
        target.rl_img = null;
        target.img_video = null;
        target.img_foot_top = null;
        target.tv_video = null;
        target.tv_img = null;

        // Listeners come off the stored views rather than the activity fields, which were already
        // set to null above.
        viewShare.setOnClickListener(null);
        viewShare = null;

        viewCoupon.setOnClickListener(null);
        viewCoupon = null;

        viewMark.setOnClickListener(null);
        viewMark = null;

        viewVideo.setOnClickListener(null);
        viewVideo = null;

        viewImg.setOnClickListener(null);
        viewImg = null;

        viewFootTop.setOnClickListener(null);
        viewFootTop = null;

        // viewCouponBuy and viewMyMark have no activity field, so these stored references are the
        // only way to detach their listeners.
        viewCouponBuy.setOnClickListener(null);
        viewCouponBuy = null;

        viewMyMark.setOnClickListener(null);
        viewMyMark = null;
    }
}
