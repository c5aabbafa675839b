/*
 * Volley error listener bound to a CommonActivity; onErrorResponse receives the VolleyError and
 * leaves the activity untouched.
 */
package entryView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CommonErrorListener implements Response.ErrorListener {
    final CommonActivity activity;

    CommonErrorListener(CommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
