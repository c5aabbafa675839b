/*
 * Shows a sheet of share platforms and sends the app, a campaign (activity) or a goods item to QQ,
 * QQ Zone, WeChat friends or WeChat Moments. onCreate reads the intent flags to pick the mode,
 * fills the notice texts and binds the platform grid to ShareItemClickListener. Each shareTo*
 * method picks a title, summary, image and target link for the mode, with app first, then
 * activity, then goods, and logs an analytics event. It then hands off to the QQ SDK through
 * runnables posted to its main handler, or to WXEntryActivity. QQ results return through
 * onActivityResult to the two listeners, and handleMessage closes progress dialogs, records
 * success events and finishes; finish reports RESULT_OK only when shareSucceeded is true.
 */
package entryView;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.share.QQShare;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.xg.bjkjby.R;
import com.xg.bjkjby.wxapi.WXEntryActivity;

import java.util.ArrayList;

import cache.LoadingDialog;
import common.ActivityRouter;
import common.CommonUtils;
import javaBean.GoodsDetail;
import javaBean.ViewFinder;

import manage.AppCore;
import manage.NineApplication;
import network.ApiRequest;
import network.RequestParams;
import sharing.AnalyticsTracker;
import sharing.AuthStorage;
import sharing.QqShareHelper;
import sharing.ShareSettings;
import sharing.ShareSettingsStore;

/**
 * 分享页面
 *
 */
