/*
 * Adapts API JSON callbacks to CategoryLoader's listener, restarting the SMS countdown timer on
 * each successful response. It looks up loader.listener on every delivery instead of keeping its
 * own copy.
 */
package app.contract;

import app.callback.JsonCallback;

import common.CommonUtils;

import common.SmsCodeCountDownTimer;

import org.json.JSONObject;

class LoaderCallback implements JsonCallback {

    final CategoryLoader loader;
    final SmsCodeCountDownTimer callback;

    LoaderCallback(CategoryLoader loader, SmsCodeCountDownTimer callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onJsonReceived(JSONObject result) {
        // The timer restarts even when no listener is set or the JSON text is empty.
        callback.resetAndStart();
        // onSuccess fires only while a listener is set and the JSON text is not empty.
        if (loader.listener != null && !CommonUtils.isEmpty(result.toString())) {
            loader.listener.onSuccess(result);
        }
    }

    @Override
    public void onJsonCodeReceived(String message, int statusCode) {
        if (loader.listener != null) {
            loader.listener.onError2(statusCode, message);
        }
    }
}
