/*
 * Handles the server reply to a mobile-number change for ChageBindMobileActivity. The loading
 * indicator is hidden first on every path, a success status stores the new number and closes the
 * screen, and anything else shows the server's message or reason as a toast.
 */
package entryView;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback.JsonCallback;
import common.CommonUtils;
import common.PrefsUtils;

class ChangeMobileJsonCallback implements JsonCallback {
    final ChageBindMobileActivity activity;
    final String mobile;

    ChangeMobileJsonCallback(ChageBindMobileActivity activity, String mobile) {
        this.activity = activity;
        this.mobile = mobile;
    }

    @Override
    public void onJsonReceived(JSONObject response) throws JSONException {
        this.activity.hideLoading();
        // An empty response string stops here with no toast, and the screen stays open.
        if (!CommonUtils.isEmpty(response.toString())) {
            if (response.optString("status").equals("success")) {
                PrefsUtils.put(this.activity, "user_mobile", this.mobile);
                CommonUtils.saveUserMobile(this.mobile, this.activity);
                this.activity.finish();
                return;
            }
            CommonUtils.showToast(this.activity, response.optString("message"));
        }
    }

    @Override
    public void onJsonCodeReceived(String reason, int code) {
        this.activity.hideLoading();
        CommonUtils.showToast(this.activity, reason);
    }
}
