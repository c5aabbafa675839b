/*
 * Volley error listener for BaseActivity whose onErrorResponse body is empty, so a failed request
 * gets no reaction here.
 */
package entryView.base;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class VolleyErrorCallback implements Response.ErrorListener {
    final BaseActivity activity;

    VolleyErrorCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
