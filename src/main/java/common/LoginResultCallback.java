/*
 * Handles a login JSON reply. On status "success" it saves the user's mobile, points, amount and
 * id plus the whole result object into preferences and finishes the activity. Otherwise it shows
 * the server message or a default failure toast, and error codes show their message as a toast.
 */
package common;

import android.app.Activity;
import android.widget.Toast;

import app.callback.JsonCallback;

import javaBean.UserInfo;

import manage.AppCore;

import org.json.JSONObject;

final class LoginResultCallback implements JsonCallback {
    final Activity activity;

    LoginResultCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject jsonObject) {
        if (CommonUtils.isEmpty(jsonObject.toString()))
            return;
        // optString returns "" for a missing status, so anything other than exactly "success"
        // falls to the error branches.
        if (jsonObject.optString("status").equals("success")) {
            UserInfo userInfo = JsonConverter.parseObject(jsonObject.toString(), UserInfo.class);
            if (userInfo.getResult() != null) {
                PrefsUtils.put(AppCore.appContext, "user_mobile", userInfo.getResult().getMobile());
                PrefsUtils.put(AppCore.appContext, "user_points", userInfo.getResult().getPoints());
                PrefsUtils.put(AppCore.appContext, "user_amount", userInfo.getResult().getAmount());
                PrefsUtils.put(AppCore.appContext, "userid", userInfo.getResult().getId());
            }
            // 用户全部信息保存
            if (jsonObject.optJSONObject("result") != null) {
                PrefsUtils.put(AppCore.appContext, "user_info", jsonObject.optJSONObject(
                        "result").toString());
            }
            // The activity is finished even when no result was present and nothing was stored.
            activity.finish();
        } else if (!CommonUtils.isEmpty(jsonObject.optString("message"))) {
            Toast.makeText(activity, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
        } else {
            // Fallback text meaning login failed, used when the reply carries no message.
            Toast.makeText(activity, "登录失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onJsonCodeReceived(String msg, int code) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
