package common;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed group menu request is message 71 to the handler.
 */
class MenuErrorListener implements Response.ErrorListener {
    final Handler handler;

    MenuErrorListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        handler.sendEmptyMessage(71);
    }
}
