package common;

import android.os.Handler;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * The group menu reply goes to the handler as message 70 with the reply text.
 */
class MenuSuccessListener implements Response.Listener<JSONObject> {
    final Handler handler;

    MenuSuccessListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onResponse(JSONObject response) {
        handler.obtainMessage(70, response.toString()).sendToTarget();
    }
}
