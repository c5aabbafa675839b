/*
 * Volley error listener for MainActivity whose handler body is empty, so failures cause no action.
 */
package entryView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MainVolleyErrorListener implements Response.ErrorListener {
    final MainActivity activity;
    MainVolleyErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
