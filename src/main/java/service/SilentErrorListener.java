/*
 * Volley error listener whose empty handler drops request failures, so callers see neither a retry
 * nor any notice of the error.
 */
package service;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SilentErrorListener implements Response.ErrorListener {
    final XgService service;

    SilentErrorListener(XgService xgService) {
        service = xgService;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
