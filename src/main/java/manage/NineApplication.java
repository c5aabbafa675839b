package manage;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.getui.gysdk.GYManager;
import com.igexin.sdk.PushManager;
import com.liulishuo.filedownloader.FileDownloader;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import common.PrefsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javaBean.ConfigInfo;
import javaBean.DataEntity;
import javaBean.GoodsDetail;
import javaBean.HomepageMenuBean;
import javaBean.MainMenuCfgInfo;
import javaBean.MessageCenterInfo;
import javaBean.TopConfigInfo;

import network.UrlBuilder;

import org.litepal.LitePal;

/**
 * The application: sets up the request queue and the libraries, and holds the data screens share.
 */
public class NineApplication extends Application {
    private static NineApplication instance;
    public static Context appContext;

    /**
     * Bottom-bar icons unzipped from the config's menu_img_config, selected and unselected, one per
     * nav item.
     */
    public static List<Bitmap> bitmapsCache = new ArrayList<>();
    public static List<Bitmap> bitmapsCacheExtra = new ArrayList<>();
    /**
     * Menu lists of the two home tabs (navigation type "0" and "1").
     */
    public static List<HomepageMenuBean> homepageMenus = new ArrayList<>();
    public static List<HomepageMenuBean> homepageMenusExtra = new ArrayList<>();
    /**
     * The "guess you like" goods of the person center.
     */
    public static List<DataEntity> dataEntities = new ArrayList<>();
    /**
     * Menu id and child menu id a push asks the home screen to show.
     */
    public static String deviceToken;
    public static String channel;
    /**
     * The deep link (yyzd=...) waiting for MainActivity, and its attribution JSON.
     */
    public static String pendingHost;
    public static String userId;

    private static List<ConfigInfo.BottomNavBean.NavItemsBean> navItems = new ArrayList<>();
    private static Map<String, String> navigatDate = new HashMap<>();
    private static Map<String, TopConfigInfo> topConfigs = new HashMap<>();
    private static String noticeText;
    private static boolean initialized;
    private static String payAmount;

    private RequestQueue requestQueue;
    private boolean active = true;
    private GoodsDetail goodsDetail;
    private String orderId;
    private String orderString;
    private MainMenuCfgInfo mainMenuCfgInfo;
    private final MessageCenterInfo systemInfo = new MessageCenterInfo();
    private final MessageCenterInfo feedbackInfo = new MessageCenterInfo();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = this;
        requestQueue = Volley.newRequestQueue(this, new HurlStack(UrlBuilder::rewrite));
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        LitePal.initialize(this);
        FileDownloader.setup(this);
        PushManager.getInstance().initialize(this);
        GYManager.getInstance().init(this);
        if (PrefsUtils.getLong(this, "first_enter_time", 0L) == 0L) {
            PrefsUtils.putLong(this, "first_enter_time", System.currentTimeMillis());
        }
        AppCore.init(this);
    }

    public static NineApplication getInstance() {
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    /**
     * Whether the list may go on to the next channel by itself; cleared while it does, set again
     * once the home tab has slid.
     */
    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public static void saveHomepageMenus(List<HomepageMenuBean> menus) {
        homepageMenus.addAll(menus);
    }

    public static void saveExtraMenus(List<HomepageMenuBean> menus) {
        homepageMenusExtra.addAll(menus);
    }

    public static List<HomepageMenuBean> getHomeMenus() {
        return homepageMenus;
    }

    public static List<HomepageMenuBean> getLiveMenus() {
        return homepageMenusExtra;
    }

    public static void setGuessLike(List<DataEntity> data) {
        dataEntities.clear();
        if (data != null) {
            dataEntities.addAll(data);
        }
    }

    public static List<DataEntity> getDataEntities() {
        return dataEntities;
    }

    public static void setBottomNavItems(List<ConfigInfo.BottomNavBean.NavItemsBean> items) {
        navItems = items;
    }

    public static List<ConfigInfo.BottomNavBean.NavItemsBean> getNavItems() {
        return navItems;
    }

    /**
     * The config's navigat_date: tab or menu id to its data version, for the new-content dots.
     */
    public static void setNavigatDate(Map<String, String> map) {
        navigatDate = map;
    }

    public static Map<String, String> getSharedParams() {
        return navigatDate;
    }

    public static void setTopConfig(HashMap<String, TopConfigInfo> configs) {
        topConfigs = configs;
    }

    public static Map<String, TopConfigInfo> getTopConfigs() {
        return topConfigs;
    }

    /**
     * The text of the customer-service notice banner.
     */
    public static void setNoticeText(String text) {
        noticeText = text;
    }

    public static String getNoticeText() {
        return noticeText;
    }

    /**
     * Set while a share to WeChat moments is on its way.
     */
    public static void setInitialized(boolean value) {
        initialized = value;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * The price of the group-buy item opened last, reported when its payment succeeds.
     */
    public static void recordPrice(String price) {
        payAmount = price;
    }

    public static String getPayAmount() {
        return payAmount;
    }

    public GoodsDetail getGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(GoodsDetail detail) {
        goodsDetail = detail;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderString(String orderString) {
        this.orderString = orderString;
    }

    public void setMainMenuCfgInfo(MainMenuCfgInfo info) {
        mainMenuCfgInfo = info;
    }

    public MessageCenterInfo getSystemInfo() {
        return systemInfo;
    }

    public MessageCenterInfo getFeedbackInfo() {
        return feedbackInfo;
    }
}
