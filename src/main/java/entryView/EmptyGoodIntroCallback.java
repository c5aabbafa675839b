/*
 * JSON callback for GoodIntroduceActivity whose JSON and code handlers both do nothing, so any
 * response routed here is dropped without touching the activity.
 */
package entryView;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback.JsonCallback;

class EmptyGoodIntroCallback implements JsonCallback {
    final GoodIntroduceActivity activity;

    EmptyGoodIntroCallback(GoodIntroduceActivity goodIntroduceActivity) {
        this.activity = goodIntroduceActivity;
    }

    @Override
    public void onJsonCodeReceived(String str, int i) {
    }

    @Override
    public void onJsonReceived(JSONObject response) throws JSONException {
    }
}
