/*
 * Delivers either a parsed JSONObject, whose handler may throw JSONException, or a code string
 * with an int type.
 */
package app.callback;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonCallback {
    void onJsonReceived(JSONObject json) throws JSONException;

    void onJsonCodeReceived(String code, int type);
}
