/*
 * Receives SDK results as broadcasts, which ResponseDispatcher sends when no in-process
 * GYEventHandler is set in SdkConfig. It accepts only intents for this app's package that carry
 * the action prefix plus the AppId. It reads the serialized GYResponse and lets GYCore.dispatch
 * call its own callback methods. Subclasses override only the empty callbacks they need.
 */
package com.getui.gysdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.getui.gysdk.core.GYCore;
import com.getui.gysdk.core.SdkConfig;

/**
 * 广播消息接收器
 */
public abstract class GyMessageReceiver extends BroadcastReceiver implements GYEventHandler {
    @Override
    public void onReceive(Context context, Intent intent) {
        GYCore gyCore = GYCore.getInstance();
        try {
            String packageName = intent.getPackage();
            // Intents failing either test are dropped silently; the action suffix must equal the
            // AppId ResponseDispatcher.sendBroadcast used.
            if (!TextUtils.isEmpty(packageName) && packageName.equals(context.getPackageName())
                    && ("com.getui.gy.action." + SdkConfig.getAppId()).equals(intent.getAction())){
                GYResponse response = (GYResponse)intent.getSerializableExtra("response");
                GYCore.dispatch(context, response, this);
            }
        } catch (Exception e) {
            // A failed cast or extraction reports 10013 through onError instead of crashing the
            // receiver.
            GYResponse response = GYResponse.obtain(false,
                    GYManager.MSG.RECEIVER_PARSE_ERROR, GYManager.MSG.RECEIVER_PARSE_ERROR_MSG);
            onError(context, response);
        }
    }

    @Override
    public void onError(Context context, GYResponse response) {
    }

    @Override
    public void onFetchVerifyCodeSuccess(Context context, String msg) {
    }

    @Override
    public void onInit(Context context, boolean success) {
    }

    @Override
    public void onSendVerifyCode(Context context, GYResponse response) {
    }

    @Override
    public void onVerify(Context context, GYResponse response) {
    }
}
