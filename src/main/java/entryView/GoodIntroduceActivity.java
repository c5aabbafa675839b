/*
 * Shows a goods detail screen for the source id passed in the launching Intent. It issues the
 * detail request and the recommendation-rows request back to back. The detail response fills the
 * price, coupon, shop and header area, choosing a video/image pager when a video URL exists and
 * the image banner otherwise, and loads either an H5 URL or inline HTML into the WebView. A scroll
 * listener switches the title bar between transparent and solid, depending on whether the
 * recommendation pager has reached the top. Favourites live in the local SaveBean table keyed by
 * source_id, and the badge count is re-read on resume and on handler message 2; onDestroy undoes
 * the listener, handler, WebView and animator state.
 */
package entryView;

import adapter.FragmentsAdapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import api.ApiClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.android.trade.model.OpenType;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xg.bjkjby.R;
import com.zhy.http.okhttp.callback.StringCallback;

import common.AccountManager;
import common.ActivityRouter;
import common.CommonUtils;
import common.JsonConverter;
import common.ShareHelper;
import common.StatisticsReporter;

import entryView.base.BaseActivity;

import fragment.ScrollImageFragment;
import fragment.VideoFragment;

import manage.AppCore;

import network.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import javaBean.DataEntity;
import javaBean.GoodsDetailInfoBean;
import javaBean.SaveBean;
import javaBean.ShareCodeGoodsInfo;
import javaBean.ShareContentEntity;
import javaBean.StatInfo;

import okhttp3.Call;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

import widget.MyViewPager;
import widget.XgDetailBanner;

/**
 * 商品详情页
 */
