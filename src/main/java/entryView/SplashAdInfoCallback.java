/*
 * Handles the splash ad info response for SplashActivity. An empty result or an error response
 * sends the user straight to the main screen; otherwise the parsed AdInfo is stored and shown.
 */
package entryView;

import app.callback.JsonCallback;

import common.CommonUtils;
import common.JsonConverter;

import javaBean.AdInfo;

import org.json.JSONObject;

class SplashAdInfoCallback implements JsonCallback {
    final SplashActivity activity;

    SplashAdInfoCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        String result = response.optString("result");

        // A missing or empty result skips the ad entirely, so showAd is not called.
        if (CommonUtils.isEmpty(result)) {
            CommonUtils.log('i', "hostxinxi=splash--Common.isEmpty(result)");
            activity.goToMain();
            return;
        }
        // adInfo is stored even when parsing yields null, and showAd receives that same value.
        activity.adInfo = JsonConverter.parseObject(result, AdInfo.class);
        activity.showAd(activity.adInfo);
    }

    @Override
    public void onJsonCodeReceived(String response, int statusCode) {
        CommonUtils.log('i', "hostxinxi=splash--Common.isEmpty(result)onErrorResponse");
        activity.goToMain();
    }
}
