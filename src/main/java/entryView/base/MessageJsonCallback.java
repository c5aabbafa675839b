/*
 * Volley listener that posts a non-empty JSON reply, as a string with what code 59, to the
 * activity's msgHandler; nothing is posted without a handler or once the activity is finishing.
 */
package entryView.base;

import android.os.Message;

import com.android.volley.Response;

import org.json.JSONObject;

import common.CommonUtils;

class MessageJsonCallback implements Response.Listener<JSONObject> {
    final BaseActivity activity;

    MessageJsonCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (this.activity.msgHandler != null && !this.activity.isFinishing() && !CommonUtils.isEmpty(response.toString())) {
            Message msg = new Message();
            msg.obj = response.toString();
            msg.what = 59;
            this.activity.msgHandler.sendMessage(msg);
        }
    }
}
