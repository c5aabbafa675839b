// Stand-in for the GY phone-verification SDK result callbacks.
package com.getui.gysdk;

import android.content.Context;

/**
 * Callbacks for the SDK's results, each given a Context.
 */
public interface GYEventHandler {
    void onError(Context context, GYResponse response);

    void onFetchVerifyCodeSuccess(Context context, String msg);

    void onInit(Context context, boolean success);

    void onSendVerifyCode(Context context, GYResponse response);

    void onVerify(Context context, GYResponse response);
}
