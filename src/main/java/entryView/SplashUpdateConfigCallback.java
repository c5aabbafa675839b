/*
 * Handles a config refresh for SplashActivity. Unlike SplashConfigInfoCallback, it does not
 * inspect result or data: any JSON reply is saved through ConfigManager, and the time of the check
 * is stored.
 */
package entryView;

import android.util.Log;
import android.view.View;

import cache.ConfigManager;

import app.callback.JsonCallback;

import common.CommonUtils;
import common.PrefsUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SplashUpdateConfigCallback implements JsonCallback {
    final SplashActivity activity;

    SplashUpdateConfigCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject response) throws JSONException {
        CommonUtils.log('i', "hostxinxi=splash--onResume==requestUpdateConfig");
        // emptyRetryView is null-checked on success, so this callback can run before that view is
        // bound.
        if (activity.emptyRetryView != null) {
            activity.emptyRetryView.setVisibility(View.GONE);
        }
        CommonUtils.log('i', "hostxinxi=splash--onResume==onCreate");
        CommonUtils.log('i', "配置信息====" + response);
        Log.i("devon", "配置信息====" + response);
        ConfigManager.saveRemoteConfig(activity, response);
        // Written after the save, so check_config holds milliseconds since the epoch of the last
        // reply handed to ConfigManager.
        PrefsUtils.put(activity, "check_config", System.currentTimeMillis());
    }

    @Override
    public void onJsonCodeReceived(String response, int statusCode) {
        // An error reply clears get_config_info and shows the retry view, as in
        // SplashConfigInfoCallback.
        PrefsUtils.put(activity, "get_config_info", false);
        activity.emptyRetryView.setVisibility(View.VISIBLE);
    }
}
