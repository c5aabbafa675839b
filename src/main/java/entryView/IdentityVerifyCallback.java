/*
 * Reply handler for the identity verification request in IdentityVerifyActivity. Both success and
 * error cancel the activity's countdown timer when one exists, and both log the reply.
 */
package entryView;

import android.util.Log;

import app.callback.JsonCallback;

import org.json.JSONObject;

class IdentityVerifyCallback implements JsonCallback {
    final IdentityVerifyActivity activity;
    IdentityVerifyCallback(IdentityVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        // The null check covers the case where no countdown was ever started.
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
        }
        Log.i("jimmy", "身份验证----onSuccessResponse-" + response.toString());
    }

    @Override
    public void onJsonCodeReceived(String error, int code) {
        Log.i("jimmy", "身份验证----onErrorResponse-" + error);
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
        }
    }
}
