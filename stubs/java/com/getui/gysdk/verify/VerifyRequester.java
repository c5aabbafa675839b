// Stand-in for the GY SDK verification requests: the GY verification service is not rebuilt, so
// every request answers through the SDK's event path with a failure.
package com.getui.gysdk.verify;

import android.content.Context;

import com.getui.gysdk.GYManager;
import com.getui.gysdk.core.ResponseDispatcher;
import com.getui.gysdk.core.SdkConfig;
import com.getui.gysdk.util.Logger;
import com.getui.gysdk.verify.request.IntervalCheckRequest;

import java.util.Timer;

/**
 * Works as a singleton whose context is filled once by prepare, from SdkConfig.
 */
public class VerifyRequester {
    private static final VerifyRequester instance = new VerifyRequester();

    public static Context context;

    public Timer timer;

    public static VerifyRequester getInstance() {
        return instance;
    }

    public void prepare() {
        if (context == null) {
            context = SdkConfig.getContext();
        }
    }

    /**
     * Any type other than CLOUD or SMS, null included, is reported as
     * CLOUD_NOT_PASS_SMS_SEND_FAILED.
     */
    public void requestVerify(String pn, String type, String smsType) {
        int code;
        if (GYManager.VerifyType.CLOUD.value().equals(type)) {
            code = GYManager.MSG.CLOUD_VERIFY_FAILED;
        } else if (GYManager.VerifyType.SMS.value().equals(type)) {
            code = GYManager.MSG.SMS_SEND_FAILED;
        } else {
            code = GYManager.MSG.CLOUD_NOT_PASS_SMS_SEND_FAILED;
        }
        ResponseDispatcher.sendResult(code, GYManager.MSG.HTTP_EXCEPTION_MSG);
    }

    public void verifySmsCode(String pn, String code, String matched) {
        ResponseDispatcher.sendResult(GYManager.MSG.SMS_VERIFY_FAILED, GYManager.MSG.HTTP_EXCEPTION_MSG);
    }

    /**
     * Only logs; no request is sent.
     */
    public static void requestCheck(IntervalCheckRequest request) {
        Logger.log("no GY verification service, gyuid check skipped");
    }
}
