// Stand-in for the GY SDK config: the stand-in defaults (no config service here) and the counters
// and times the SDK keeps in its preferences.
package com.getui.gysdk.core;

import android.content.Context;
import android.text.format.DateFormat;

import com.getui.gysdk.GYEventHandler;
import com.getui.gysdk.storage.ConfigStore;

/**
 * Keeps static settings in fields, and keeps the gyuid, the daily counter and the last request
 * times in the gysdk_config preferences. ConfigStore reads those preferences through getContext,
 * so setContext must come before any of these preference calls.
 */
public class SdkConfig {
    private static final int DAILY_LIMIT = 10;

    private static Context context;
    private static String appId;
    private static boolean debugMode;
    private static boolean initialized;
    private static String gyuid;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static String getAppId() {
        return appId;
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize() {
        initialized = true;
    }

    public static void restore() {
        gyuid = ConfigStore.getInstance().getPreferences().getString("gyuid", gyuid);
    }

    public static String getGyuid() {
        return gyuid;
    }

    public static void setGyuid(String id) {
        gyuid = id;
        ConfigStore.getInstance().getPreferences().edit().putString("gyuid", id).apply();
    }

    /** No SMS code reaches the SDK without the GY service. */
    public static String getSmsCode() {
        return null;
    }

    /** No handler is set in this SDK, so results go out as broadcasts for GyMessageReceiver. */
    public static GYEventHandler getEventHandler() {
        return null;
    }

    private static String today() {
        return DateFormat.format("yyyyMMdd", System.currentTimeMillis()).toString();
    }

    public static boolean hasDailyQuota() {
        // Quota remains on a new day or below 10 requests today. For example, a stored count of 9
        // for today still passes, but 10 does not.
        return !today().equals(getString("daily_day")) || getLong("daily_count") < DAILY_LIMIT;
    }

    public static void increaseDailyCount() {
        // On a new day the count restarts, so the first request stores 1.
        long count = today().equals(getString("daily_day")) ? getLong("daily_count") : 0;
        ConfigStore.getInstance().getPreferences().edit().putString("daily_day", today()).putLong("daily_count", count + 1).apply();
    }

    /** Seconds between two SMS requests. */
    public static long getSmsInterval() {
        return 60;
    }

    /** Seconds between two cloud verifications. */
    public static long getBiInterval() {
        return 60;
    }

    /** Seconds between two gyuid checks. */
    public static long getDefaultInterval() {
        return 24 * 3600;
    }

    /** Milliseconds between two config fetches. */
    public static long getConfigInterval() {
        return 24 * 3600 * 1000L;
    }

    public static long getLastSmsTime() {
        return getLong("last_sms_time");
    }

    public static void setLastSmsTime(long time) {
        putLong("last_sms_time", time);
    }

    public static long getLastBiTime() {
        return getLong("last_bi_time");
    }

    public static void setLastBiTime(long time) {
        putLong("last_bi_time", time);
    }

    public static long getLastCheckTime() {
        return getLong("last_check_time");
    }

    public static void setLastCheckTime(long time) {
        putLong("last_check_time", time);
    }

    public static long getLastConfigTime() {
        return getLong("last_config_time");
    }

    public static void setLastConfigTime(long time) {
        putLong("last_config_time", time);
    }

    private static String getString(String key) {
        return ConfigStore.getInstance().getPreferences().getString(key, "");
    }

    private static long getLong(String key) {
        return ConfigStore.getInstance().getPreferences().getLong(key, 0);
    }

    private static void putLong(String key, long value) {
        ConfigStore.getInstance().getPreferences().edit().putLong(key, value).apply();
    }
}
