/*
 * Network listener that passes a non-empty response message to
 * GroupLoginHelper.handleLoginResponse for its activity; errors are ignored.
 */
package common;

import android.app.Activity;

import login.GroupLoginHelper;

import network.NetworkCallback;
import network.NetworkResponseListener;

final class LoginFailureCallback implements NetworkResponseListener {
    final Activity activity;

    LoginFailureCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResponse(int code, String message, NetworkCallback callback) {
        if (!CommonUtils.isEmpty(message)) {
            GroupLoginHelper.handleLoginResponse(activity, message);
        }
        // Reports the response as handled whenever message is non-null, including an empty one
        // that was not passed on.
        return message != null;
    }

    @Override
    public void onError(int code, String message, NetworkCallback callback) {

    }
}
