/*
 * Handles the phone check reply in IdentityVerifyActivity. A status of "success" opens
 * ChageBindMobileActivity and finishes the current screen. Any other status shows the server's
 * message as a short toast, and a failed request shows its error text the same way.
 */
package entryView;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import app.callback.JsonCallback;

import common.CommonUtils;
import common.PrefsUtils;

import manage.AppCore;

import org.json.JSONObject;

class IdentityVerifyPhoneCallback implements JsonCallback {
    final IdentityVerifyActivity activity;
    IdentityVerifyPhoneCallback(IdentityVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        Log.i("jimmy", "校验手机号---onSuccessResponse-" + response.toString());
        if (CommonUtils.isEmpty(response.toString())) return;

        String status = response.optString("status");
        // optString returns an empty string for a missing key, so equals is never called on null
        // here.
        if (status.equals("success")) {
            activity.startActivity(new Intent(activity, ChageBindMobileActivity.class));
            activity.finish();
        } else {
            Toast.makeText(activity, response.optString("message"), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onJsonCodeReceived(String error, int code) {
        Log.i("jimmy", "校验手机号---onErrorResponse-" + error);
        PrefsUtils.get(AppCore.appContext, "userid", null);
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
    }
}
