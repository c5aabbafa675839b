/*
 * Keeps one shared instance that requests a code for a mobile number through ApiClient.sendCode.
 * The reply goes to a SmsCodeCallback, which restarts the given timer and reports to the listener
 * last set here.
 */
package app.presenter;

import org.json.JSONObject;

import api.ApiClient;
import common.SmsCodeCountDownTimer;

public class CategoryLoader {
    /**
     * Must be set through setCallback before a reply arrives, because SmsCodeCallback calls it
     * without a null check; a later setCallback also receives replies to earlier requests.
     */
    SendCodeCallback listener;

    public interface SendCodeCallback {
        void onSendCodeFailed(int code, String msg);

        void onSendCodeResponse(JSONObject response);
    }

    private static class SingletonHolder {
        /**
         * Created on the first getInstance call, when the holder class is initialised.
         */
        static CategoryLoader instance = new CategoryLoader();
    }

    public void setCallback(SendCodeCallback listener) {
        this.listener = listener;
    }

    public static CategoryLoader getInstance() {
        return SingletonHolder.instance;
    }

    public void sendCode(String mobile, SmsCodeCountDownTimer timer) {
        ApiClient.sendCode(mobile, new SmsCodeCallback(this, timer));
    }
}
