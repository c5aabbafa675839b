/*
 * Handles the reply to CategoryLoader.sendCode. A success restarts the countdown timer and then
 * passes the JSON to the loader's listener. A failure passes the error number and message on.
 */
package app.presenter;

import org.json.JSONObject;

import app.callback.JsonCallback;
import common.CommonUtils;
import common.SmsCodeCountDownTimer;

class SmsCodeCallback implements JsonCallback {
    final CategoryLoader loader;
    final SmsCodeCountDownTimer timer;

    SmsCodeCallback(CategoryLoader categoryLoader, SmsCodeCountDownTimer smsCodeCountDownTimer) {
        this.loader = categoryLoader;
        this.timer = smsCodeCountDownTimer;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        // The timer restarts on every successful reply, before the listener runs.
        this.timer.resetAndStart();
        if (!CommonUtils.isEmpty(response.toString())) {
            this.loader.listener.onSendCodeResponse(response);
        }
    }

    @Override
    public void onJsonCodeReceived(String msg, int errorNo) {
        // The arguments are reordered here, error number first and message second.
        this.loader.listener.onSendCodeFailed(errorNo, msg);
    }
}
