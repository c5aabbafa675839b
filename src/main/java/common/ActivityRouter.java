/*
 * Routes taps on home-page modules, ads, hot searches, share codes and goods items to the right
 * screen, web page or Taobao/Pinduoduo app, and records statistics and browsing footprints along
 * the way. The public entry points (openActivity1–3, openAd, openEntity, openHotSearch,
 * openShareCode) read a numeric type field and pick a target. Most of them end in one of the small
 * open* helpers, which each wrap a single Intent. Statistics flow through a StatInfo object that
 * is built first, given a key such as "special_click" or "ztc_click", and then passed to
 * StatisticsReporter and often into the launched screen as the "stat_info" extra. Routing also
 * depends on stored preferences such as "iscalltaobaoclient", "is_display", "is_ad" and
 * "is_pdd_app_url", and on whether the Taobao or Pinduoduo app is installed.
 */
package common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import java.io.Serializable;

import com.alibaba.baichuan.android.trade.model.OpenType;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.xg.bjkjby.R;

import entryView.AdSearchActivity;
import entryView.CategoryActivity;
import entryView.CategryDetailActivity;
import entryView.CenterDeatilActivity;
import entryView.EntryConstants;
import entryView.FastLoginActivity;
import entryView.FightGroupsActivity;
import entryView.GoodIntroduceActivity;
import entryView.GoodsDetailActivity;
import entryView.MyIntegralActivity;
import entryView.MyPinTuanActivity;
import entryView.NormalLoginActivity;
import entryView.ReceiveCouponActivity;
import entryView.SearchActivity;
import entryView.SeckillActivity;
import entryView.ShoppingCartActivity;
import entryView.ZtcActivity;
import entryView.list.CommonListActivity;
import entryView.list.SearchADListActivity;
import entryView.list.ShopListActivity;
import entryView.list.SpecialListActivity;

import cache.ConfigManager;

import javaBean.ActivityInfo;
import javaBean.AdInfo;
import javaBean.CategoryHeaderBean;
import javaBean.CouponEntity;
import javaBean.DataEntity;
import javaBean.FootMarkBean;
import javaBean.GoodsDetail;
import javaBean.HotSearchBean;
import javaBean.LabelEntity;
import javaBean.SearchADListInfo;
import javaBean.ShareCodeGoodsInfo;
import javaBean.StatInfo;

import manage.AppCore;
import manage.NineApplication;

import network.RequestParams;
import network.UrlBuilder;

import org.litepal.crud.DataSupport;

import webview.CommonWebView;
import webview.GroupWebView;
import webview.WebViewActivity;

/**
 * Implements EntryConstants only to inherit its constants; every member here is static, so the
 * class is used without instances.
 */
public class ActivityRouter implements EntryConstants {

    /** 首页运营模块 */
    public static void openActivity1(Context context, ActivityInfo.DataEntity.Activity1Entity activity, int tabIndex, int type, int column_id, int position) {
        // Builds the click stat with module index 1 and the activity id, both as an int and as a
        // string, before dispatching so the target screen can receive it.
        StatInfo stat = StatisticsReporter.buildStatInfo(null,
                tabIndex, type, position, 1,activity.getType(), 0, activity.getId(), String.valueOf(activity.getId()), 0, null, null);
        // The _pid of the result becomes the _id passed to every target; when result is null, _id
        // is null and dispatchActivity shows a toast and stops.
        dispatchActivity(context, activity.getType(), activity.getTitle(),
                activity.getResult(), stat, activity.getResult() == null ? null : activity.getResult().get_pid());
        // Runs after dispatch even when dispatch returned early on a null result, so the click is
        // still counted.
        StatisticsReporter.reportActivityClick(tabIndex, type, 1, column_id, activity.getId());
    }

    /** 首页运营模块 */
    public static void openActivity2(Context context, ActivityInfo.DataEntity.Activity2Entity activity, int tabIndex, int type, int column_id, int position) {
        // Same flow as openActivity1, with module index 2 in both the stat and the click report.
        StatInfo stat = StatisticsReporter.buildStatInfo(null,
                tabIndex, type, position, 2,activity.getType(), 0, activity.getId(), String.valueOf(activity.getId()), 0, null, null);
        dispatchActivity(context, activity.getType(), activity.getTitle(),
                activity.getResult(), stat, activity.getResult() == null ? null : activity.getResult().get_pid());
        StatisticsReporter.reportActivityClick(tabIndex, type, 2, column_id, activity.getId());
    }

    /** 首页运营模块 */
    public static void openActivity3(Context context, ActivityInfo.DataEntity.Activity3Entity activity, int tabIndex, int type, int column_id, int position) {
        // Same flow as openActivity1, with module index 3.
        StatInfo stat = StatisticsReporter.buildStatInfo(null,
                tabIndex, type, position, 3,activity.getType(), 0, activity.getId(), String.valueOf(activity.getId()), 0, null, null);
        dispatchActivity(context, activity.getType(), activity.getTitle(),
                activity.getResult(), stat, activity.getResult() == null ? null : activity.getResult().get_pid());
        StatisticsReporter.reportActivityClick(tabIndex, type, 3, column_id, activity.getId());
    }

