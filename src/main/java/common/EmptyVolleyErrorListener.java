/*
 * Volley error listener that ignores every error, for requests whose failure needs no handling.
 */
package common;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class EmptyVolleyErrorListener implements Response.ErrorListener {
        @Override
        public void onErrorResponse(VolleyError error) {
        }
    }
