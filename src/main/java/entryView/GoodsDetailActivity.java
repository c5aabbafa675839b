/*
 * Shows a product page inside a WebView built at runtime and adds coupon, share and
 * back-navigation behaviour around it. initViews reads the intent extras, then initWebView creates
 * the web view and, when a coupon price is given, a CouponDialog; loadSourcePage then passes the
 * web view and its two clients to AccountManager, so it must follow initWebView. Back presses
 * compare the query part of tagUrl and lastUrl to choose between stepping back in web history and
 * finishing. Sharing fetches content once through ApiClient and reuses it, and onDestroy tears the
 * web view down.
 */
package entryView;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.xg.bjkjby.R;

import entryView.base.BaseActivity;

import javaBean.ShareContentEntity;

import manage.NineApplication;

import api.ApiClient;
import cache.ConfigManager;
import common.AccountManager;
import common.CommonUtils;
import common.CommonUtils2;
import common.JsonConverter;
import common.ShareHelper;
import widget.CouponDialog;

public class GoodsDetailActivity extends BaseActivity implements
        View.OnClickListener, EntryConstants {
    @BindView(R.id.layout_detail_close)
    LinearLayout layout_close;
    @BindView(R.id.imageview_cursor)
    ImageView mImageViewCursor;
    @BindView(R.id.tv_integral_tips)
    TextView tv_integral_tips;
    @BindView(R.id.textview_title)
    TextView textview_title;

    public final int pageType = 1;

    private WebView webView = null;

    private String sourceId; //来源id
    private ShareContentEntity shareContent;//分享结果


    private String productId; //商品唯一标记
    String goodsPoint;//上个页面继续带过来的是否有积分

    //优惠券数据
    String couponUrl; //存储来源商品的优惠券连接
    int couponNum; //优惠券张数
    CouponDialog couponDialog; //优惠券弹出框
    /**
     * tagUrl, firstUrl and lastUrl are never assigned in this class; their package-private access
     * lets other types in the package set them, and onBackPressed reads them.
     */
    String tagUrl; //首次的连接网址
    String firstUrl; //首次的连接网址
    String lastUrl; //上一次的连接网址
    private String urlSeparator = "[?]";
    boolean hasLoaded = false;

    @Override
    protected void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);

        // For what 1, obj must be a JSON string; parsing it fills shareContent, so later share
        // taps show the dialog without a new request.
        if (msg.what == 1) {//商品分享
            String strContent = (String) msg.obj;
            shareContent = JsonConverter.parseObject(strContent, ShareContentEntity.class);
            ShareHelper.getInstance().showShareDialog(this, false, shareContent, null);
        }
    }

    @Override
    protected void initViews() {
        // Extras are read before initWebView and loadSourcePage, which use productId; a goodsPoint
        // that CommonUtils.isEmpty accepts, or exactly "0", leaves the tip hidden, while a value
        // such as "20" shows it and starts the slide.
        goodsPoint = getIntent().getStringExtra("goods_point");
        productId = getIntent().getStringExtra("_id");
        initWebView();
        loadSourcePage();
        initAnimation();

        if (!CommonUtils.isEmpty(goodsPoint) && !goodsPoint.equals("0")) {
            tv_integral_tips.setVisibility(View.VISIBLE);
            showIntegralTips();
        }
    }

    public void showIntegralTips() {
        // Slides the tip from 400 pixels left of its laid-out position back into place over 500
        // ms; translationX is in pixels, so the offset does not scale with screen density. Tapping
        // the tip replays it.
        ObjectAnimator animator = ObjectAnimator.ofFloat(tv_integral_tips, "translationX", new float[]{-400f, 0f});
        animator.addListener(new GoodsDetailAnimatorListener(this));
        animator.setDuration(500);
        animator.start();
    }

    private String parseUrlTag(String url) {
        if (CommonUtils.isEmpty(url)) {
            return null;
        }
        String[] tempArray = url.split(urlSeparator);
        String targetStr = tempArray[tempArray.length - 1];
        CommonUtils.log('i', "XG--->GoodsDetailActivity,url content=" + targetStr);
        return targetStr;
    }

    //判断两个url是否是同一个业务参数
    final boolean checkFirstUrl(String newUrl) {
        // Only the text after the last '?' is compared, so "a?id=5" and "b?id=5" match even though
        // host and path differ; false when either URL or either extracted part is empty.
        if (CommonUtils.isEmpty(tagUrl) || CommonUtils.isEmpty(newUrl)) {
            return false;
        }

        String[] tagTempArray = tagUrl.split(urlSeparator);
        String[] tempArray = newUrl.split(urlSeparator);
        String tagParams = tagTempArray[tagTempArray.length - 1];
        String params = tempArray[tempArray.length - 1];
        CommonUtils.log('i', "XG--->GoodsDetailActivity,checkFirstUrl,tagParams=" + tagParams + ",urlParams=" + params);
        if (!CommonUtils.isEmpty(tagParams) && !CommonUtils.isEmpty(params)) {
            return tagParams.equals(params);
        } else {
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!CommonUtils.isEmpty(tagUrl) && !CommonUtils.isEmpty(couponUrl) && couponDialog != null) {
            couponDialog.isShowing();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }

    private TranslateAnimation slideAnimation;

    /**
     * 初始化滑动动画
     */
    private void initAnimation() {
        // X moves from minus one of the view's own widths to zero and Y stays fixed, over 500 ms,
        // so a view using it enters from the left of its own position.
        slideAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                -1f, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF,
                0f);
        slideAnimation.setDuration(500);
    }


    private void initWebView() {
        Intent intent = getIntent();
        sourceId = intent.getStringExtra("source_id");
        // The extra key is read as "conpon_url", spelled that way; a sender using any other key
        // leaves couponUrl null.
        couponUrl = intent.getStringExtra("conpon_url");
        couponNum = intent.getIntExtra("coupon_num", 0);

        // A dialog is built only when coupon_num is above zero and coupon_price passes
        // CommonUtils2.isNumeric and parses above zero: coupon_num 2 with price "10" creates one,
        // price "0" does not. Otherwise couponDialog stays null and later null checks skip it.
        if (couponNum > 0) {
            String goodsPrice = getIntent().getStringExtra("goods_price");
            String couponPrice = getIntent().getStringExtra("coupon_price");
            if (CommonUtils2.isNumeric(couponPrice) && Integer.valueOf(couponPrice) > 0) {
                couponDialog = new CouponDialog(this, R.style.dialog_bg_dim_enabled, msgHandler, couponPrice, goodsPrice);
            }
        }

        // The web view is created in code and added to layout_webview at full size, with
        // JavaScript on and both clients attached; those clients come from field initializers that
        // ran when the activity was constructed.
        LinearLayout layout = (LinearLayout) findViewById(R.id.layout_webview);
        webView = new WebView(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.addView(webView, lp);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
    }


    /**
     * Stops and empties the web view, removes it from its parent before destroy, then nulls the
     * field so a later call skips that block; clearWebCache and AccountManager.destroy still run
     * on every call.
     */
    private void releaseWebView() {
        CommonUtils.clearWebCache();
        if (webView != null) {
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.freeMemory();
            webView.clearView();
            webView.destroyDrawingCache();
            webView.setFocusable(true);
            webView.clearHistory();
            webView.removeAllViews();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        AccountManager.destroy();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseWebView();
        // Resets the shared static NineApplication.userId when this screen is destroyed.
        NineApplication.userId = "";
    }

    @Override
    public void onBackPressed() {
        // Acts only while the web view has history. Without firstUrl or lastUrl it shows the close
        // bar and steps back; otherwise, if lastUrl carries the same query as tagUrl (tagUrl
        // "x?id=5", lastUrl "y?id=5"), the activity finishes, and any other query shows the close
        // bar and steps back.
        if (webView != null && webView.canGoBack()) {
            CommonUtils.log('i', "XG--->GoodsDetailActivity,onBackPressed,first url=" + firstUrl);
            if (CommonUtils.isEmpty(firstUrl) || CommonUtils.isEmpty(lastUrl)) { //第一次加载连接，没有任何的值
                layout_close.setVisibility(View.VISIBLE);
                webView.goBack();
            } else {
                if (parseUrlTag(tagUrl).equals(parseUrlTag(lastUrl))) {
                    this.finish();
                } else {
                    layout_close.setVisibility(View.VISIBLE);
                    webView.goBack();
                }
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * loadSourcePage passes these same instances to AccountManager, so the clients set on the web
     * view and those AccountManager receives are identical.
     */
    private WebViewClient webViewClient = new GoodsDetailWebViewClient(this);

    private WebChromeClient webChromeClient = new GoodsDetailChromeClient(this);

    private void loadSourcePage() {
        // The dialog receives couponUrl only when initWebView built it.
        if (couponNum > 0 && couponDialog != null) {
            couponDialog.setCouponUrl(couponUrl);
        }

        CommonUtils.log('i', "XG--->GoodsDetailActivity,source_id=" + sourceId + "----couponUrl" + couponUrl);
        // Loading is skipped if the web view was released or the activity is already finishing.
        if (webView != null && !isFinishing()) {
            AccountManager.loadPage(sourceId, this, webView, webViewClient, webChromeClient, productId);
        }
    }

    private void shareGoods() {
        // The first share asks ApiClient for the share row of sourceId; later taps reuse
        // shareContent once onHandleMessage has filled it.
        if (shareContent == null) {
            ApiClient.getShareRow(sourceId, new GoodIntroDataCallback(this));
        } else {
            ShareHelper.getInstance().showShareDialog(this, false, shareContent, null);
        }
    }


    /**
     * One handler serves five ids; the back button goes through onBackPressed so it follows the
     * same history rule as the device back key.
     */
    @OnClick({R.id.imageview_goods_share, R.id.layout_detail_close, R.id.imageview_back, R.id.imageview_cursor, R.id.tv_integral_tips})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.imageview_back:
                onBackPressed();
                break;
            case R.id.imageview_goods_share:
                shareGoods();
                break;
            case R.id.layout_detail_close:
                finish();
                break;
            case R.id.tv_integral_tips:
                showIntegralTips();
                break;
            case R.id.imageview_cursor:
                // Uses OpenType.Native when ConfigManager's client setting is on and OpenType.Auto
                // otherwise, then opens couponUrl for productId through AccountManager.
                OpenType mOpenType = ConfigManager.isCallTaobaoClient() ? OpenType.Native : OpenType.Auto;
                AccountManager.openTaobaoUrl(GoodsDetailActivity.this, couponUrl, mOpenType, productId, true);
                break;
        }
    }
}
