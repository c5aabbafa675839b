/*
 * Handles the JSON reply of an account-removal request. On a "success" status it shows a toast,
 * clears the stored profile preferences and then logs the account out. Any other status and the
 * code callback do nothing.
 */
package entryView;

import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback.JsonCallback;
import common.AccountManager;
import common.PrefsUtils;
import manage.AppCore;

class AboutUsLogoutCallback implements JsonCallback {
  final AboutUsActivity activity;

  AboutUsLogoutCallback(AboutUsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onJsonReceived(JSONObject jo) throws JSONException {
    String status = jo.optString("status");
    // Only an exact "success" acts; optString gives an empty string for a missing key, so a reply
    // with no status is ignored.
    if ("success".equals(status)) {
      Toast.makeText(activity, "注销账户成功",
          Toast.LENGTH_SHORT).show();
      PrefsUtils.putBoolean(activity,
          "show_private_dialog", false);
      PrefsUtils.putString(activity,
          "user_mobile", null);
      PrefsUtils.putString(AppCore.appContext,
          "identity", null);
      PrefsUtils.putString(AppCore.appContext,
          "age", null);
      PrefsUtils.putString(AppCore.appContext,
          "hobby", null);
      // Logout runs only after the preferences are cleared, and it is handed the activity's
      // loginCallback.
      AccountManager.logout(activity.loginCallback);
    }
  }

  @Override
  public void onJsonCodeReceived(String msg, int resultCode) {
  }
}