    /**
     * Shared switch for the three home-page module kinds; type selects the target, and result
     * supplies its URL, id or title; types not listed in the switch do nothing.
     */
    private static void dispatchActivity(Context context, int type, String title,
                                         ActivityInfo.DataEntity.ResultEntity result, StatInfo stat, String _id) {
        // Guard for every case below; without it each case would dereference a null result.
        if (result == null) {
            CommonUtils.showToast(context, "Data is NULL");
            return;
        }
        switch (type) {
            case 1:
                // Types 1, 4, 7 and 9 all open the common list and pass their own type number, so
                // the list screen can tell them apart.
                openCommonList(context, type, result.getContent(), CommonUtils2.decodeUrl(result.getTitle()), stat, _id, null);
                break;
            case 2:
                // Taobao is a string flag here; "1".equals also covers a null value, which falls
                // through to the group web page.
                if ("1".equals(result.getTaobao())) {
                    // Native is used when config asks to call the Taobao client, otherwise Auto.
                    AccountManager.openTaobaoUrl(context, result.getContent(), ConfigManager.isCallTaobaoClient() ? OpenType.Native : OpenType.Auto, _id,
                            true);
                } else {
                    openGroupWeb(context, result.getContent(), CommonUtils2.decodeUrl(result.getTitle()), _id);
                }
                break;
            case 3:
                // Link type 1 opens a special list by id, 0 opens a Taobao URL, and any other
                // value opens the link in the group web view.
                if (1 == result.getLinkType()) {
                    openSpecialList(context, result.getId(), CommonUtils2.decodeUrl(result.getTitle()), stat, _id, null);
                } else if (result.getLinkType() == 0) {
                    AccountManager.openTaobaoUrl(context, result.getLinkUrl(), ConfigManager.isCallTaobaoClient() ? OpenType.Native : OpenType.Auto, _id,
                            true);
                } else if (result != null) {
                    openGroupWeb(context, result.getLinkUrl(), CommonUtils2.decodeUrl(result.getTitle()), _id);
                }
                // The key is set after navigation, so the "special_click" report goes out once per
                // tap, whichever link branch ran.
                stat.setKey("special_click");
                if (result != null) {
                    stat.setJ_id(result.getId());
                }
                StatisticsReporter.reportStat(stat);
                break;
            case 4:
                openCommonList(context, type, result.getContent(), CommonUtils2.decodeUrl(result.getTitle()), stat, _id, null);
                break;
            case 5:
                // The stat is tagged and reported before the ad detail opens, and the same stat
                // object is then handed to that screen.
                stat.setKey("ztc_click");
                if (result != null) {
                    stat.setJ_id(result.getId());
                }
                StatisticsReporter.reportStat(stat);
                // The whole result entity is passed as the Serializable search-ad payload.
                openSearchAdDetail(context, result, stat);
                break;
            case 6:
                openSearchADList(context, result.getContent(), CommonUtils2.decodeUrl(result.getTitle()), stat);
                break;
            case 7:
                openCommonList(context, type, result.getContent(), CommonUtils2.decodeUrl(result.getTitle()), stat, _id, null);
                break;
            case 8:
                ((Activity) context).startActivityForResult(new Intent(((Activity) context), FightGroupsActivity.class), 9000);
                break;
            case 9:
                openCommonList(context, type, result.getContent(), CommonUtils2.decodeUrl(result.getTitle()), stat, _id, null);
                break;
            case 10:
                // The flash-sale screen gets the content as its id, plus the _id and stat; the
                // stat is tagged "special_skill" and reported after launch.
                Intent intent = new Intent(context, SeckillActivity.class);
                intent.putExtra("id", result.getContent());
                intent.putExtra("_id", _id);
                intent.putExtra("stat_info", stat);
                context.startActivity(intent);
                stat.setKey("special_skill");
                if (result != null) {
                    stat.setJ_id(result.getId());
                }
                StatisticsReporter.reportStat(stat);
                break;
            case 11:
                // A stored user mobile number is taken as the sign of being logged in; an empty or
                // missing one routes to login instead of the points screen.
                String mobile = PrefsUtils.getString(NineApplication.appContext, "user_mobile", null);
                if (CommonUtils.isEmpty(mobile)) {
                    openLogin(context);
                } else {
                    context.startActivity(new Intent(context, MyIntegralActivity.class));
                    // Event 21 is reported only when the points screen actually opens.
                    StatisticsReporter.reportEvent(21);
                }
                break;
            case 32:
                context.startActivity(new Intent(context, CategoryActivity.class));
                break;
            case 33:
                context.startActivity(new Intent(context, ZtcActivity.class));
                break;
        }
    }

    /**
     * Picks the fast or the normal login screen from CommonUtils.isFastLoginEnabled; both receive
     * jump="yes".
     */
    public static void openLogin(Context mContext) {
        if (CommonUtils.isFastLoginEnabled()) {//快速登陆
            mContext.startActivity(new Intent(mContext, FastLoginActivity.class).putExtra("jump", "yes"));
        } else {//普通登陆
            mContext.startActivity(new Intent(mContext, NormalLoginActivity.class).putExtra("jump", "yes"));
        }
    }

    public static void openMyPinTuan(Context context) {
        context.startActivity(new Intent(context, MyPinTuanActivity.class));
    }

    /**
     * 打开其他来源的商品详情
     */
    public static void openGoodsDetail(Context context, GoodsDetail detail, final int imagePosition) {
        // The Taobao client path needs two things: the app is installed and the user preference
        // "iscalltaobaoclient" is true, which defaults to false.
        if (CommonUtils2.isAppInstalled(context, "com.taobao.taobao") && PrefsUtils.getBoolean(context, "iscalltaobaoclient", false)) {//设置调用手机淘宝
            //如果是天猫红包，直接打开红包地址
            if (detail.couponUrlType == 1) {
                // Coupon URL type 1 opens the coupon URL natively; any other type opens the item
                // by source_id, which needs an Activity context.
                AccountManager.openTaobaoUrl(context, detail.couponUrl, OpenType.Native, null, true);
            } else {
                AccountManager.openTaobaoItem(detail.source_id, (Activity) context, null);
            }
        } else if (detail.gtype == 5 && detail.couponUrlType == 1) {
            // Outside the client path, gtype 5 with a type-1 coupon goes to the coupon screen with
            // point "0".
            openReceiveCoupon(context, detail.couponUrl, "0", null);
        } else {
            //商品
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            intent.putExtra("source_id", detail.source_id);
            intent.putExtra("conpon_url", detail.couponUrl);
            intent.putExtra("coupon_num", detail.couponNum);
            intent.putExtra("goods_price", detail.price);
            intent.putExtra("coupon_price", detail.couponPrice);
            CommonUtils.log('e', "XG--->GoodsDetailActivity,source_id=" + detail.source_id+"----couponUrl"+detail.couponUrl);
            context.startActivity(intent);
            // The full detail is also stored on the application object after launch, alongside the
            // few fields passed as extras.
            NineApplication application = (NineApplication) context.getApplicationContext();
            application.setGoodsDetail(detail);
        }

        // Builds a "goods_click" stat keyed by source_id and gtype for every branch above; the
        // returned StatInfo is not kept.
        StatisticsReporter.buildStatInfo("goods_click", 8, 0, 0, 0, detail.gtype, 0, 0, detail.source_id, 0, null, null);
    }

