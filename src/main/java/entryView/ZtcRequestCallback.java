/*
 * Handles the result of a ZtcActivity request. A "success" status passes the whole response text
 * to showProfitResult, and an "error" status with a message shows that message as a toast. Any
 * other status is ignored.
 */
package entryView;

import android.widget.Toast;

import app.callback.JsonCallback;

import common.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ZtcRequestCallback implements JsonCallback {
    final ZtcActivity activity;

    ZtcRequestCallback(ZtcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject response) throws JSONException {
        CommonUtils.log('i', "zhuanqian---" + response);
        if (response.optString("status").equals("success")) {
            activity.showProfitResult(response.toString());
        } else if (response.optString("status").equals("error") && !CommonUtils.isEmpty(response.optString("message"))) {
            CommonUtils.log('i', "message==" + response.optString("message"));
            Toast.makeText(activity, response.optString("message"), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onJsonCodeReceived(String error, int code) {
        CommonUtils.log('i', "error---" + error);
        // Error replies show their text as a toast only when it is non-empty.
        if (!CommonUtils.isEmpty(error)) {
            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
        }
    }
}
