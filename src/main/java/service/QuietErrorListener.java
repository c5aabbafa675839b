/*
 * Volley error listener whose empty handler discards every error, with no retry, log or call back
 * to the service.
 */
package service;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class QuietErrorListener implements Response.ErrorListener {
    final XgService service;

    QuietErrorListener(XgService xgService) {
        service = xgService;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
