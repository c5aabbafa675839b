/*
 * Volley success listener that posts the JSON response, as text, to the activity's handler with
 * message code 59.
 */
package entryView;

import android.os.Message;

import com.android.volley.Response;

import org.json.JSONObject;

import common.CommonUtils;

class CommonSuccessListener implements Response.Listener<JSONObject> {
    final CommonActivity activity;

    CommonSuccessListener(CommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Skipped when the handler is missing, the activity is finishing, or the JSON text is
        // empty per CommonUtils.isEmpty.
        if (activity.handler == null || activity.isFinishing() || CommonUtils.isEmpty(response.toString())) {
            return;
        }

        Message message = new Message();
        message.obj = response.toString();
        message.what = 59;
        activity.handler.sendMessage(message);
    }
}