public class GoodIntroduceActivity extends BaseActivity implements View.OnClickListener, ScrollImageFragment.PageCallback {

    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_coupons_price)
    TextView tv_coupons_price;

    @BindView(R.id.tv_buy_price)
    TextView tv_buy_price;

    @BindView(R.id.tv_coupons_time)
    TextView tv_coupons_time;

    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.img_foot_top)
    ImageView img_foot_top;

    @BindView(R.id.imagebutton_share)
    ImageView imagebutton_share;

    @BindView(R.id.mMyWebView)
    WebView mMyWebView;

    @BindView(R.id.mBannerView)
    XgDetailBanner mBannerView;

    @BindView(R.id.img_shop)
    ImageView img_shop;

    @BindView(R.id.img_logo)
    ImageView img_logo;

    /**
     * Bound to the video_No view but used as the image-tab icon by both page listeners and as the
     * rotating target of playMarkAnimation.
     */
    @BindView(R.id.video_No)
    ImageView img_mark;

    @BindView(R.id.tv_sales_num)
    TextView tv_sales_num;

    @BindView(R.id.tv_mark_num)
    TextView tv_mark_num;

    @BindView(R.id.text_title)
    TextView text_title;

    @BindView(R.id.tv_original_prices)
    TextView tv_original_prices;

    @BindView(R.id.tv_source)
    TextView tv_source;

    @BindView(R.id.rl_coupon)
    RelativeLayout rl_coupon;

    @BindView(R.id.rl_mark)
    RelativeLayout rl_mark;

    @BindView(R.id.ll_bottoms)
    LinearLayout ll_bottoms;

    @BindView(R.id.tv_des_score)
    TextView tv_des_score;

    @BindView(R.id.tv_service_score)
    TextView tv_service_score;

    @BindView(R.id.tv_wuliu_score)
    TextView tv_wuliu_score;

    /**
     * Holds the after-coupon price text; it is only written in the coupon branch of
     * showGoodsDetail, so without a coupon it keeps whatever the layout gave it.
     */
    @BindView(R.id.tv_coupons_xia)
    TextView coupons_price;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.img_video)
    ImageView img_video;

    @BindView(R.id.tv_img)
    TextView tv_img;

    @BindView(R.id.tv_video)
    TextView tv_video;

    @BindView(R.id.rl_video)
    RelativeLayout rl_video;

    @BindView(R.id.rl_img)
    RelativeLayout rl_img;

    @BindView(R.id.rl_recommond)
    RelativeLayout rl_recommond;

    @BindView(R.id.tv_save)
    TextView tv_save;

    @BindView(R.id.tv_add)
    TextView tv_add;

    /**
     * Prefix label shown before the price, switched between the after-coupon wording and a bare
     * currency sign depending on is_coupon.
     */
    @BindView(R.id.tv_coupons_qian)
    TextView tv_coupons;

    @BindView(R.id.tv_buy)
    TextView tv_buy;

    @BindView(R.id.rl_botton_viedo_or_img)
    RelativeLayout rl_botton_viedo_or_img;

    @BindView(R.id.layout_title)
    RelativeLayout layout_title;

    @BindView(R.id.rl_video_content)
    RelativeLayout rl_video_content;

    /**
     * Its visible rectangle inside scrollView decides which title bar style the scroll listener
     * applies.
     */
    @BindView(R.id.recommond_viewpager)
    MyViewPager recommond_viewpager;

    @BindView(R.id.tagtablayout)
    SlidingTabLayout mPageTabs;

    /**
     * type is compared against TYPE_GOODS and TYPE_SHARE_CODE in the two buy handlers; TYPE_OTHER
     * matches neither case, so with no itemUrl such a click only reports the stat.
     */
    public final int TYPE_GOODS = 1;
    public final int TYPE_OTHER = 2;
    public final int TYPE_SHARE_CODE = 3;

    /**
     * Read from the "source_id" extra and passed to every ApiClient call in this class: detail,
     * recommend rows, share row and add-collect.
     */
    private String sourceId;
    /**
     * Set only when the detail reports is_url == 1 with a non-empty url; once set, both buy clicks
     * open it directly and skip the type routing.
     */
    private String itemUrl;
    /**
     * Each animation run replaces its field with a new set; the fields exist so onDestroy can
     * strip listeners from the latest instance.
     */
    AnimatorSet markAnimator;
    AnimatorSet addHideAnimator;
    AnimatorSet addShowAnimator;
    /**
     * Header image count from the last detail response, 0 when the list is null; used as the
     * denominator in onPageChanged.
     */
    int imageCount;
    /**
     * From the "goodsBean" extra; favourites are keyed by this object's source_id, not by
     * sourceId, so every favourite path is skipped when it is null.
     */
    private DataEntity goodsBean;
    /**
     * From the "goodsBean3" extra; only consulted when type is TYPE_SHARE_CODE.
     */
    private ShareCodeGoodsInfo.ResultEntity shareGoods;
    /**
     * May be null; when present its key and click_from are overwritten before each report, so the
     * same object is mutated on every buy click.
     */
    private StatInfo statInfo;
    /**
     * Read with getSerializableExtra and cast, so the extra must have been stored as a String or
     * the cast fails.
     */
    private String pid;
    private int type;

    /**
     * Built in setupRecommendPager over recommendFragments and recommendTitles, which must
     * therefore be filled before that call.
     */
    protected FragmentsAdapter recommendAdapter;
    protected List<String> recommendTitles = new ArrayList<>();
    protected List<Fragment> recommendFragments = new ArrayList<>();
    private ShareContentEntity shareContent;
    /**
     * 视频url
     */
    String videoUrl;

    List<DataEntity> recommendGoods = new ArrayList<>();
    List<DataEntity> hotGoods = new ArrayList<>();
    /**
     * Index 0 holds the video fragment and index 1 the header image fragment; the rl_video/rl_img
     * clicks and mainPageChangeListener rely on that order.
     */
    List<Fragment> detailFragments = new ArrayList<>();
    /**
     * Looked up with findViewById in initViews rather than bound, and only made visible when the
     * detail carries a video URL.
     */
    ViewPager mainViewPager;

    private ScrollImageFragment headerImageFragment;
    FragmentsAdapter detailPagerAdapter;

    /**
     * JSON of goodsBean computed in onResume; because onResume runs before any click, it is ready
     * when the favourite handler stores it in a new SaveBean.
     */
    private String saveValue;
    /**
     * Kept in a field so onDestroy can remove exactly the instance that initViews registered.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    /**
     * what 1 expects msg.obj to be the share JSON string, which is parsed and handed to the share
     * dialog; what 2, sent by the favourite toggle in onClick, refreshes the badge count.
     */
    @Override
    protected void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        switch (msg.what) {
            case 1:
                //分享内容
                shareContent = JsonConverter.parseObject((String) msg.obj, ShareContentEntity.class);
                ShareHelper.getInstance().showShareDialog(GoodIntroduceActivity.this, false,
                        shareContent, null);
                break;
            case 2:
                //更新收藏数量
                updateSaveCount();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initViews() {
        // Settings are applied first so the WebView is configured before loadGoodsDetail can
        // deliver content into it.
        initWebView();

        sourceId = getIntent().getStringExtra("source_id");
        goodsBean = (DataEntity) getIntent().getSerializableExtra("goodsBean");
        shareGoods = (ShareCodeGoodsInfo.ResultEntity) getIntent().getSerializableExtra("goodsBean3");
        statInfo = (StatInfo) getIntent().getSerializableExtra("statInfo");
        pid = (String) getIntent().getSerializableExtra("pid");
        // A missing extra defaults to 1, the value of TYPE_GOODS.
        type = getIntent().getIntExtra("type", 1);
        CommonUtils.log('i', "---------type===" + type);

        text_title.setText("");
        imagebutton_share.setVisibility(View.VISIBLE);
        imagebutton_share.setBackgroundResource(R.drawable.img_share_new);
        img_foot_top.setVisibility(View.VISIBLE);
        img_foot_top.setBackgroundResource(R.drawable.img_top_foot_);
        img_back.setBackgroundResource(R.drawable.img_back_new);
        // Alpha 0 makes the bar fully transparent, matching the not-at-top branch of the scroll
        // listener so the first scroll causes no visual jump.
        layout_title.setBackgroundColor(Color.argb(0, 255, 255, 255));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // rl_video_content, the banner and mainViewPager all take AppCore.apiType as their height,
        // so the video and image headers occupy the same space.
        layoutParams.height = AppCore.apiType;
        rl_video_content.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.height = AppCore.apiType;
        mBannerView.setLayoutParams(params);
        mBannerView.requestLayout();

        //标题栏滚动监听器
        scrollListener = new ViewTreeObserver.OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {
                Rect rect = new Rect();
                scrollView.getChildVisibleRect(recommond_viewpager, rect, null);
                // rect.top <= 0 说明推荐列表已滑到顶部
                if (rect.top <= 0) {
                    layout_title.setBackgroundColor(getResources().getColor(R.color.white));
                    text_title.setText("商品详情");
                    imagebutton_share.setBackgroundResource(R.drawable.img_share);
                    img_back.setBackgroundResource(R.drawable.img_back);
                    img_foot_top.setBackgroundResource(R.drawable.img_top_foot);
                } else {
                    // This branch runs on every scroll callback while the pager is below the top,
                    // so each one starts a fresh hide animation and replaces addHideAnimator.
                    restoreAddButton();
                    layout_title.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    text_title.setText("");
                    imagebutton_share.setBackgroundResource(R.drawable.img_share_new);
                    img_back.setBackgroundResource(R.drawable.img_back_new);
                    img_foot_top.setBackgroundResource(R.drawable.img_top_foot_);
                }
            }
        };
        // Registered on the scroll view's tree observer; onDestroy removes it with the same
        // instance.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        // showGoodsDetail uses mainViewPager, which is assigned just below; this order works
        // because the response callback arrives after initViews returns, not during this call.
        loadGoodsDetail();


        mainViewPager = (ViewPager) findViewById(R.id.viewpager);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) mainViewPager.getLayoutParams();
        params1.height = AppCore.apiType;
        mainViewPager.setLayoutParams(params1);
        // mainPageChangeListener is the listener attached here; it restyles the video and image
        // tabs when the header pager changes page.
        mainViewPager.addOnPageChangeListener(mainPageChangeListener);
        // Two fixed titles are appended on each initViews run; setupRecommendPager pairs them
        // positionally with recommendFragments.
        if (recommendTitles != null) {
            recommendTitles.add("相关推荐");
            recommendTitles.add("同类热销排行");
        }

    }

    /**
     * Refreshes the badge, rebuilds saveValue from goodsBean, and restyles the favourite button
     * from whether a row with this source_id exists; only the source_id column is selected because
     * only presence matters.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateSaveCount();
        if (goodsBean != null) {
            saveValue = JsonConverter.toJson(goodsBean);
            SaveBean saveBean = DataSupport.select("source_id").where("source_id = ?", goodsBean.getSource_id()).findFirst(SaveBean.class);
            if (saveBean != null) {
                rl_mark.setBackgroundResource(R.color.color_save);
                tv_save.setText("已收藏");
            } else {
                rl_mark.setBackgroundResource(R.color.color_unsave);
                tv_save.setText("加入收藏");
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_introduce;
    }

    /**
     * Wraps recommendFragments and recommendTitles in an adapter, binds the tab strip to the pager
     * when the tabs exist, and sets the offscreen limit to the adapter's count so every page stays
     * alive off screen.
     */
    public void setupRecommendPager(ViewPager.OnPageChangeListener recommondListener, final OnTabSelectListener tabSelectListener) {
        recommendAdapter = new FragmentsAdapter(getSupportFragmentManager(), recommendFragments, recommendTitles);
        recommond_viewpager.setAdapter(recommendAdapter);
        recommond_viewpager.addOnPageChangeListener(recommondListener);
        if (mPageTabs != null) {
            mPageTabs.setViewPager(recommond_viewpager);
            mPageTabs.setOnTabSelectListener(tabSelectListener);
            mPageTabs.setCurrentTab(0);
            mPageTabs.notifyDataSetChanged();
        }
        recommond_viewpager.setOffscreenPageLimit(recommendAdapter.getCount());

    }

    /**
     * Queries every SaveBean row up to three times; 0 rows hide the badge, 1 to 99 show the
     * number, and for example 120 rows show "99+".
     */
    public void updateSaveCount() {
        if (DataSupport.findAll(SaveBean.class).size() == 0) {
            tv_mark_num.setVisibility(View.GONE);
        } else {
            tv_mark_num.setVisibility(View.VISIBLE);
            if (DataSupport.findAll(SaveBean.class).size() > 99) {
                tv_mark_num.setText("99+");
            } else {
                tv_mark_num.setText(DataSupport.findAll(SaveBean.class).size() + "");
            }
        }
    }

    /**
     * 加载商品详情
     */
    public void loadGoodsDetail() {
        // Both requests use sourceId; a failed detail request shows a toast, while a failed
        // recommendation request or a JSON parse error in its response is ignored.
        CommonUtils.log('i', "返回的数据source_idss" + sourceId);
        ApiClient.getTbDetail(sourceId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(GoodIntroduceActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                CommonUtils.log('i', "返回的数据response" + response);
                showGoodsDetail(response);

            }
        });
        ApiClient.getRecommendRows(sourceId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    CommonUtils.log('i', "loadMore__" + response);
                    // The raw response is wrapped in a JSONObject and handed to
                    // GoodIntroRecommendCallback together with this activity.
                    new GoodIntroRecommendCallback(GoodIntroduceActivity.this).onJsonReceived(new JSONObject(response));
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Parses the detail JSON and returns early when parsing fails or result is null, leaving the
     * scroll view and bottom bar in their earlier visibility.
     */
    public void showGoodsDetail(String data) {
        GoodsDetailInfoBean detailInfoBean = JsonConverter.parseObject(data, GoodsDetailInfoBean.class);
        if (detailInfoBean == null || detailInfoBean.getResult() == null) {
            return;
        }
        // mMyWebView is null after releaseWebView, so a response arriving after onDestroy skips
        // the web content step.
        if (mMyWebView != null) {
            // An H5 URL is preferred; otherwise the result's content string is rendered as HTML
            // with a null base URL.
            if (!CommonUtils.isEmpty(detailInfoBean.getResult().getDetail_h5_url())) {
                loadWebUrl(detailInfoBean.getResult().getDetail_h5_url());
            } else {
                mMyWebView.loadDataWithBaseURL(null, detailInfoBean.getResult().getContent(), "text/html", "utf-8", null);
            }
        }
        GoodsDetailInfoBean.ResultBean.ShopBean shopBean = detailInfoBean.getResult().getShop();
        if (shopBean != null) {
            tv_des_score.setText(shopBean.getItem_score());
            tv_service_score.setText(shopBean.getService_score());
            tv_wuliu_score.setText(shopBean.getDelivery_score());
            tv_shop_name.setText(shopBean.getShop_title());
            ImageLoader.load(this, shopBean.getShop_logo(), R.drawable.img_shop_gray, R.drawable.img_shop_gray, img_shop);
            // Shop type selects the price prefix, source label, badge background and logo; any
            // value other than the checked literal falls to the else branch.
            if (shopBean.getShop_type().equals("tmall")) {
                tv_original_prices.setText("天猫价 ¥" + detailInfoBean.getResult().getOriginal_price());
                tv_source.setText("天猫");
                tv_source.setBackgroundResource(R.drawable.shape_tmall_bg);
                img_logo.setBackgroundResource(R.drawable.img_source_tmall);
            } else {
                tv_original_prices.setText("淘宝价 ¥" + detailInfoBean.getResult().getOriginal_price());
                tv_source.setText("淘宝");
                tv_source.setBackgroundResource(R.drawable.shape_taobao_bg);
                img_logo.setBackgroundResource(R.drawable.img_source_taobao);
            }
        }
        tv_title.setText(detailInfoBean.getResult().getTitle());

        scrollView.setVisibility(View.VISIBLE);
        ll_bottoms.setVisibility(View.VISIBLE);
        tv_add.setVisibility(View.VISIBLE);
        // is_coupon == 1 shows the coupon box with the coupon price and a "start-end" validity
        // range; any other value hides it. tv_buy_price gets the plain price either way.
        if (detailInfoBean.getResult().getIs_coupon() == 1) {
            tv_buy.setText("领券购买 ¥ ");
            tv_buy_price.setText(detailInfoBean.getResult().getPrice());
            rl_coupon.setVisibility(View.VISIBLE);
            tv_coupons.setText("券后价 ¥ ");
            coupons_price.setText(detailInfoBean.getResult().getCoupon().getCoupon_price());
            tv_coupons_time.setText("使用期限: " + detailInfoBean.getResult().getCoupon().getCoupon_start_date() + "-" + detailInfoBean.getResult().getCoupon().getCoupon_end_date());
        } else {
            tv_coupons.setText("¥ ");
            tv_buy.setText("立即购买 ¥ ");
            tv_buy_price.setText(detailInfoBean.getResult().getPrice());
            rl_coupon.setVisibility(View.GONE);
        }
        tv_coupons_price.setText(detailInfoBean.getResult().getPrice());
        tv_sales_num.setText("已售出" + detailInfoBean.getResult().getBuy_num() + "件");
        // With a null header image list the count is 0, so the page indicator would read e.g.
        // "1/0".
        imageCount = detailInfoBean.getResult().getHeader_imgs() != null ? detailInfoBean.getResult().getHeader_imgs().size() : 0;
        if (!CommonUtils.isEmpty(detailInfoBean.getResult().getIs_url() + "")) {
            // itemUrl changes only when is_url is 1 and the url is non-empty; otherwise it keeps
            // its previous value.
            if (detailInfoBean.getResult().getIs_url() == 1) {
                CommonUtils.log('i', "is_url---" + detailInfoBean.getResult().getIs_url());
                if (!CommonUtils.isEmpty(detailInfoBean.getResult().getUrl())) {
                    itemUrl = detailInfoBean.getResult().getUrl();
                }
            }
        }

        // A video URL switches to the pager, with the video fragment first and the header images
        // second, and shows the video/image switch bar; otherwise the banner is used.
        if (detailInfoBean.getResult() != null && detailInfoBean.getResult().getVideos() != null && !CommonUtils.isEmpty(detailInfoBean.getResult().getVideos().getUrl())) {
            mBannerView.setVisibility(View.GONE);
            mainViewPager.setVisibility(View.VISIBLE);
            videoUrl = detailInfoBean.getResult().getVideos().getUrl();
            detailFragments.add(new VideoFragment(detailInfoBean.getResult().getVideos().getUrl(), detailInfoBean.getResult().getVideos().getImg()));
            headerImageFragment = new ScrollImageFragment(detailInfoBean.getResult().getHeader_imgs());
            headerImageFragment.setCallback(this);
            detailFragments.add(headerImageFragment);
            detailPagerAdapter = new FragmentsAdapter(getSupportFragmentManager(), detailFragments, null);
            mainViewPager.setAdapter(detailPagerAdapter);
            rl_botton_viedo_or_img.setVisibility(View.VISIBLE);

        } else {
            mBannerView.setVisibility(View.VISIBLE);
            mainViewPager.setVisibility(View.GONE);
            rl_botton_viedo_or_img.setVisibility(View.GONE);
            if (detailInfoBean.getResult() != null && detailInfoBean.getResult().getHeader_imgs() != null && detailInfoBean.getResult().getHeader_imgs().size() > 0) {
                // One header image passes false to both a and b, and two or more pass true; an
                // empty or null list skips the banner load entirely.
                if (detailInfoBean.getResult().getHeader_imgs().size() <= 1) {
                    mBannerView.a(false);
                    mBannerView.b(false);
                } else {
                    mBannerView.a(true);
                    mBannerView.b(true);
                }
                // Posts BannerLoadTask on the banner with a 300 ms delay, carrying the parsed
                // detail.
                mBannerView.postDelayed(new BannerLoadTask(this, detailInfoBean), 300);
            }

        }

    }

    /**
     * Callback from ScrollImageFragment; with currentPos 2 and imageCount 5 the label reads "2/5"
     * and is forced to white.
     */
    @Override
    public void onPageChanged(int currentPos) {
        tv_img.setText(currentPos + "/" + imageCount);
        tv_img.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void onDestroy() {
        // Teardown order: scroll listener, pending handler work, WebView, then animator listeners.
        super.onDestroy();
        if (null != scrollView) {
            scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        }
        if (msgHandler != null) {
            // With a null token, Handler removes all pending callbacks and messages, including
            // those sent with no obj.
            msgHandler.removeCallbacksAndMessages(null);
        }

        // Nulls mMyWebView, which the null checks in showGoodsDetail and loadWebUrl then rely on.
        releaseWebView();

        // Listeners are removed and the fields cleared so the listener objects, which reach tv_add
        // through this activity, are dropped.
        if (markAnimator != null) {
            markAnimator.removeAllListeners();
            markAnimator = null;
        }
        if (addHideAnimator != null) {
            addHideAnimator.removeAllListeners();
            addHideAnimator = null;
        }
        if (addShowAnimator != null) {
            addShowAnimator.removeAllListeners();
            addShowAnimator = null;
        }
    }

    @Override
    @OnClick({R.id.imagebutton_share, R.id.rl_coupon, R.id.rl_mark, R.id.rl_video, R.id.rl_img, R.id.img_foot_top, R.id.rl_coupon_buy, R.id.rl_my_mark})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imagebutton_share:
                //分享
                ApiClient.getShareRow(sourceId, new GoodIntroDataCallback(GoodIntroduceActivity.this));
                break;
            case R.id.img_foot_top:
                //我的收藏
                Intent intent = new Intent(this, CollectionActivity.class)
                        .putExtra("from_other", 1);
                // An action-only broadcast with "action.select" and from_other=1 is sent, and the
                // intent carrying the same action and extra starts CollectionActivity.
                intent.setAction("action.select").putExtra("from_other", 1);
                sendBroadcast(new Intent("action.select").putExtra("from_other", 1));
                startActivity(intent);
                break;
            case R.id.rl_coupon:
                // rl_coupon and rl_coupon_buy run the same routing and differ only in click_from:
                // 1 here, 0 for rl_coupon_buy.
                if (statInfo != null) {
                    statInfo.setKey("goods_detail_click");
                    statInfo.setClick_from(1);
                    StatisticsReporter.reportStat(statInfo);
                }
                if (!CommonUtils.isEmpty(itemUrl)) {
                    // A detail-provided item URL takes priority and returns immediately, so
                    // goodsBean and shareGoods are not touched.
                    AccountManager.openTaobaoUrl(this, itemUrl, OpenType.Native, pid, true);
                    return;
                }
                switch (type) {
                    case TYPE_GOODS:
                        if (goodsBean != null) {
                            goodsBean.setFromDetail(true);
                            ActivityRouter.openGoodsItem(GoodIntroduceActivity.this, goodsBean, pid, statInfo);
                        }
                        break;
                    case TYPE_SHARE_CODE:
                        if (shareGoods != null) {
                            shareGoods.setFromDetail(true);
                            ActivityRouter.openShareCode(this, shareGoods, null, pid);
                        }
                        break;
                }
                break;
            case R.id.rl_coupon_buy:
                if (statInfo != null) {
                    statInfo.setKey("goods_detail_click");
                    statInfo.setClick_from(0);
                    StatisticsReporter.reportStat(statInfo);
                }
                if (!CommonUtils.isEmpty(itemUrl)) {
                    AccountManager.openTaobaoUrl(this, itemUrl, OpenType.Native, pid, true);
                    return;
                }
                switch (type) {
                    case TYPE_GOODS:
                        if (goodsBean != null) {
                            goodsBean.setFromDetail(true);
                            ActivityRouter.openGoodsItem(GoodIntroduceActivity.this, goodsBean, pid, statInfo);
                        }
                        break;
                    case TYPE_SHARE_CODE:
                        if (shareGoods != null) {
                            shareGoods.setFromDetail(true);
                            ActivityRouter.openShareCode(this, shareGoods, null, pid);
                        }
                        break;
                }

                break;
            case R.id.rl_my_mark:
                //我的收藏
                Intent intent2 = new Intent(this, CollectionActivity.class);
                Intent intent1 = new Intent("action.select");
                intent1.setAction("action.select").putExtra("from_other", 0);
                sendBroadcast(intent1);
                startActivity(intent2);
                break;
            case R.id.rl_mark:
                //加入收藏
                if (goodsBean != null) {
                    // Toggle: no stored row means add, and a found row means remove; the lookup
                    // uses goodsBean's source_id.
                    SaveBean saveBea1 = DataSupport.select("source_id").where("source_id = ?", goodsBean.getSource_id()).findFirst(SaveBean.class);
                    if (saveBea1 == null) {
                        SaveBean saveBean = new SaveBean();
                        // saveValue was built in onResume from the same goodsBean.
                        saveBean.setSaveValue(saveValue);
                        saveBean.setSaveTime(System.currentTimeMillis());
                        saveBean.setSource_id(goodsBean.getSource_id());
                        saveBean.save();
                        Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
                        rl_mark.setBackgroundResource(R.color.color_save);
                        tv_save.setText("已收藏");
                        //添加收藏
                        ApiClient.addCollect(sourceId, new EmptyGoodIntroCallback(GoodIntroduceActivity.this));
                        animateAddButton();
                    } else {
                        // Deletes every row with this source_id, so duplicate rows are all removed
                        // at once.
                        DataSupport.deleteAll(SaveBean.class, "source_id = ? ", goodsBean.getSource_id());
                        rl_mark.setBackgroundResource(R.color.color_unsave);
                        tv_save.setText("加入收藏");
                        Toast.makeText(this, "取消收藏", Toast.LENGTH_SHORT).show();
                    }
                    if (msgHandler != null) {
                        // Sent on both add and remove so onHandleMessage calls updateSaveCount and
                        // the badge reflects the new row count.
                        msgHandler.sendEmptyMessage(2);
                    }

                }

                break;
            case R.id.rl_video:
                if (mainViewPager != null) {
                    mainViewPager.setCurrentItem(0);
                }
                break;
            case R.id.rl_img:
                if (mainViewPager != null) {
                    mainViewPager.setCurrentItem(1);
                }

                break;
            default:
                break;
        }

    }

    /**
     * Moves tv_add up 300 px and left by half of 30% of AppCore.apiType while shrinking it to 0.8
     * over 500 ms; HeaderLayoutListener keeps it visible at the end.
     */
    private void animateAddButton() {
        double apiType = Double.valueOf(AppCore.apiType);

        // Integer math before widening: apiType 1000 gives (int)300.0 = 300, negated to -300, then
        // -300/2 = -150, so rotationX is -150f.
        float rotationX = -(int) (apiType * 0.3) / 2;
        float rotationY = -300f;
        tv_add.setVisibility(View.VISIBLE);
        ObjectAnimator controlBarAnimator3D_scale_x = ObjectAnimator.ofFloat(tv_add, "scaleX", 1f, 0.9f, 0.8f);
        ObjectAnimator controlBarAnimator3D_scale_y = ObjectAnimator.ofFloat(tv_add, "scaleY", 1f, 0.9f, 0.8f);
        ObjectAnimator controlBarAnimator3D_rotation_x = ObjectAnimator.ofFloat(tv_add, "translationX", 0f, rotationX);
        ObjectAnimator controlBarAnimator3D_rotation_y = ObjectAnimator.ofFloat(tv_add, "translationY", 0f, rotationY);

        // 移动和缩放一起
        addShowAnimator = new AnimatorSet();
        addShowAnimator.playTogether(controlBarAnimator3D_scale_x, controlBarAnimator3D_scale_y, controlBarAnimator3D_rotation_x, controlBarAnimator3D_rotation_y);
        addShowAnimator.setDuration(500);
        addShowAnimator.addListener(new HeaderLayoutListener());
        addShowAnimator.start();
    }

    /**
     * 收回 tv_add 的动画
     */
    public void restoreAddButton() {
        double apiType = Double.valueOf(AppCore.apiType);
        float rotationY = -300f;
        int offsetX = -(int) (apiType * 0.3);
        ObjectAnimator controlBarAnimator3D_scale_x = ObjectAnimator.ofFloat(tv_add, "scaleX", 0.7f, 0.6f);
        ObjectAnimator controlBarAnimator3D_scale_y = ObjectAnimator.ofFloat(tv_add, "scaleY", 0.7f, 0.6f);
        // With apiType 1000 and a 200 px wide tv_add, offsetX is -300, so x goes from -150 to -300
        // - 100 = -400; both divisions are integer divisions.
        ObjectAnimator controlBarAnimator3D_rotation_x = ObjectAnimator.ofFloat(tv_add, "translationX", offsetX / 2, offsetX - tv_add.getWidth() / 2);
        ObjectAnimator controlBarAnimator3D_rotation_y = ObjectAnimator.ofFloat(tv_add, "translationY", rotationY, 0.0f);

        // 移动和缩放一起
        addHideAnimator = new AnimatorSet();
        addHideAnimator.playTogether(controlBarAnimator3D_scale_x, controlBarAnimator3D_scale_y, controlBarAnimator3D_rotation_x, controlBarAnimator3D_rotation_y);
        addHideAnimator.setDuration(200);
        addHideAnimator.addListener(new StickyLayoutListener());
        addHideAnimator.start();
    }

    /**
     * Shakes img_mark by ±20 degrees, alternating every tenth of the run, while the badge pulses
     * to 1.3 scale and back; at 500 ms each swing lasts 50 ms.
     */
    public void playMarkAnimation() {

        Keyframe kf0 = Keyframe.ofFloat(0f, 0);
        Keyframe kf1 = Keyframe.ofFloat(.1f, -20f);
        Keyframe kf2 = Keyframe.ofFloat(.2f, 20f);
        Keyframe kf3 = Keyframe.ofFloat(.3f, -20f);
        Keyframe kf4 = Keyframe.ofFloat(.4f, 20f);
        Keyframe kf5 = Keyframe.ofFloat(.5f, -20f);
        Keyframe kf6 = Keyframe.ofFloat(.6f, 20f);
        Keyframe kf7 = Keyframe.ofFloat(.7f, -20f);
        Keyframe kf8 = Keyframe.ofFloat(.8f, 20f);
        Keyframe kf9 = Keyframe.ofFloat(.9f, -20f);
        Keyframe kf10 = Keyframe.ofFloat(1f, 0);
        PropertyValuesHolder pvhRotation = PropertyValuesHolder.ofKeyframe("rotation", kf0, kf1, kf2, kf3, kf4, kf5, kf6, kf7, kf8, kf9, kf10);
        ObjectAnimator markAnimator3D_rotation = ObjectAnimator.ofPropertyValuesHolder(img_mark, pvhRotation);

        ObjectAnimator markAnimator3D_rotation_next = ObjectAnimator.ofFloat(tv_mark_num, "scaleX", 1.0f, 1.3f, 1.0f);
        ObjectAnimator markAnimator3D_rotation_nextX = ObjectAnimator.ofFloat(tv_mark_num, "scaleY", 1.0f, 1.3f, 1.0f);

        // 旋转和缩放一起
        markAnimator = new AnimatorSet();
        markAnimator.playTogether(markAnimator3D_rotation, markAnimator3D_rotation_next, markAnimator3D_rotation_nextX);
        markAnimator.setDuration(500);
        markAnimator.start();


    }

    /**
     * Styles the tab icons and text colours like mainPageChangeListener, but without the
     * rl_video/rl_img background colours.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            switch (i) {
                case 0:
                    img_video.setBackgroundResource(R.drawable.video_blue);
                    img_mark.setBackgroundResource(R.drawable.video_gray);
                    img_video.setVisibility(View.VISIBLE);
                    tv_video.setTextColor(getResources().getColor(R.color.blue_main));
                    tv_img.setTextColor(getResources().getColor(R.color.video_gray));
                    break;
                case 1:
                    img_video.setBackgroundResource(R.drawable.img_video);
                    img_mark.setBackgroundResource(R.drawable.img_blue);
                    img_video.setVisibility(View.VISIBLE);
                    tv_video.setTextColor(getResources().getColor(R.color.video_gray));
                    tv_img.setTextColor(getResources().getColor(R.color.blue_main));
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * Both callbacks are empty, so passing this to setupRecommendPager adds no behaviour on tab
     * selection.
     */
    OnTabSelectListener tabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {

        }

        @Override
        public void onTabReselect(int position) {

        }
    };

    /**
     * Attached to addShowAnimator: tv_add stays visible when the show animation ends.
     */
    private class HeaderLayoutListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator arg0) {

        }

        @Override
        public void onAnimationEnd(Animator arg0) {
            tv_add.setVisibility(View.VISIBLE);

        }

        @Override
        public void onAnimationCancel(Animator arg0) {

        }

        @Override
        public void onAnimationRepeat(Animator arg0) {
           tv_add.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Attached to addHideAnimator: tv_add turns INVISIBLE only on normal end, so a cancelled hide
     * leaves it as it was.
     */
    private class StickyLayoutListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator arg0) {

        }

        @Override
        public void onAnimationEnd(Animator arg0) {
            tv_add.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationCancel(Animator arg0) {
        }

        @Override
        public void onAnimationRepeat(Animator arg0) {

        }

    }

    // 视频/图片切换时更新底部标签
    private ViewPager.OnPageChangeListener mainPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        // Position 0 highlights the video tab and position 1 the image tab; other positions change
        // nothing.
        @Override
        public void onPageSelected(int i) {
            switch (i) {
                case 0:
                    rl_video.setBackgroundColor(getResources().getColor(R.color.white));
                    rl_img.setBackgroundColor(getResources().getColor(R.color.video_white));
                    img_video.setVisibility(View.VISIBLE);
                    img_video.setBackgroundResource(R.drawable.video_blue);
                    img_mark.setBackgroundResource(R.drawable.video_gray);
                    tv_video.setTextColor(getResources().getColor(R.color.blue_main));
                    tv_img.setTextColor(getResources().getColor(R.color.video_gray));
                    break;
                case 1:
                    rl_video.setBackgroundColor(getResources().getColor(R.color.video_white));
                    rl_img.setBackgroundColor(getResources().getColor(R.color.white));
                    img_video.setVisibility(View.VISIBLE);
                    img_mark.setBackgroundResource(R.drawable.img_blue);
                    img_video.setBackgroundResource(R.drawable.img_video);
                    tv_video.setTextColor(getResources().getColor(R.color.video_gray));
                    tv_img.setTextColor(getResources().getColor(R.color.blue_main));

                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * Installs a WebViewClient so page navigation stays inside this WebView, sends downloads to an
     * ACTION_VIEW intent, then loads the URL; the progress and finish overrides only call super.
     */
    private void loadWebUrl(String url) {
        if (mMyWebView == null) {
            return;
        }
        mMyWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        mMyWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
            }
        });
        mMyWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

        });

        mMyWebView.loadUrl(url);
    }

    private void initWebView() {
        if (mMyWebView != null) {

            // Password and form-data saving are off, and page zoom support is disabled.
            mMyWebView.getSettings().setSavePassword(false);
            mMyWebView.getSettings().setSaveFormData(false);

            mMyWebView.getSettings().setSupportZoom(false);
            mMyWebView.getSettings().setBuiltInZoomControls(false);

            mMyWebView.getSettings().setDomStorageEnabled(true);
            // The app cache is capped at 8 * 1024 * 1024 = 8388608 bytes and stored under the
            // app's cache directory, while the cache mode below makes loads skip the cache.
            mMyWebView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
            String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
            mMyWebView.getSettings().setAppCachePath(appCachePath);
            mMyWebView.getSettings().setAllowFileAccess(false);
            mMyWebView.getSettings().setAppCacheEnabled(true);

            mMyWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            mMyWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); // load online by default

            mMyWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            mMyWebView.getSettings().setJavaScriptEnabled(true);
            (mMyWebView.getSettings()).setBuiltInZoomControls(true);

            mMyWebView.getSettings().setUseWideViewPort(true);
            mMyWebView.getSettings().setLoadWithOverviewMode(true);

            applyWebSettings(mMyWebView);
        }

    }

    /**
     * Repeats the JavaScript and viewport settings, hides zoom buttons when SDK_INT is strictly
     * above Honeycomb, and on KitKat or later ties WebView debugging to the app's FLAG_DEBUGGABLE
     * bit.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void applyWebSettings(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        // 支持JavaScript
        webSettings.setJavaScriptEnabled(true);

        // 支持缩放到所覆盖的屏幕大小
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setDisplayZoomControls(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            witchOnDebugging((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }

    }

    /**
     * setWebContentsDebuggingEnabled is static, so it applies to every WebView in the process, not
     * just mMyWebView.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void witchOnDebugging(boolean on) {
        WebView.setWebContentsDebuggingEnabled(on);
    }


    /**
     * 移除WebView
     */
    private void releaseWebView() {
        if (mMyWebView != null) {
            mMyWebView.stopLoading();
            mMyWebView.getSettings().setJavaScriptEnabled(false);

            //noinspection deprecation
            mMyWebView.freeMemory();

            mMyWebView.clearView();

            mMyWebView.destroyDrawingCache();
            mMyWebView.setFocusable(true);
            mMyWebView.clearHistory();
            mMyWebView.removeAllViews();
            mMyWebView.destroy();
            mMyWebView = null;
        }
    }


}
