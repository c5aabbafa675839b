/*
 * JSON callback for GoodIntroduceActivity that logs the goods detail response and passes its whole
 * JSON text to showGoodsDetail; code responses are only logged.
 */
package entryView;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback.JsonCallback;

import common.CommonUtils;

class GoodIntroDetailCallback implements JsonCallback {
    final GoodIntroduceActivity activity;

    GoodIntroDetailCallback(GoodIntroduceActivity goodIntroduceActivity) {
        this.activity = goodIntroduceActivity;
    }

    @Override
    public void onJsonReceived(JSONObject response) throws JSONException {
        CommonUtils.log('i', "返回的数据" + response.toString());
        // The full envelope is passed as text, not just its result field.
        activity.showGoodsDetail(response.toString());
    }

    @Override
    public void onJsonCodeReceived(String str, int i) {
        CommonUtils.log('i', "返回的数据失败" + str);
    }
}
