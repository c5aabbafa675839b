/*
 * Handles the startup config response for SplashActivity. It records whether the fetch worked and
 * toggles the retry view. With usable data, it stores the menu image URL and bottom navigation,
 * clears both application bitmap caches and saves the response through ConfigManager. It then
 * shows the privacy dialog, or moves on to permissions once consent is stored.
 */
package entryView;

import android.util.Log;
import android.view.View;

import cache.ConfigManager;

import app.callback.JsonCallback;

import common.CommonUtils;
import common.JsonConverter;
import common.PrefsUtils;

import javaBean.ConfigInfo;

import manage.NineApplication;

import org.json.JSONException;
import org.json.JSONObject;

class SplashConfigInfoCallback implements JsonCallback {
    final SplashActivity activity;

    SplashConfigInfoCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject response) throws JSONException {
        // The flag is set before any check. A reply lacking result, data or a parsable ConfigInfo
        // therefore still counts as fetched, yet stops before the privacy or permission step.
        PrefsUtils.put(activity, "get_config_info", true);
        activity.emptyRetryView.setVisibility(View.GONE);
        CommonUtils.log('i', "hostxinxi=splash--onResume==onCreate");
        CommonUtils.log('i', "配置信息====" + response);
        Log.i("devon", "配置信息====" + response);
        if (response == null) {
            return;
        }
        JSONObject realResult = response.optJSONObject("result");
        if (realResult == null) {
            return;
        }
        String data = realResult.optString("data");
        if (CommonUtils.isEmpty(data)) {
            return;
        }
        ConfigInfo configInfo = JsonConverter.parseObject(data, ConfigInfo.class);
        if (configInfo == null) {
            return;
        }
        activity.downloadUrl = configInfo.getMenu_img_config();
        activity.bottomNav = configInfo.getBottom_nav();
        NineApplication.bitmapsCache.clear();
        NineApplication.bitmapsCacheExtra.clear();
        ConfigManager.saveRemoteConfig(activity, response);
        // SplashPrivacyAgreeClick sets this flag; until then, every successful config load shows
        // the dialog.
        if (!PrefsUtils.get(activity, "show_private_dialog", false)) {
            activity.showPrivacyDialog();
        } else {
            activity.ensurePermissions();
        }
    }

    @Override
    public void onJsonCodeReceived(String response, int statusCode) {
        // A failed request clears the flag and shows the retry view.
        PrefsUtils.put(activity, "get_config_info", false);
        activity.emptyRetryView.setVisibility(View.VISIBLE);
    }
}
