/*
 * Volley JSON success listener that ignores the response body.
 */
package common;

import com.android.volley.Response;

import org.json.JSONObject;

final class EmptyVolleySuccessListener implements Response.Listener<JSONObject> {
        @Override
        public void onResponse(JSONObject response) {
        }
    }
