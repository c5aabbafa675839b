package manage;

import android.content.Context;

import cache.ChildMenuStore;
import cache.LoadingDialog;
import cache.PushSettingsStore;

import com.umeng.analytics.AnalyticsConfig;

import common.AppInfo2;
import common.CommonUtils;
import common.PrefsUtils;

import network.ApiRequest;
import network.MessageRequest;
import network.NetworkResponseListener;

import sharing.ShareSettingsStore;

/**
 * App-wide state and the gateway of the legacy requests.
 */
public class AppCore {
    public static Context appContext;
    /**
     * The screen width in pixels; 0 until a screen measured it.
     */
    public static int apiType;
    public static int cacheVersion;
    public static int bannerHeight;
    /**
     * Set while the app is paused; the next resume then checks for updates.
     */
    public static boolean networkEnabled;
    /**
     * The settings object (LoadingDialog.config).
     */
    public static ChildMenuStore appConfig;

    /**
     * Fills the app identity and loads the stored settings once per process.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        bannerHeight = apiType / 3;
        CommonUtils.packageName = appContext.getPackageName();
        CommonUtils.versionCode = AppInfo2.getVersionCode(appContext);
        CommonUtils.versionName = AppInfo2.getVersionName(appContext);
        CommonUtils.channel = AnalyticsConfig.getChannel(appContext);
        if (appConfig == null) {
            appConfig = LoadingDialog.load(appContext);
        }
        if (PushSettingsStore.settings == null) {
            PushSettingsStore.loadSettings(appContext);
        }
        if (ShareSettingsStore.settings == null) {
            ShareSettingsStore.loadSettings(appContext);
        }
    }

    /**
     * Posts the request; the reply goes to the listener with the request code and the caller's
     * callback.
     */
    public static void sendRequest(ApiRequest request, NetworkResponseListener listener) {
        NineApplication.getInstance().getRequestQueue().add(request.setListener(listener));
    }

    public static void addRequest(MessageRequest request) {
        NineApplication.getInstance().getRequestQueue().add(request);
    }

    /**
     * The last list reply kept for a menu (see recordEvent), or null.
     */
    public static String getCachedList(Context context, int type, int menuId, int attach) {
        return PrefsUtils.getString(appContext, "list_" + type + "_" + menuId + "_" + attach, null);
    }

    /**
     * Keeps a list reply for the menu, read back by getCachedList.
     */
    public static void recordEvent(String json, int type, int menuId, int attach) {
        PrefsUtils.put(appContext, "list_" + type + "_" + menuId + "_" + attach, json);
    }

    public static String getChannelId() {
        return CommonUtils.getUserId(appContext);
    }
}
