/*
 * Volley success listener for MainActivity whose onResponse body is empty, so the reply is
 * received and ignored.
 */
package entryView;

import com.android.volley.Response;

import org.json.JSONObject;

class MainVolleySuccessListener implements Response.Listener<JSONObject> {
    final MainActivity activity;
    MainVolleySuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject jObject) {

    }
}
