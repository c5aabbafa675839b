/*
 * Handles the push data reply for MainActivity. When the status is "success" and the result is
 * non-empty, it stores the result as pushPayload. It then hands the result to handlePushData with
 * the "yyzd" tag and this callback's source, and clears NineApplication.pendingHost. Errors are
 * ignored.
 */
package entryView;

import manage.NineApplication;

import app.callback.JsonCallback;

import common.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

class MainPushDataCallback implements JsonCallback {
    final MainActivity activity;
    /**
     * Label given by the caller and passed unchanged as the third argument of handlePushData.
     */
    final String source;
    MainPushDataCallback(MainActivity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public void onJsonReceived(JSONObject response) throws JSONException {
        CommonUtils.log('i', "pushDatadoYYZDLaunch=JSONObject==" + response.toString());
        if (CommonUtils.isEmpty(response.toString())) return;

        String msg = response.toString();

        String status = response.optString("status");
        // Both conditions are needed. A success with an empty result leaves pushPayload and
        // pendingHost as they were.
        if (status.equals("success") && !CommonUtils.isEmpty(response.optString("result"))) {
            activity.pushPayload = response.optString("result").toString();
            CommonUtils.log('i', "pushDatadoYYZDLaunch===" + response.optString("result").toString());
            activity.handlePushData(response.optString("result").toString(), "yyzd", source);

            // pendingHost is cleared only after a successful handoff. Other replies and errors
            // leave it set.
            NineApplication.pendingHost = null;
        }
    }

    @Override
    public void onJsonCodeReceived(String error, int code) {

    }
}
