/*
 * Keeps one process-wide receiver for the GY SDK's broadcast action and forwards each callback to
 * the listener registered most recently. register can be called many times: it always swaps the
 * static listener, but creates and registers the receiver only once. A callback that arrives while
 * no listener is set is dropped.
 */
package receiver;

import android.content.Context;
import android.content.IntentFilter;

import com.getui.gysdk.GYResponse;
import com.getui.gysdk.GyMessageReceiver;
import com.getui.gysdk.core.SdkConfig;

import manage.AppCore;

/**
 * Hands the GY phone-verification results, which the SDK broadcasts, to the login screen that
 * registered last.
 */
public class ReceiverRegistry {

    public interface ReceiverListener {
        void onLoginCheck(boolean success);

        void onVerifyResult(boolean success);

        void onSendCodeResult(boolean success);

        void onLoginError(int code, String msg);

        void setJumpTarget(String jumpTarget);
    }

    /**
     * Static so the nested receiver reads whichever listener is current at each callback; each
     * register call replaces it.
     */
    static ReceiverListener listener;
    private static GyReceiver receiver;

    public static void register(ReceiverListener l) {
        listener = l;
        // Registered only on the first call, on the application context, so the receiver outlives
        // each screen; the action name ends with the SDK's app id.
        if (receiver == null) {
            receiver = new GyReceiver();
            AppCore.appContext.registerReceiver(receiver, new IntentFilter("com.getui.gy.action." + SdkConfig.getAppId()));
        }
    }

    static class GyReceiver extends GyMessageReceiver {
        @Override
        public void onInit(Context context, boolean success) {
            if (listener != null) {
                listener.onLoginCheck(success);
            }
        }

        @Override
        public void onVerify(Context context, GYResponse response) {
            if (listener != null) {
                // Only the success flag is forwarded; the rest of the response is dropped.
                listener.onVerifyResult(response.isSuccess());
            }
        }

        @Override
        public void onSendVerifyCode(Context context, GYResponse response) {
            if (listener != null) {
                listener.onSendCodeResult(response.isSuccess());
            }
        }

        @Override
        public void onError(Context context, GYResponse response) {
            if (listener != null) {
                // The SDK's error code and message are passed through unchanged.
                listener.onLoginError(response.getCode(), response.getMsg());
            }
        }
    }
}
