/*
 * Reads and writes the main_menu_config preferences and requests the menu over Volley. Update
 * times are stored per type under the key type + "_updatetime2", read as 0 until first saved.
 * fetchMenu hands the reply to the given Handler through MenuSuccessListener and
 * MenuErrorListener.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import entryView.EntryConstants;

import manage.NineApplication;

import network.RequestParams;

public class MainMenuHelper implements EntryConstants {
    private static String PREF_NAME = "main_menu_config";

    public static int getGroupSwitch(Context context) {
        // Above SDK 8 the file is opened with MODE_MULTI_PROCESS so other processes' writes are
        // reread; older versions pass mode 0, and a missing key counts as on (1).
        int mode = AppUtils.getSdkVersion() > 8 ? Context.MODE_MULTI_PROCESS : 0;
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, mode);
        // 默认开启
        return pref.getInt("group_personal_switch", 1);
    }

    public static long getUpdateTime(Context context, String type) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return pref.getLong(type + "_updatetime2", 0);
    }

    public static void saveUpdateTime(Context context, String type, long updateTime) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        pref.edit().putLong(type + "_updatetime2", updateTime).apply();
    }

    public static void fetchMenu(Handler h) {
        com.android.volley.RequestQueue volleyQueue = NineApplication.getInstance().getRequestQueue();
        // The RequestParams query string is appended to the URL and commonParams is sent as the
        // POST body; the request goes onto the application's shared RequestQueue.
        StringBuffer url = new StringBuffer("http://api.mall.example/api/getMenu").append(RequestParams.toQueryString());
        String param = RequestParams.commonParams();
        CommonUtils.log('i', "XG--->MainMenuHelper,commonParams=" + param);
        volleyQueue.add(new com.android.volley.toolbox.JsonObjectRequest(com.android.volley.Request.Method.POST,
                url.toString(), param, new MenuSuccessListener(h),
                new MenuErrorListener(h)));
    }
}
