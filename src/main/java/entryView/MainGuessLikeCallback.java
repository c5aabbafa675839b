/*
 * Handles the recommended-items reply. On status "success" it parses the result string as ItemInfo
 * and stores its data application-wide through NineApplication.setGuessLike. Errors are only
 * logged.
 */
package entryView;

import javaBean.ItemInfo;

import app.callback.JsonCallback;

import common.CommonUtils;
import common.JsonConverter;

import manage.NineApplication;

import org.json.JSONException;
import org.json.JSONObject;

class MainGuessLikeCallback implements JsonCallback {
    final MainActivity activity;
    MainGuessLikeCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject response) throws JSONException {
        CommonUtils.log('i', "猜你喜欢" + response.toString());

        // Any other status, including a missing key, which reads as an empty string, leaves the
        // stored list unchanged.
        if (response.optString("status").equals("success")) {
            String bottomInfo = response.optString("result");
            if (bottomInfo != null) {
                ItemInfo itemInfo = JsonConverter.parseObject(bottomInfo, ItemInfo.class);
                NineApplication.setGuessLike(itemInfo.getData());
            }
        }
    }

    @Override
    public void onJsonCodeReceived(String response, int code) {
        CommonUtils.log('i', "猜你喜欢msg" + response);
    }
}
