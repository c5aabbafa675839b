/*
 * Handles the remote config reply for MainActivity. It always saves the config and the fetch time.
 * Until navConfigLoaded is set, it also applies the navigation styles, builds the views and sets
 * get_config_info. Errors clear that flag.
 */
package entryView;

import app.callback.JsonCallback;

import cache.ConfigManager;

import common.PrefsUtils;

import org.json.JSONObject;

class MainConfigCallback implements JsonCallback {
    final MainActivity activity;
    MainConfigCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        // A finishing activity or a missing handler means nothing is saved.
        if (activity.isFinishing() || activity.msgHandler == null) return;

        ConfigManager.saveRemoteConfig(activity, response);
        PrefsUtils.put(activity, "check_config", System.currentTimeMillis());

        // Once navConfigLoaded is true, later replies only refresh the stored config.
        if (activity.navConfigLoaded) return;

        if (activity.homeFragment != null) {
            activity.homeFragment.applyTopConfig();
        }
        activity.applyBottomNavStyle();

        activity.initViews();
        PrefsUtils.put(activity, "get_config_info", true);
    }

    @Override
    public void onJsonCodeReceived(String error, int code) {
        PrefsUtils.put(activity, "get_config_info", false);
    }
}