public class ShareActivity extends CommonActivity implements View.OnClickListener, EntryConstants,
        EntryViewListener {

    /**
     * Grid of platform icons; its item clicks go to ShareItemClickListener.
     */
    private GridView platformGrid;

    /**
     * Static, so it is shared by every ShareActivity instance; initQqAuth creates it once and
     * onDestroy leaves it in place.
     */
    public static com.tencent.connect.auth.QQAuth qqAuth = null;
    /**
     * Static holder filled from AuthStorage the first time qqAuth is created.
     */
    private static AuthStorage.AuthInfo authInfo = null;

    /**
     * Created on first use by initTencent and released, but not nulled, in onDestroy.
     */
    Tencent tencent = null;

    /**
     * These two listeners receive QQ and QQ Zone results from Tencent.onActivityResultData in
     * onActivityResult.
     */
    IUiListener qqListener = new ShareQqListener(this);
    IUiListener qzoneListener = new ShareQzoneListener(this);

    /**
     * Taken from NineApplication in onCreate. It is null when no goods item is set, and onCreate
     * closes the screen in that case unless app or activity mode is on.
     */
    private GoodsDetail goodsDetail = null;

    /** QQ 分享助手类 */
    private QqShareHelper shareHelper = null;

    /** 共享设置 */
    private ShareSettings shareConfig = null;

    /** 平台Adapter */
    private PlatformAdapter platformAdapter = null;

    /** 分享是否成功 */
    boolean shareSucceeded = false;

    /** 判断是否要分享app */
    private boolean shareApp = false;

    /** 判断是否要分销商品 */
    private boolean saleGoods = false;

    /** 是否分享活动 */
    private boolean shareAct = false;

    /** 是否要分享商品 */
    private boolean shareGoods = false;

    /** 分享抬头（活动有效） */
    private String shareTitle = null;

    /** 分享内容（活动有效） */
    private String shareContent = null;

    /** 分享图片（活动有效） */
    private String shareImg = null;

    /** 分享链接（活动有效） */
    private String shareUrl = null;

    /** 调用的QQ包名 */
    String qqPackage = "com.tencent.mobileqq";

    /** QQ API */
    private QQShare qqShare = null;

    /**
     * Passed as "cflag" to both QQ and QQ Zone. sendQzoneShare ORs in bit 1 for an app share and
     * never clears it, so it goes from 0 to 1 and a later QQ share from the same screen also sends
     * 1.
     */
    private int shareFlags = 0;

    /**
     * msg.what values 51 and 52 match the dialog ids built in onCreateDialog: 51 is the QQ waiting
     * dialog and 52 the general waiting dialog.
     */
    @Override
    protected void handleMessage(final Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
        // Cases 51 and 52 both close the QQ dialog and finish without a toast; only 54 shows the
        // failure toast.
        case 51: {
            removeDialog(51);
            finish();
            break;
        }
        case 52: {
            removeDialog(51);
            finish();
            break;
        }
        case 54: {
            removeDialog(51);
            CommonUtils.showToast(this, getString(R.string.str_share_failed));
            finish();
            break;
        }
        // WeChat result. "share_type" true means Moments and false means friend, and
        // "content_type" 1 is app and 2 is goods. Success events and the toast need arg1 == 1; the
        // screen finishes either way.
        case 57: {
            removeDialog(52);
            Bundle b = msg.getData();
            boolean wxCircle = b.getBoolean("share_type");
            int type = b.getInt("content_type");

            if (msg.arg1 == 1) {
                if (wxCircle) {
                    if (type == 1) {// app
                        AnalyticsTracker
                                .trackEvent(getApplicationContext(), "event_id_share_app_wx_circle_success");
                    } else if (type == 2) {// goods
                        AnalyticsTracker.trackEvent(getApplicationContext(), "event_id_share_goods_wx_circle_success");
                    }
                } else {

                    if (type == 1) {// app
                        AnalyticsTracker
                                .trackEvent(getApplicationContext(), "event_id_share_app_wx_friend_success");
                    } else if (type == 2) {// goods
                        AnalyticsTracker
                                .trackEvent(getApplicationContext(), "event_id_share_goods_wx_friend_success");
                    }
                }
                CommonUtils.showToast(this, getString(R.string.str_share_success));
            }
            finish();
            break;
        }
        // Only closes the general dialog and leaves the screen open.
        case 58: {
            removeDialog(52);
            break;
        }
        // Cases 65 and 66 are QQ successes for goods and app, and 60 and 59 are QQ Zone successes
        // for app and goods. Each tracks its event, shows the success toast and finishes.
        case 65: {
            removeDialog(51);
            // 统计QQ分享数据
            AnalyticsTracker.trackEvent(getApplicationContext(), "event_id_share_goods_qq_success");
            CommonUtils.showToast(this, getString(R.string.str_share_success));
            finish();
            break;
        }
        case 66: {
            removeDialog(51);
            // 统计QQ分享数据
            AnalyticsTracker.trackEvent(getApplicationContext(), "event_id_share_app_qq_success");
            CommonUtils.showToast(this, getString(R.string.str_share_success));
            finish();
            break;
        }
        case 60: {
            removeDialog(51);
            // 统计QQ空间分享数据
            AnalyticsTracker.trackEvent(getApplicationContext(), "event_id_share_app_qzone_success");
            CommonUtils.showToast(this, getString(R.string.str_share_success));
            finish();
            break;
        }
        case 59: {
            removeDialog(51);
            // 统计QQ空间分享数据
            AnalyticsTracker.trackEvent(getApplicationContext(), "event_id_share_goods_qzone_success");
            CommonUtils.showToast(this, getString(R.string.str_share_success));
            finish();
            break;
        }
        default: {
            break;
        }
        }
    }

    /**
     * Skips showDialog once the activity is finishing, so no dialog is opened on a screen that is
     * going away.
     */
    public void showDialogSafely(int id) {
        if (!isFinishing()) showDialog(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_share);

        // Every share method reads this without a null check, so ShareSettingsStore.settings must
        // be filled before this screen starts.
        shareConfig = ShareSettingsStore.settings;

        Intent param = getIntent();
        shareApp = param.getBooleanExtra("KEY_SHARE_APP", false);
        shareGoods = param.getBooleanExtra("KEY_SHARE_GOODS", false);
        saleGoods = param.getBooleanExtra("KEY_SALE_GOODS", false);
        String title = param.getStringExtra("KEY_SHOW_TITLE");
        String content = param.getStringExtra("KEY_SHOW_NOTICE");
        shareAct = param.getBooleanExtra("KEY_SHARE_ACT", false);

        // The four activity fields are read only when KEY_SHARE_ACT is true; otherwise they stay
        // null.
        if (shareAct) {
            shareTitle = param.getStringExtra("KEY_SHARE_TITLE");
            shareContent = param.getStringExtra("KEY_SHARE_CONTENT");
            shareImg = param.getStringExtra("KEY_SHARE_IMG");
            shareUrl = param.getStringExtra("KEY_SHARE_URL");
        }

        goodsDetail = ((NineApplication) getApplication()).getGoodsDetail();

        // With neither app nor activity mode, a goods item is required. KEY_SHARE_GOODS or
        // KEY_SALE_GOODS alone with no goods in NineApplication still closes the screen before any
        // view is set up.
        if (!shareApp && !shareAct && null == goodsDetail) {
            finish();

            return;
        }

        ((RelativeLayout) findViewById(R.id.share_root)).setOnClickListener(this);

        TextView btnCancel = ViewFinder.find(this, R.id.btn_share_cancel);
        TextView tvShareNotice1 = ViewFinder.find(this, R.id.text_share_notice1);
        TextView tvShareNotice2 = ViewFinder.find(this, R.id.text_share_notice2);

        btnCancel.setOnClickListener(this);

        // Notice texts follow the same order as the share methods: app, then activity or resale,
        // then plain goods. In the activity/resale branch the title is only logged and the HTML
        // content is shown as rendered text.
        if (shareApp) {
            CommonUtils.log('i', "APP--->share app title=" + shareConfig.appTitle);
            tvShareNotice1.setText(getString(R.string.str_share_app_content1));
            tvShareNotice1.setVisibility(View.VISIBLE);
            tvShareNotice2.setText(getString(R.string.str_share_goods_content2));
            tvShareNotice2.setVisibility(View.VISIBLE);
            btnCancel.setText(R.string.str_share_app_refuse);
        } else if (shareAct || saleGoods) {// 分享活动或分销商品
            CommonUtils.log('i', "APP--->share goods title=" + Html.fromHtml(title).toString());
            tvShareNotice1.setVisibility(View.VISIBLE);
            tvShareNotice1.setText(Html.fromHtml(content));

        } else if (shareGoods) {// 分享商品
            tvShareNotice1.setText(getString(R.string.str_share_goods_content1));
            tvShareNotice1.setVisibility(View.VISIBLE);
            tvShareNotice2.setText(getString(R.string.str_share_goods_content2));
            tvShareNotice2.setVisibility(View.VISIBLE);

        }

        platformGrid = ViewFinder.find(this, R.id.gridview_platform);
        // shareItems gives one {icon, text} resource pair per platform.
        platformAdapter = new PlatformAdapter(getApplicationContext(), shareItems);
        platformGrid.setAdapter(platformAdapter);
        platformGrid.setOnItemClickListener(new ShareItemClickListener(this));

    }

    /**
     * 上报后台统计分享信息
     * 
     * @param platform 分享平台
     */
    void reportShareStatistics(final String platform) {

        // KEY_SHARE_FROM defaults to 1 here, while the share methods read it with a default of 0.
        Intent intent = getIntent();
        String goods_id = intent.getStringExtra("KEY_GOODS_ID");
        String regiment_id = intent.getStringExtra("KEY_REGIMENT_ID");
        int shareFrom = intent.getIntExtra("KEY_SHARE_FROM", 1);

        CommonUtils.log('i', "APP--->ReqShareStatistics,goods_id=" + goods_id + ",regiment_id=" + regiment_id);

        String source = intent.getStringExtra("KEY_SOURCE");
        String sourceid = intent.getStringExtra("KEY_SOURCE_ID");

        // Source "4" with a source id sends the p10001 stat instead. The share statistics request
        // is then not sent.
        if (!CommonUtils.isEmpty(source) && !CommonUtils.isEmpty(sourceid) && source.equals("4")) {
            ActivityRouter.sendStat("p10001", sourceid);
            return;
        }

        String params = CommonUtils.buildShareParams(platform, goods_id, regiment_id, String.valueOf(shareFrom));

        ApiRequest reqShareStatistics = new ApiRequest(32, "http://api.mall.shop.example/stat/statShare?", params,
                this);
        AppCore.sendRequest(reqShareStatistics, new ShareNetworkCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        CommonUtils.log('i', "APP--->wx,ShareActivity,onResume");
    }

    @Override
    public void onBackPressed() {

        // Goods mode leaves without a cancel event. The cancel button also routes here, so it
        // records the same events.
        if (shareApp) {
            AnalyticsTracker.trackEvent(this.getApplicationContext(), "ed_share_app_cancel");
        } else if (shareAct) {
            AnalyticsTracker.trackEvent(this.getApplicationContext(), "ed_share_act_cancel");
        }

        finish();

    }

    @Override
    public void finish() {
        // Every exit, including back, outside taps and handleMessage, goes through this override,
        // so the caller always gets a result code.
        setResult(shareSucceeded ? RESULT_OK : RESULT_CANCELED);
        super.finish();
    }

    /**
     * 构建分享URL，针对不同分享平台加上相关信息
     *
     * @param type 分享类型(stype)
     * @param from 来源标识: QQ为"0", QQ空间为"1", 微信好友为"2", 微信朋友圈为"3"
     *
     * @return 带有分享信息的URL
     */
    private String buildShareUrl(final int type, final String from) {
        // Returns an empty URL while LoadingDialog.config is null, so the share then goes out
        // with an empty target link.
        if (null == LoadingDialog.config) { return "";}
        // stype/jfrom pairs used by the callers: QQ (3,"0"), QQ Zone (2,"1"), WeChat friend
        // (2,"2"), Moments (1,"3"). Activity mode never calls this and uses shareUrl as given.
        StringBuilder builder = new StringBuilder(100);

        // 判断是否分享app
        if (shareApp) {
            // The app branch does not read goodsDetail, so app mode works with no goods item.
            builder.append("http://app.shop.example/index.php?/appApi/redirect");
            builder.append("?device=android&appid=");
            builder.append("YOUR_QQ_APP_ID");
            builder.append("&shareApp=1");
            builder.append("&pkg=");
            builder.append(CommonUtils.packageName);
        } else {
            // onCreate makes sure goodsDetail is non-null here, since this branch runs only
            // outside app and activity mode.
            builder.append(goodsDetail.webUrl);

            // Example: webUrl "…/item" gives "…/item?&jfrom=0&device=…", and "…/item?id=5" gives
            // "…/item?id=5&jfrom=0…". RequestParams.commonParams() and "&stype=3" follow.
            if (!goodsDetail.webUrl.contains("?")) {
                builder.append("?");
            }

            builder.append("&jfrom=" + from + "&device=android&appid=");
            builder.append("YOUR_QQ_APP_ID");
            builder.append("&pid=");
            builder.append(goodsDetail.pid);
            builder.append(RequestParams.commonParams());
        }

        builder.append("&stype=").append(type);
        return builder.toString();
    }

    /**
     * 设置需要替换的CDATA标签内容
     * 
     * @param data 待替换的数据
     * @param defStr 默认分享数据
     * @return 替换后的数据
     */
    private String fillTemplate(final String data, final String defStr) {
        // Any missing template or goods field returns defStr unchanged, so callers fall back to
        // the raw goods title or content.
        if (null == goodsDetail || CommonUtils.isEmpty(data) || CommonUtils.isEmpty(goodsDetail.title)
                || CommonUtils.isEmpty(goodsDetail.price) || CommonUtils.isEmpty(goodsDetail.content)) { return defStr; }

        // replace substitutes the placeholders literally with the goods values. The final
        // fromHtml strips any markup left in the result.
        String result = data.replace("<title>", goodsDetail.title);
        // Example: template "<title> only <price>" with title "Tea" and price "9.9" becomes "Tea
        // only 9.9".
        result = result.replace("<price>", goodsDetail.price);
        result = result.replace("<editor>", goodsDetail.content);
        return Html.fromHtml(result).toString();
    }

    /**
     * 分享到QQ
     */
    void shareToQq(final Activity activity) {
        // Created once per screen with the activity's handler and released in onDestroy.
        if (null == shareHelper) {
            shareHelper = new QqShareHelper(ShareActivity.this, handler);
        }
        String title = null;
        String summary = null;
        String targetUrl = null;
        String imageUrl = null;
        // 1 for app, 0 for activity and 2 for goods; ShareQqRunnable receives it with the bundle.
        int type = 0;// 分享内容类型

        String shareEventId = null;

        // 判断是否分享app
        if (shareApp) {
            title = shareConfig.appShortTitle;
            summary = shareConfig.appText;
            imageUrl = shareConfig.appIconUrl;
            targetUrl = buildShareUrl(3, "0");
            type = 1;

            shareEventId = "ed_share_app_qq";
        } else if (shareAct) {// 分享活动
            title = shareTitle;
            summary = shareContent;
            imageUrl = shareImg;
            targetUrl = shareUrl;
            type = 0;

            shareEventId = "ed_share_act_qq";
        } else if (shareGoods) {
            // 填充要分享出去的数据信息
            // 1.获取分享信息模板
            title = fillTemplate(shareConfig.goodsTitle, goodsDetail.title);
            summary = fillTemplate(shareConfig.goodsEditor, goodsDetail.content);
            imageUrl = goodsDetail.smallImgUrl;
            targetUrl = buildShareUrl(3, "0");
            CommonUtils.log('i', "APP--->share url=" + targetUrl);

            int shareFrom = getIntent().getIntExtra("KEY_SHARE_FROM", 0);

            CommonUtils.log('i', "APP--->ShareActivity,shareFrom=" + shareFrom);

            // For any other shareFrom value, shareEventId stays null and is still passed to
            // trackEvent.
            if (shareFrom == 1) {
                shareEventId = "ed_share_group_goods_detail_qq";
            } else if (shareFrom == 2) {
                shareEventId = "ed_share_group_detail_qq";
            }

            type = 2;
        }

        AnalyticsTracker.trackEvent(this.getApplicationContext(), shareEventId);

        sendQqShare(type, title, summary, targetUrl, imageUrl);
    }

    /**
     * 初始化QQ授权信息
     *
     * @param context
     */
    public void initQqAuth(final Context context) {
        // Runs once per process because qqAuth is static. A stored token and open id are applied
        // only when the saved access token is non-empty.
        if (null == qqAuth) {
            qqAuth = QQAuth.createInstance("YOUR_QQ_APP_ID", context);

            if (null == authInfo) {
                authInfo = new AuthStorage.AuthInfo();
            }
            AuthStorage.load(context, authInfo);

            if (!CommonUtils.isEmpty(authInfo.accessToken)) {
                qqAuth.setAccessToken(authInfo.accessToken, authInfo.expiresIn);
                qqAuth.setOpenId(context, authInfo.openId);
            }
        }
    }

    public void sendQqShare(final int type, final String title, final String summary, final String targetUrl,
            final String imageUrl) {
        // Auth must be ready first because the QQShare below is built from qqAuth's token.
        initQqAuth(this);
        initTencent(this);

        // Built once per screen with the token as it stood at that moment.
        if (null == qqShare) {
            qqShare = new QQShare(this, qqAuth.getQQToken());
        }

        final Bundle params = new Bundle();

        params.putString("title", title);
        params.putString("targetUrl", targetUrl);
        params.putString("summary", summary);
        params.putString("imageUrl", imageUrl);
        params.putInt("req_type", 1);

        // Whatever flags an earlier QQ Zone app share set in this screen are included here.
        params.putInt("cflag", shareFlags);

        postQqShare(type, params);
    }

    private void postQqShare(final int type, final Bundle params) {
        // The share runs later on the SDK main handler, after this method returns.
        ThreadManager.getMainHandler().post(new ShareQqRunnable(ShareActivity.this, params, type));
    }

    /**
     * 分享到QQ空间
     */
    void shareToQzone(final Activity activity) {
        if (null == shareHelper) {
            shareHelper = new QqShareHelper(ShareActivity.this, handler);
        }
        String title = null;
        String summary = null;
        String content = null;
        String targetUrl = null;
        String imageUrl = null;
        int type = 0;
        String shareEventId = null;

        // 判断是否分享app
        if (shareApp) {
            title = shareConfig.appShortTitle;
            summary = shareConfig.appText;
            content = shareConfig.appSlogan;
            imageUrl = shareConfig.appIconUrl;
            targetUrl = buildShareUrl(2, "1");
            type = 6;

            shareEventId = "ed_share_app_qzone";
        } else if (shareAct) {// 分享活动
            title = shareTitle;
            summary = shareContent;
            content = null;
            imageUrl = shareImg;
            targetUrl = shareUrl;
            type = 0;
            shareEventId = "ed_share_act_qzone";
        } else {
            // There is no shareGoods check here, so every mode other than app or activity, resale
            // included, goes out as goods with req_type 1.
            type = 1;
            // 填充要分享出去的数据信息
            // 1.获取分享信息模板
            title = fillTemplate(shareConfig.goodsTitle, goodsDetail.title);
            summary = fillTemplate(shareConfig.goodsEditor, goodsDetail.content);
            // Falls back to an empty string when the goodsText template cannot be filled.
            content = fillTemplate(shareConfig.goodsText, "");
            imageUrl = goodsDetail.smallImgUrl;

            // 2.生成分享地址
            targetUrl = buildShareUrl(2, "1");
            int shareFrom = getIntent().getIntExtra("KEY_SHARE_FROM", 0);

            CommonUtils.log('i', "APP--->ShareActivity,shareFrom=" + shareFrom);

            if (shareFrom == 1) {
                shareEventId = "ed_share_group_goods_detail_qzone";
            } else if (shareFrom == 2) {
                shareEventId = "ed_share_group_detail_qzone";
            }
        }

        AnalyticsTracker.trackEvent(this.getApplicationContext(), shareEventId);

        sendQzoneShare(type, title, content, summary, targetUrl, imageUrl);
    }

    /**
     * 初始化Tencent实例
     *
     */
    private void initTencent(final Context context) {
        if (null == tencent) {
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
        }
    }

    /**
     * 分享到QQ空间
     */
    private void sendQzoneShare(final int type, final String title, final String content, final String summary,
            final String targetUrl, final String iconPath) {
        final Bundle params = new Bundle();
        // Type 6 is the app share and type 1 the goods share. appName and targetUrl go out in
        // both.
        if (type == 6) {
            params.putString("title", title);
            params.putString("imageUrl", iconPath);
            params.putString("summary", summary);
            params.putString("targetUrl", targetUrl);
            params.putString("appName", "优选好货");
            params.putInt("req_type", type);
            // This bit stays set on the field for the rest of the screen's life.
            shareFlags = shareFlags | 1;
            params.putInt("cflag", shareFlags);
        } else if (type == 1) {
            params.putInt("req_type", type);
            params.putString("imageUrl", iconPath);
            ArrayList<String> images = new ArrayList<String>();
            images.add(iconPath);
            // Reuses the "imageUrl" key; Bundle keeps the last value put, so the SDK receives the
            // one-element list, not the string.
            params.putStringArrayList("imageUrl", images);
            params.putString("title", title);

            params.putString("summary", summary);
            params.putString("appName", "优选好货");
            params.putString("targetUrl", targetUrl);
            params.putInt("cflag", shareFlags);
        }

        // Makes sure tencent exists before the posted runnable uses it.
        initTencent(this);
        ThreadManager.getMainHandler().post(new ShareToTencentRunnable(ShareActivity.this, type, params));

    }

    /**
     * 分享到微信朋友圈
     *
     * @param activity
     */
    void shareToWxCircle(final Activity activity) {
        String title = null;
        String summary = null;
        String targetUrl = null;
        String imageUrl = null;
        int type = 0;// 分享类型
        String shareEventId = null;

        // 判断是否分享app
        if (shareApp) {
            // WeChat uses the appAltText/appDescription fields and the second* goods templates,
            // not the QQ ones.
            title = shareConfig.appAltText;
            summary = shareConfig.appDescription;
            imageUrl = shareConfig.appIconUrl;

            targetUrl = buildShareUrl(1, "3");
            type = 1;

            shareEventId = "ed_share_app_wx_circle";
        } else if (shareAct) {// 分享活动
            title = shareTitle;
            summary = shareContent;
            imageUrl = shareImg;
            targetUrl = shareUrl;
            type = 0;

            shareEventId = "ed_share_act_wx_circle";
        } else {
            // Every mode other than app or activity is sent as goods (type 2), with no shareGoods
            // check.
            title = fillTemplate(shareConfig.secondTitle, goodsDetail.title);
            summary = fillTemplate(shareConfig.secondEditor, goodsDetail.content);
            imageUrl = goodsDetail.smallImgUrl;
            targetUrl = buildShareUrl(1, "3");
            type = 2;
            int shareFrom = getIntent().getIntExtra("KEY_SHARE_FROM", 0);

            CommonUtils.log('i', "APP--->ShareActivity,shareFrom=" + shareFrom);

            if (shareFrom == 1) {
                shareEventId = "ed_share_group_goods_detail_wx_circle";
            } else if (shareFrom == 2) {
                shareEventId = "ed_share_group_detail_wx_circle";
            }
        }

        AnalyticsTracker.trackEvent(this.getApplicationContext(), shareEventId);

        // The Moments path goes through startShareToTimeline, while the friend share below uses
        // startShare with the same arguments.
        WXEntryActivity.startShareToTimeline(activity, type, title, summary, imageUrl, targetUrl);
    }

    /**
     * 分享到微信好友
     *
     * @param activity
     */
    void shareToWxFriend(final Activity activity) {
        String title = null;
        String summary = null;
        String targetUrl = null;
        String imageUrl = null;
        int type = 0;// 分享类型
        String shareEventId = null;

        // 判断是否分享app
        if (shareApp) {
            title = shareConfig.appAltText;
            summary = shareConfig.appDescription;
            imageUrl = shareConfig.appIconUrl;
            // stype 2 with jfrom "2", against 1 and "3" for Moments.
            targetUrl = buildShareUrl(2, "2");
            type = 1;
            shareEventId = "ed_share_app_wx_friend";
        } else if (shareAct) {// 分享活动
            title = shareTitle;
            summary = shareContent;
            imageUrl = shareImg;
            targetUrl = shareUrl;
            type = 0;

            shareEventId = "ed_share_act_wx_friend";
        } else {
            title = fillTemplate(shareConfig.secondTitle, goodsDetail.title);
            summary = fillTemplate(shareConfig.secondEditor, goodsDetail.content);
            imageUrl = goodsDetail.smallImgUrl;
            targetUrl = buildShareUrl(2, "2");
            type = 2;
            int shareFrom = getIntent().getIntExtra("KEY_SHARE_FROM", 0);

            CommonUtils.log('i', "APP--->ShareActivity,shareFrom=" + shareFrom);

            if (shareFrom == 1) {
                shareEventId = "ed_share_group_goods_detail_wx_friend";
            } else if (shareFrom == 2) {
                shareEventId = "ed_share_group_detail_wx_friend";
            }
        }

        AnalyticsTracker.trackEvent(this.getApplicationContext(), shareEventId);

        WXEntryActivity.startShare(activity, type, title, summary, imageUrl, targetUrl);
    }

    @Override
    public void onClick(final View v) {
        int id = v.getId();
        switch (id) {
        // A tap outside finishes directly and skips the cancel events that onBackPressed records.
        case R.id.share_root: {// 点击最外层退出
            finish();
            break;
        }
        case R.id.btn_share_cancel: {
            onBackPressed();
            break;
        }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        CommonUtils.log('i', "APP--->wx,ShareActivity,onDestroy");

        // Only instance state is cleared; the static qqAuth and authInfo stay for the next
        // ShareActivity.
        goodsDetail = null;
        shareConfig = null;

        if (null != shareHelper) {
            shareHelper.release();
            shareHelper = null;
        }
        platformGrid = null;
        platformAdapter = null;

        if (tencent != null) {
            // The SDK resources are released, but the field keeps its reference.
            tencent.releaseResource();
        }
    };

    /**
     * QQ API调用的回调
     *
     * @param requestCode
     * @param resultCode
     * @param intent
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Results with any other request code are ignored.
        if (requestCode == 10104) {// QQ空间分享
            Tencent.onActivityResultData(requestCode, resultCode, intent, qzoneListener);
        } else if (requestCode == 10103) {// QQ分享
            Tencent.onActivityResultData(requestCode, resultCode, intent, qqListener);
        }
    };

    /**
     * 分享平台GridView Adapter
     */
    public static class PlatformAdapter extends BaseAdapter {
        private Context context = null;
        /**
         * Each row holds {icon drawable id, label string id}, read by getView.
         */
        private int[][] platforms = null;

        private LayoutInflater inflater = null;

        public PlatformAdapter(final Context context, final int[][] data) {
            this.context = context;
            inflater = LayoutInflater.from(this.context);

            platforms = data;
        }

        @Override
        public int getCount() {
            // A null array shows an empty grid.
            return null != platforms ? platforms.length : 0;
        }

        @Override
        public Object getItem(final int position) {
            // Items have no object or id, so the click listener works from the position alone.
            return null;
        }

        @Override
        public long getItemId(final int position) {
            return 0;
        }

        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            ImageView iconView = null;
            TextView platformText = null;

            View view = convertView;

            // Reuses a recycled row when one is given, but still looks up both child views on
            // every call.
            if (null == view) {
                view = inflater.inflate(R.layout.item_share_gridview, null);
            }

            iconView = (ImageView) view.findViewById(R.id.image_icon);
            iconView.setImageResource(platforms[position][0]);

            platformText = (TextView) view.findViewById(R.id.text_platform);
            // The int is taken as a string resource id, not as text.
            platformText.setText(platforms[position][1]);

            return view;
        }
    }

    @Override
    @Deprecated
    protected Dialog onCreateDialog(int id) {
        // Each dialog calls show() itself before returning. Unknown ids go to the default
        // handling.
        switch (id) {
        case 51: {
            ProgressDialog dialog = new ProgressDialog(this, R.style.progress_dialog);
            dialog.setMessage(getText(R.string.str_share_waitting_qq));
            dialog.show();
            return dialog;
        }
        case 52: {
            ProgressDialog dialog = new ProgressDialog(this, R.style.progress_dialog);
            dialog.setMessage(getText(R.string.str_share_waitting));
            dialog.show();
            return dialog;
        }
        }

        return super.onCreateDialog(id);
    }

}
