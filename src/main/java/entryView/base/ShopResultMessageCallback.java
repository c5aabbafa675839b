/*
 * Shows the reply as a toast: result on a success status, message otherwise. Nothing appears when
 * the chosen field is empty or an error code arrives.
 */
package entryView.base;

import org.json.JSONObject;

import app.callback.JsonCallback;
import common.CommonUtils;

class ShopResultMessageCallback implements JsonCallback {
    final BaseActivity activity;

    ShopResultMessageCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        if (response.optString("status").equals("success")) {
            // A success with an empty result shows nothing and does not fall back to message.
            if (!CommonUtils.isEmpty(response.optString("result"))) {
                CommonUtils.showToast(this.activity, response.optString("result"));
            }
        } else if (!CommonUtils.isEmpty(response.optString("message"))) {
            CommonUtils.showToast(this.activity, response.optString("message"));
        }
    }

    @Override
    public void onJsonCodeReceived(String reason, int code) {
    }
}
