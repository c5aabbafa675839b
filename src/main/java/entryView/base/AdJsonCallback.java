/*
 * Handles the ad reply: it saves the current time through saveAdTime, parses result into an AdInfo
 * and, unless that mid is already marked shown, has ImageLoader fetch the image into an
 * AdImageTarget, which opens the dialog.
 */
package entryView.base;

import javaBean.AdInfo;

import org.json.JSONObject;

import app.callback.JsonCallback;
import common.CommonUtils;
import common.JsonConverter;
import network.ImageLoader;

class AdJsonCallback implements JsonCallback {
    final BaseActivity activity;

    AdJsonCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        // The time is saved before any check, so an empty or unparsable reply still counts.
        CommonUtils.saveAdTime(this.activity, System.currentTimeMillis());
        String jsonStr = response.optString("result");
        if (!CommonUtils.isEmpty(jsonStr)) {
            AdInfo adInfo = JsonConverter.parseObject(jsonStr, AdInfo.class);
            if (adInfo != null) {
                CommonUtils.log('e', "AlertIsPop --" + CommonUtils.isAlertShown(this.activity, adInfo.getMid()));
                if (!CommonUtils.isAlertShown(this.activity, adInfo.getMid())) {
                    ImageLoader.load(this.activity, adInfo.getImg(), new AdImageTarget(this, adInfo));
                }
            }
        }
    }

    @Override
    public void onJsonCodeReceived(String reason, int code) {
    }
}