    public static void openH5Goods(Context context, GoodsDetail detail,
                                   int position, boolean needAddToCache) {

        // Only when asked, the detail is cached on the application, reached through
        // AppCore.appContext rather than the given context.
        if (needAddToCache){
            NineApplication application = (NineApplication) AppCore.appContext.getApplicationContext();
            application.setGoodsDetail(detail);
        }

        //H5 商品页
        Intent intent = new Intent(context, CommonWebView.class);
        intent.putExtra("KEY_WEBURL", detail.h5Url);
        context.startActivity(intent);
    }

    public static void openGroupGoods(Context context, GoodsDetail detail, final int imagePosition) {

        // Opens the detail's webUrl in the group web view, with KEY_GROUP_GOODS set to true to
        // mark it as a group goods page.
        Intent intent = new Intent(context, GroupWebView.class);
        intent.putExtra("KEY_WEBURL", detail.webUrl);
        intent.putExtra("KEY_GROUP_GOODS", true);
        context.startActivity(intent);
    }

    /**
     * Opens a shop list with title, id, caller _id and an optional attach value; openShopListById
     * sends only the id.
     */
    public static void openShopList(Context context, String title, String id, String _id, String attach) {
        Intent intent = new Intent(context, ShopListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        intent.putExtra("_id", _id);
        intent.putExtra("attach", attach);
        context.startActivity(intent);
    }

    public static void openShopListById(Context context, String shop_id) {
        Intent intent = new Intent(context, ShopListActivity.class);
        intent.putExtra("id", shop_id);
        context.startActivity(intent);
    }

    /**
     * The payload can be any Serializable; callers pass either a result entity or a
     * SearchADListInfo.DataEntity built by toSearchAdInfo.
     */
    public static void openSearchAdDetail(Context context, Serializable searchAdInfo, StatInfo stat) {
        Intent intent = new Intent(context, AdSearchActivity.class);
        intent.putExtra("search_ad_info", searchAdInfo);
        intent.putExtra("stat_info", stat);
        context.startActivity(intent);
    }

    public static void sendStat(String type, String ids) {
        // 119 is only the starting capacity of the buffer; the common request params are appended
        // to the stat endpoint as a query suffix.
        StringBuffer url = new StringBuffer(119)
                .append("http://stats.example/9k9by-v2/index.php?/stat/init")
                .append(RequestParams.commonParams());

        // POSTs the JSON body built from type and ids; handling of the response and of errors is
        // left to the two listener objects given here.
        com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(com.android.volley.Request.Method.POST,
                url.toString(), UrlBuilder.build(type, ids),
                new EmptyVolleySuccessListener(),
                new EmptyVolleyErrorListener());
        // Queued on the app-wide Volley queue, so the call returns at once and the request runs in
        // the background.
        NineApplication.getInstance().getRequestQueue().add(request);
    }

    public static void openReceiveCoupon(Context context, String coupon_url, String point, String _id) {
        // Point and _id travel as extras; the caller _id goes under the key "_pid".
        Intent intent = new Intent(context, ReceiveCouponActivity.class);
        intent.putExtra(ReceiveCouponActivity.EXTRA_COUPON_URL, coupon_url);
        intent.putExtra(ReceiveCouponActivity.EXTRA_POINT, point);
        intent.putExtra("_pid", _id);
        context.startActivity(intent);
    }

    /**
     * 记录一次足迹
     */
    public static void recordFootMark(Context context, DataEntity item) {
        // Items without a source_id are never recorded, since they could not be matched against
        // existing entries.
        if (CommonUtils.isEmpty(item.getSource_id())) {
            return;
        }
        // LitePal query for any saved footprint with this source_id; only that column is loaded,
        // since the row serves just as an existence check.
        FootMarkBean existBean = DataSupport.select("source_id").where("source_id = ?", item.getSource_id()).findFirst(FootMarkBean.class);

        // An item is saved once; later visits do not refresh its saved JSON or its save time.
        if (existBean == null) {
            FootMarkBean bean = new FootMarkBean();
            // The whole item is stored as JSON, so the footprint list can be rebuilt later without
            // the network.
            bean.setSaveValue(JsonConverter.toJson(item));
            bean.setSource_id(item.getSource_id());
            bean.setSaveTime(System.currentTimeMillis());
            bean.save();
        }
    }

    public static void openSearch(Context context, int type) {
        // A null context returns quietly; type is passed as the "channel" extra.
        if (context==null)return;
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("channel",type);
        context.startActivity(intent);
    }

    public static void openShoppingCart(Activity activity) {
        // Request code 20 lets the calling Activity match the cart's result.
        activity.startActivityForResult(new Intent(activity, ShoppingCartActivity.class), 20);
    }

    /**
     * Routes a list item by its type: 2 group buy, 3 shop, 4 special, 6 presale, 7 search ad, 10
     * flash sale, 30 Pinduoduo, and any other value goes to the goods flow.
     */
    public static void openEntity(Context context, DataEntity item, StatInfo stat, String _id) {

        // Reports the stat up front for every type except 2.
        if (item.getType() != 2) {
            StatisticsReporter.reportStat(stat);
        }


        // Shifts the stat's lineage one level down. For example, father 5 with result id "12"
        // gives grandpa 5 and father 12. A father already equal to 12 gives grandpa 12, and father
        // stays 12.
        if (item != null && item.getResult() != null && stat != null && CommonUtils2.isNumeric(item.getResult().getId())) {
            stat.setGrandpa_id(stat.getFather_id());

            if (stat.getFather_id() != Integer.valueOf(item.getResult().getId())) {
                stat.setFather_id(Integer.valueOf(item.getResult().getId()));
            }
        }

        DataEntity.ResultEntity mItem = item.getResult();

        // A group-buy tap opens its URL first, then rewrites the item into a plain goods shape so
        // it can be saved as a footprint.
        if (item.getType() == 2 && item.getResult() != null) {
            openGroupWeb(context, mItem.getUrl(), CommonUtils2.decodeUrl(mItem.getTitle()), _id);

            // The footprint key is "T" plus the regiment id, for example regiment 42 gives "T42",
            // which keeps group-buy entries under their own keys.
            item.setSource_id("T" + item.getResult().getRegiment_id());
            item.setPrice(item.getResult().getPrice());
            item.setOriginal_price(item.getResult().getOriginal_price());
            item.setImg(item.getResult().getImg());
            item.setCoupon(new CouponEntity());
            item.setTitle(item.getResult().getTitle());
            item.setLabel(new LabelEntity());
            NineApplication.recordPrice(item.getResult().getPrice());
            String is_ad = PrefsUtils.getString(context, "is_ad", null);
            long first_enter_time = PrefsUtils.getLong(context, "first_enter_time", 0);
            // The TalkingData view event is sent only when is_ad holds a day count and
            // CommonUtils.isWithinDays(first_enter_time, that count) returns false.
            if (is_ad != null && !CommonUtils.isWithinDays(first_enter_time, Integer.parseInt(is_ad))) {
                if (CommonUtils.isEmpty(item.getResult().getPrice() + "")) {
                    TalkingDataAppCpa.onViewItem(item.getResult().getGoods_id() + "", "1", item.getResult().getTitle(), 0);
                } else {
                    // The price is truncated to a whole number for the event, for example 19.9
                    // becomes 19; category "1" marks a group-buy item.
                    TalkingDataAppCpa.onViewItem(item.getResult().getGoods_id() + "", "1", item.getResult().getTitle(), new Double(item.getResult().getPrice()).intValue());
                }
            }
            recordFootMark(context, item);
        } else if (item.getType() == 3 && item.getResult() != null) {
            // Shop items open the shop list with the decoded shop name as title.
            openShopList(context, CommonUtils2.decodeUrl(mItem.getShop_name()), item.getResult().getId(), _id, null);
        } else if (item.getType() == 4 && item.getResult() != null) {
            // Special items use the same link-type rule as dispatchActivity: 1 opens a special
            // list, 0 opens Taobao, anything else opens the group web view.
            if (1 == mItem.getLinkType()) {
                openSpecialList(context, mItem.getId(), CommonUtils2.decodeUrl(mItem.getTitle()), stat, _id, null);
            } else if (mItem.getLinkType() == 0) {
                AccountManager.openTaobaoUrl(context, mItem.getLinkUrl(), ConfigManager.isCallTaobaoClient() ? OpenType.Native : OpenType.Auto, _id,
                        true);
            } else {
                openGroupWeb(context, mItem.getLinkUrl(), CommonUtils2.decodeUrl(mItem.getTitle()), _id);
            }
        } else if (item.getType() == 6 && item.getResult() != null) {
            int sub_type = item.getSub_type();
            // Sub type 1 with a recommendation H5 URL opens that page instead of the presale item.
            if (!CommonUtils.isEmpty(sub_type + "") && sub_type == 1 && (!CommonUtils.isEmpty(item.getRec_h5())) ) {
                openGroupWeb(context, item.getRec_h5(), CommonUtils2.decodeUrl(item.getRec_title()), _id);
            } else if ((mItem.getPreset_num() <= 0 ||
                    mItem.getNum() / mItem.getPreset_num() >= 1)) {
                openWebView(context, mItem.getUrl(), "商品详情");
            } else {
                openGoodsItem(context, item, _id, stat);
            }
        } else if (item.getType() == 7) {
            openSearchAdDetail(context, item.getResult(), stat);
        } else if (item.getType() == 10) {
            // Opens the flash-sale screen with only stat and _id, without a specific id.
            Intent intent = new Intent(context, SeckillActivity.class);
            intent.putExtra("stat_info", stat);
            intent.putExtra("_id", _id);
            context.startActivity(intent);
        } else if (item.getType() == 30) {
            // The Pinduoduo app is used only if it is installed, the "is_pdd_app_url" preference
            // is "1" (the default), and the item has a mobile URL; otherwise its web URL opens in
            // the group web view.
            String is_open_pdd_app = PrefsUtils.getString(context, "is_pdd_app_url", "1");
            if (CommonUtils2.isAppInstalled(context, "com.xunmeng.pinduoduo") && is_open_pdd_app.equals("1") && !CommonUtils.isEmpty(item.getMobile_url())) {
                // ACTION_VIEW with the item's mobile URL lets the installed app handle the link.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getMobile_url()));
                context.startActivity(intent);
            } else {
                openGroupWeb(context, item.getUrl(), "拼多多", _id);
            }
            // Recorded after either Pinduoduo branch.
            recordFootMark(context, item);
        } else {
            openGoodsItem(context, item, _id, stat);
        }
    }

    public static void openCategoryHeader(Context context, CategoryHeaderBean.ResultBean bean) {
        // A null bean does nothing; otherwise link type 1 opens a special list, 0 opens Taobao,
        // and other values open the group web view, all without stat or _id.
        if (bean != null) {
            if (1 == bean.linkType) {
                openSpecialList(context, bean.id, CommonUtils2.decodeUrl(bean.title), null, null, null);
            } else if (bean.linkType == 0) {
                AccountManager.openTaobaoUrl(context, bean.linkUrl, ConfigManager.isCallTaobaoClient() ? OpenType.Native : OpenType.Auto, null, true);
            } else {
                openGroupWeb(context, bean.linkUrl, CommonUtils2.decodeUrl(bean.title), null);
            }
        }
    }

    /**
     * 预售分享
     */
    public static void openPresaleEntity(Context context, DataEntity item, String _id) {

        DataEntity.ResultEntity mItem = item.getResult();
        if (item.getType() == 6 && item.getResult() != null) {
            int sub_type = item.getSub_type();
            if (!CommonUtils.isEmpty(sub_type + "") && sub_type == 1 && (!CommonUtils.isEmpty(item.getRec_h5()))) {
                openGroupWeb(context, item.getRec_h5(), CommonUtils2.decodeUrl(item.getRec_title()), _id);
            } else if ((mItem.getPreset_num() <= 0 ||
                    mItem.getNum() / mItem.getPreset_num() >= 1)) {
                openWebView(context, mItem.getUrl(), "商品详情");
            } else if (mItem.getStatus().equals("0")) {
                openGoodsItem(context, item, _id, null);
            } else {
                openWebView(context, mItem.getUrl(), "商品详情");
            }
        }
    }

    /**
     * Opens one goods item through the first matching path: introduction screen, Taobao SDK URL,
     * Taobao client, coupon screen, or in-app goods detail; a footprint is recorded on each path
     * except for type 6 items.
     */
    public static void openGoodsItem(Context context, DataEntity item, String _id, StatInfo stat) {

        // Same TalkingData gating as in openEntity, but with pid and category "0" for ordinary
        // goods.
        String is_ad = PrefsUtils.getString(context, "is_ad", null);
        long first_enter_time = PrefsUtils.getLong(context, "first_enter_time", 0);
        if (is_ad != null && !CommonUtils.isWithinDays(first_enter_time, Integer.parseInt(is_ad))) {
            if (CommonUtils.isEmpty(item.getPrice() + "")) {
                TalkingDataAppCpa.onViewItem(item.getPid() + "", "0", item.getTitle(), 0);
            } else {
                TalkingDataAppCpa.onViewItem(item.getPid() + "", "0", item.getTitle(), new Double(item.getPrice()).intValue());
            }
        }

        int sub_type = item.getSub_type();
        // Sub type 1 shows the introduction screen first, unless the tap came from a detail
        // screen.
        if (!CommonUtils.isEmpty(sub_type + "") && sub_type == 1 && !item.isFromDetail()) {
            Intent intent = new Intent(context, GoodIntroduceActivity.class)
                    .putExtra("source_id", item.getSource_id())
                    .putExtra("goodsBean", item)
                    .putExtra("statInfo", stat)
                    .putExtra("pid", _id)
                    .putExtra("type", 1);
            context.startActivity(intent);
            if (item.getType() != 6)
                recordFootMark(context, item);

        } else {
            CouponEntity coupon = item.getCoupon();

            // Baichuan mode with a Taobao URL takes priority over coupons; Native is used only
            // when the Taobao client is installed and allowed by the user.
            if (ConfigManager.isBaichuanMode(AppCore.appContext) && !CommonUtils.isEmpty(item.getTb_url())) {
                if (CommonUtils2.isAppInstalled(context, "com.taobao.taobao") && PrefsUtils.getBoolean(context, "iscalltaobaoclient", false)) {//设置调用手机淘宝
                    AccountManager.openTaobaoUrl(context, item.getTb_url(), OpenType.Native, _id, true);
                } else {
                    AccountManager.openTaobaoUrl(context, item.getTb_url(), OpenType.Auto, _id, true);
                }
                if (item.getType() != 6)
                    recordFootMark(context, item);

            } else if (CommonUtils2.isAppInstalled(context, "com.taobao.taobao") && PrefsUtils.getBoolean(context, "iscalltaobaoclient", false)) {//设置调用手机淘宝
                // "is_display" 0 goes straight to Taobao; any other value shows the points screen
                // first and then opens the coupon or item after a delay.
                if (PrefsUtils.getInt(context, "is_display", 0) == 0) {
                    //如果是天猫红包，直接打开红包地址
                    if (coupon != null && coupon.getCoupon_url_type() == 1) {
                        // Tmall coupons open their coupon URL directly, with false as the last
                        // argument, unlike the true used for other Taobao URLs.
                        AccountManager.openTaobaoUrl(context, item.getCoupon().getCoupon_url(), OpenType.Native, _id, false);
                        if (item.getType() != 6)
                            recordFootMark(context, item);
                    } else {
                        // The item is opened by source_id, which needs an Activity context.
                        AccountManager.openTaobaoItem(item.getSource_id(), (Activity) context, _id);
                        if (item.getType() != 6)
                            recordFootMark(context, item);
                    }
                } else {

                    // A null points value is sent as "0".
                    context.startActivity(new Intent(context, CenterDeatilActivity.class)
                            .putExtra("point", item.getPoints() == null ? "0" : item.getPoints()));

                    // The no-arg Handler uses the current thread's Looper, so this path must run
                    // on a thread that has one, such as the UI thread; CouponOpenTask runs 1500 ms
                    // later, after the points screen is up.
                    new Handler().postDelayed(new CouponOpenTask(coupon, context, item, _id), 1500);
                }
            } else {
                // Without the Taobao client, type-1 coupons open the coupon screen with the item's
                // points.
                if (coupon != null && coupon.getCoupon_url_type() == 1) {
                    openReceiveCoupon(context, item.getCoupon().getCoupon_url(), item.getPoints() == null ? "0" : item.getPoints(), _id);
                    if (item.getType() != 6)
                        recordFootMark(context, item);
                } else {
                    //商品
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    intent.putExtra("source_id", item.getSource_id());
                    // The coupon extras are added only when a coupon exists; the detail screen
                    // then gets no coupon URL or price.
                    if (coupon != null) {
                        intent.putExtra("conpon_url", coupon.getCoupon_url());
                    }
                    intent.putExtra("coupon_num", 120);//假数据
                    intent.putExtra("goods_price", item.getPrice());
                    intent.putExtra("_id", _id);
                    intent.putExtra("goods_point", item.getPoints() == null ? "0" : item.getPoints());
                    if (coupon != null) {
                        intent.putExtra("coupon_price", coupon.getCoupon_price());
                    }
                    context.startActivity(intent);
                    if (item.getType() != 6)
                        recordFootMark(context, item);
                }
            }
        }
    }

    /**
     * Category detail receives the id and title as given; the title is not URL-decoded here.
     */
    public static void openCategoryDetail(Context context, String id, String title) {
        Intent intent = new Intent(context, CategryDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * The path argument is sent under the "id" extra; stat, _id and attach may each be null.
     */
    public static void openSpecialList(Context context, String path, String title, StatInfo stat, String _id, String attach) {
        Intent intent = new Intent(context, SpecialListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", path);
        intent.putExtra("_id", _id);
        intent.putExtra("stat_info", stat);
        intent.putExtra("attach", attach);
        context.startActivity(intent);
    }

    /**
     * Group web variants differ only in extras: this one adds _id, openGroupWebTyped adds
     * KEY_WEB_TYPE and _id, and openGroupWebWithType adds the type without an _id.
     */
    public static void openGroupWeb(Context context, String url, String title, String _id) {
        Intent intent = new Intent(context, GroupWebView.class);
        intent.putExtra("KEY_WEBURL", url);
        intent.putExtra("KEY_WEB_TITLE", title);
        intent.putExtra("_id", _id);
        context.startActivity(intent);
    }

    public static void openGroupWebTyped(Context context, String url, String title, int type, String _id) {
        Intent intent = new Intent(context, GroupWebView.class);
        intent.putExtra("KEY_WEBURL", url);
        intent.putExtra("KEY_WEB_TITLE", title);
        intent.putExtra("KEY_WEB_TYPE", type);
        intent.putExtra("_id", _id);
        context.startActivity(intent);
    }

    public static void openGroupWebWithType(Context context, String url, String title, int type) {
        Intent intent = new Intent(context, GroupWebView.class);
        intent.putExtra("KEY_WEBURL", url);
        intent.putExtra("KEY_WEB_TITLE", title);
        intent.putExtra("KEY_WEB_TYPE", type);
        context.startActivity(intent);
    }

    /**
     * Sets KEY_ADD_UID to true, a flag for the plain web view.
     */
    public static void openWebView(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("KEY_WEBURL", url);
        intent.putExtra("KEY_ADD_UID", true);
        intent.putExtra("KEY_TITLE", title);
        context.startActivity(intent);
    }

    /**
     * The "id" extra carries the URL given by the caller.
     */
    public static void openSearchADList(Context context, String url, String title, StatInfo stat) {
        Intent intent = new Intent(context, SearchADListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", url);
        intent.putExtra("stat_info", stat);
        context.startActivity(intent);
    }

    /**
     * One list screen serves several list kinds; type is passed on so the screen can tell which
     * one it is showing.
     */
    public static void openCommonList(Context context, int type, String url, String title, StatInfo stat, String _id, String attach) {
        Intent intent = new Intent(context, CommonListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("id", url);
        intent.putExtra("stat_info", stat);
        intent.putExtra("_id", _id);
        intent.putExtra("attach", attach);
        context.startActivity(intent);
    }

    public static void openHotSearch(Context context, HotSearchBean bean, String _id) {
        // Type 1 opens an activity or special list, type 2 opens the text as a web URL; any other
        // type does nothing.
        if (bean.getType() == 1) {
            if (bean.getActivity() != null) {
                // Link type 1 opens a special list; any other link type opens the link as H5 with
                // web type 1.
                if (1 == bean.getActivity().getLinkType()) {//专题跳转
                    openSpecialList(context, bean.getActivity().getId(), bean.getActivity().getTitle(), null, _id, null);
                } else {//h5跳转
                    openGroupWebTyped(context, bean.getActivity().getLinkUrl(), bean.getActivity().getTitle(), 1, _id);
                }
                // A "special_click" stat is built only when the activity id is a non-empty number,
                // since Integer.valueOf would throw on anything else.
                if (!CommonUtils.isEmpty(bean.getActivity().getId()) && CommonUtils2.isNumeric(bean.getActivity().getId()))
                    StatisticsReporter.buildStatInfo("special_click", 1, 0, 0, 5, Integer.valueOf(bean.getActivity().getId()), 0, 0, "", 0, null, null);
            } else {
                StatInfo stat;
                if (bean.getActivity() != null && !CommonUtils.isEmpty(bean.getActivity().getId()) && CommonUtils2.isNumeric(bean.getActivity().getId())) {
                    stat = StatisticsReporter.buildStatInfo("special_click", 1, 0, 0, 5, Integer.valueOf(bean.getActivity().getId()), 0, 0, "", 0, null, null);
                } else {
                    stat = null;
                }
                // The hot-search text serves as the special list id here, and the title falls back
                // to the bean's own title when there is no activity.
                openSpecialList(context, bean.getText(), bean.getActivity() == null ? bean.getTitle() : bean.getActivity().getTitle(), stat, _id, null);
            }
        } else if (bean.getType() == 2) {
            openGroupWebTyped(context, bean.getText(), bean.getTitle(), 1, _id);
        }
    }

    // -------------------------------  首页广告跳转 -------------------------------
    public static void openAd(Context context, AdInfo item, int position, String _id) {
        // Every ad click is reported first, whatever the type and even when the result is null.
        StatisticsReporter.reportAdClick(position, item.getId());
        DataEntity mItem = item.getResult();

        // The string id in the stat stays "0" when the ad has no result, while the int id argument
        // always carries item.getId().
        int id = 0;
        if (mItem != null) {
            id = item.getId();
        }
        StatInfo stat = StatisticsReporter.buildStatInfo(null, position, 0, 0, 0,
                item.getType(), 0, item.getId(), String.valueOf(id), 0, null, null);

        // Ad types follow the home-module numbering, but here 0 is a goods item and 30 is
        // Pinduoduo; types not listed are ignored.
        switch (item.getType()) {
            case 0:
                stat.setKey("goods_click");
                StatisticsReporter.reportStat(stat);
                // checkAdResult shows a toast and blocks navigation for the cases that read mItem.
                if (checkAdResult(context, item))
                    openGoodsItem(context, mItem, _id, null);
                break;
            case 1:
                if (checkAdResult(context, item))
                    openCommonList(context, 1, mItem.getContent(), CommonUtils2.decodeUrl(item.getTitle()), stat, _id, null);
                break;
            case 2:
                // Here taobao is compared as a number, unlike the string check in
                // dispatchActivity; with a null result this case does nothing.
                if (item.getResult() != null && item.getResult().getTaobao() == 1) {
                    if (item.getResult() != null) {
                        AccountManager.openTaobaoUrl(context, item.getResult().getContent(), ConfigManager.isCallTaobaoClient() ? OpenType.Native : OpenType.Auto, null, true);
                    }

                } else {
                    if (item.getResult() != null) {
                        openGroupWeb(context, item.getResult().getContent(), CommonUtils2.decodeUrl(item.getResult().getTitle()), _id);
                    }
                }
                break;
            case 3:
                stat.setKey("special_click");
                StatisticsReporter.reportStat(stat);
                if (item.getResult() != null) {
                    // The link data sits one level deeper, in the result's own result, while the
                    // title comes from the outer result.
                    if (1 == item.getResult().getResult().getLinkType()) {//专题跳转
                        openSpecialList(context, String.valueOf(item.getResult().getResult().getId()), CommonUtils2.decodeUrl(item.getResult().getTitle()), stat, _id, null);
                    } else if (item.getResult().getResult().getLinkType() == 0) {//h5跳转
                        AccountManager.openTaobaoUrl(context, item.getResult().getResult().getLinkUrl(), ConfigManager.isCallTaobaoClient() ? OpenType.Native : OpenType.Auto, null, true);
                    } else {
                        if (item.getResult() != null) {
                            openGroupWeb(context, item.getResult().getResult().getLinkUrl(), CommonUtils2.decodeUrl(item.getResult().getTitle()), _id);
                        }
                    }
                }
                break;
            case 4:
                if (checkAdResult(context, item))
                    openCommonList(context, 4, mItem.getContent(), CommonUtils2.decodeUrl(item.getTitle()), stat, _id, null);
                break;
            case 5:
                stat.setKey("ztc_click");
                StatisticsReporter.reportStat(stat);
                if (checkAdResult(context, item))
                    openSearchAdDetail(context, toSearchAdInfo(mItem), stat);
                break;
            case 6:
                if (checkAdResult(context, item))
                    openSearchADList(context, mItem.getContent(), CommonUtils2.decodeUrl(mItem.getTitle()), stat);
                break;
            case 7:
                if (checkAdResult(context, item))
                    openCommonList(context, 7, mItem.getContent(), CommonUtils2.decodeUrl(mItem.getTitle()), stat, _id, null);
                break;
            case 8:
                // Unlike the home-module path, this launch does not ask for a result and needs no
                // Activity context.
                context.startActivity(new Intent(context, FightGroupsActivity.class));
                break;
            case 9:
                if (checkAdResult(context, item))
                    openCommonList(context, 9, mItem.getContent(), CommonUtils2.decodeUrl(mItem.getTitle()), stat, _id, null);
                break;
            case 33:
                context.startActivity(new Intent(context, ZtcActivity.class));
                break;
            case 30:
                // Breaks early on a null result, since the Pinduoduo check reads mItem's URLs.
                if (!checkAdResult(context, item))
                    break;
                String is_open_pdd_app = PrefsUtils.getString(context, "is_pdd_app_url", "1");
                if (CommonUtils2.isAppInstalled(context, "com.xunmeng.pinduoduo") && is_open_pdd_app.equals("1") && !CommonUtils.isEmpty(mItem.getMobile_url())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mItem.getMobile_url()));
                    context.startActivity(intent);
                } else {
                    // An empty web URL does nothing in the fallback path, unlike openEntity.
                    if (!CommonUtils.isEmpty(mItem.getUrl()))
                        openGroupWeb(context, mItem.getUrl(), "拼多多", _id);
                }
                break;
        }
    }

    /**
     * Copies the display and range fields from the ad item and its nested result; the id is turned
     * into a string and the title comes from the outer item. A null nested result is not handled.
     */
    private static SearchADListInfo.DataEntity toSearchAdInfo(DataEntity mItem) {
        SearchADListInfo.DataEntity searchAdInfo = new SearchADListInfo.DataEntity();
        searchAdInfo.setIs_tmall(mItem.getIs_tmall());
        searchAdInfo.setImg(mItem.getImg());
        searchAdInfo.setBegin_price(mItem.getResult().getBegin_price());
        searchAdInfo.setEnd_price(mItem.getResult().getEnd_price());
        searchAdInfo.setId(String.valueOf(mItem.getResult().getId()));
        searchAdInfo.setImg1(mItem.getResult().getImg1());
        searchAdInfo.setKeyword(mItem.getResult().getKeyword());
        searchAdInfo.setNum(mItem.getResult().getNum());
        searchAdInfo.setSize(mItem.getResult().getSize());
        searchAdInfo.setSubhead(mItem.getResult().getSubhead());
        searchAdInfo.setSubway_pid(mItem.getResult().getSubway_pid());
        searchAdInfo.setTitle(mItem.getTitle());
        return searchAdInfo;
    }

    /**
     * Returns false after showing the localized "data is null" toast, so a case can skip
     * navigation in one line.
     */
    private static boolean checkAdResult(Context context, AdInfo item) {
        if (item.getResult() == null) {
            CommonUtils.showToast(context, context.getString(R.string.data_is_null));
            return false;
        } else {
            return true;
        }
    }

    /**
     * 打开分享口令链接
     */
    public static void openShareCode(Context context, ShareCodeGoodsInfo.ResultEntity result, StatInfo stat, String _id) {


        // Share-code results route by type: 3 shop, 4 special, 30 Pinduoduo, 1 goods, 9 common
        // list; other types do nothing, and no footprints are recorded here.
        if (result.getType() == 3) {
            openShopList(context, CommonUtils2.decodeUrl(result.getShop_name()), result.getId(), _id, null);
        } else if (result.getType() == 4) {
            if (1 == result.getLinkType()) {//专题跳转
                // The special list opens without _id, though the other link types pass it.
                openSpecialList(context, result.getId(), CommonUtils2.decodeUrl(result.getTitle()), stat, null, null);
            } else if (result.getLinkType() == 0) {//h5跳转
                AccountManager.openTaobaoUrl(context, result.getLinkUrl(), ConfigManager.isCallTaobaoClient() ? OpenType.Native : OpenType.Auto, _id, true);
            } else {
                openGroupWeb(context, result.getLinkUrl(), CommonUtils2.decodeUrl(result.getTitle()), _id);
            }
        } else if (result.getType() == 30) {
            String is_open_pdd_app = PrefsUtils.getString(context, "is_pdd_app_url", "1");
            if (CommonUtils2.isAppInstalled(context, "com.xunmeng.pinduoduo") && is_open_pdd_app.equals("1") && !CommonUtils.isEmpty(result.getMobile_url())) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(result.getMobile_url()));
                context.startActivity(intent);
            } else {
                openGroupWeb(context, result.getUrl(), "拼多多", _id);
            }
        } else if (result.getType() == 1) {
            CouponEntity coupon = result.getCoupon();
            // Goods follow the openGoodsItem Taobao-client rules, including the delayed coupon
            // task when "is_display" is not 0.
            if (CommonUtils2.isAppInstalled(context, "com.taobao.taobao") && PrefsUtils.getBoolean(context, "iscalltaobaoclient", false)) {//设置调用手机淘宝
                if (PrefsUtils.getInt(context, "is_display", 0) == 0) {
                    //如果是天猫红包，直接打开红包地址
                    if (coupon != null && coupon.getCoupon_url_type() == 1) {
                        AccountManager.openTaobaoUrl(context, result.getCoupon().getCoupon_url(), OpenType.Native, null, false);
                    } else {
                        //一般商品
                        AccountManager.openTaobaoItem(result.getSource_id(), (Activity) context, _id);
                    }
                } else {

                    context.startActivity(new Intent(context, CenterDeatilActivity.class)
                            .putExtra("point", result.getPoints() == null ? "0" : result.getPoints()));

                    // CouponGoodsOpenTask runs 1500 ms later on the current thread's Looper, after
                    // the points screen has opened.
                    new Handler().postDelayed(new CouponGoodsOpenTask(coupon, context, result, _id), 1500);
                }
            } else {

                // Without the Taobao client, a Taobao URL takes priority and opens in Auto mode
                // with no _id.
                if (!CommonUtils.isEmpty(result.getTb_url())) {
                    AccountManager.openTaobaoUrl(context, result.getTb_url(), OpenType.Auto, null, true);
                } else {
                    if (coupon != null && coupon.getCoupon_url_type() == 1) {
                        openReceiveCoupon(context, result.getCoupon().getCoupon_url(), result.getPoints() == null ? "0" : result.getPoints(), _id);
                    } else {
                        Intent intent;
                        //商品
                        intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("source_id", result.getSource_id());
                        if (coupon != null) {
                            intent.putExtra("conpon_url", coupon.getCoupon_url());
                        }
                        // The detail screen gets the same fixed coupon count as in openGoodsItem,
                        // but no _id extra.
                        intent.putExtra("coupon_num", 120);//假数据
                        intent.putExtra("goods_price", result.getPrice());
                        intent.putExtra("goods_point", result.getPoints() == null ? "0" : result.getPoints());

                        if (coupon != null) {
                            intent.putExtra("coupon_price", coupon.getCoupon_price());
                        }
                        context.startActivity(intent);
                    }
                }
            }
        } else if (result.getType() == 9) {
            if (result != null) {
                // Type 9 opens the common list with the result content as its id.
                openCommonList(context, 9, result.getContent(), CommonUtils2.decodeUrl(result.getTitle()), stat, _id, null);
            }
        }

    }

}
