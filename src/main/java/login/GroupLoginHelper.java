package login;

import android.content.Context;
import android.os.Handler;

import common.CommonUtils;
import common.PrefsUtils;

import manage.AppCore;

import modules.H5ToMobileRequest;

import network.ApiRequest;
import network.NetworkCallback;
import network.NetworkResponseListener;

import org.json.JSONObject;

/**
 * Signs the Taobao user in to the group-buy server (user/thirdLogin) and keeps the token it
 * answers with, which CommonUtils.getSessionId reads.
 */
public class GroupLoginHelper {

    /**
     * The reply goes to the handler as message 1 with the reply text.
     */
    public static void startGroupLogin(final Handler handler, String nick, String userId, String avatarUrl, int loginFrom) {
        String params = CommonUtils.buildSignedParams(nick, "8", userId, avatarUrl, loginFrom);
        AppCore.sendRequest(new ApiRequest(30, H5ToMobileRequest.USER_THIRD_LOGIN, params, null), new NetworkResponseListener() {
            @Override
            public boolean onResponse(int requestCode, String response, NetworkCallback callback) {
                handler.obtainMessage(1, response).sendToTarget();
                return true;
            }

            @Override
            public void onError(int requestCode, String message, NetworkCallback callback) {
                CommonUtils.log('e', "XG--->group login failed: " + message);
            }
        });
    }

    /**
     * {status:"success", result:{token}} stores the token; any other reply is ignored.
     */
    public static void handleLoginResponse(Context context, String response) {
        try {
            JSONObject json = new JSONObject(response);
            JSONObject result = json.optJSONObject("result");
            if ("success".equals(json.optString("status")) && result != null) {
                PrefsUtils.put(context, "session_id", result.optString("token"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
