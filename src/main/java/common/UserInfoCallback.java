/*
 * Refreshes stored user data from a user-info reply. On success it saves the id, mobile and
 * points, each only when non-empty, stores the raw result object, and broadcasts
 * "action.chage.share.integral" through the application context. Error codes show their message as
 * a toast.
 */
package common;

import android.content.Context;
import android.content.Intent;

import app.callback.JsonCallback;

import javaBean.UserInfoBean;

import manage.AppCore;
import manage.NineApplication;

import org.json.JSONObject;

final class UserInfoCallback implements JsonCallback {

    final Context context;

    UserInfoCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onJsonReceived(JSONObject jsonObject) {
        if (CommonUtils.isEmpty(jsonObject.toString()))
            return;

        if (jsonObject.optString("status").equals("success")) {
            UserInfoBean bean = JsonConverter.parseObject(jsonObject.toString(), UserInfoBean.class);

            // getResult is read without a null check, so a success reply needs a result object.
            if (!CommonUtils.isEmpty(bean.getResult().getId())) {
                PrefsUtils.put(context, "userid", bean.getResult().getId());
            }
            if (!CommonUtils.isEmpty(bean.getResult().getMobile())) {
                PrefsUtils.put(context, "user_mobile", bean.getResult().getMobile());
            }
            if (!CommonUtils.isEmpty(bean.getResult().getPoints())) {
                PrefsUtils.put(context, "user_points", bean.getResult().getPoints());
            }
            //用户信息
            if (jsonObject.optJSONObject("result") != null) {
                PrefsUtils.put(context, "user_info", jsonObject.optJSONObject("result").toString());
            }

            // The broadcast goes out on every success, even when no field was written.
            Intent intent = new Intent("action.chage.share.integral");
            AppCore.appContext.sendBroadcast(intent);
        }
    }

    @Override
    public void onJsonCodeReceived(String msg, int code) {
        CommonUtils.showToast(NineApplication.getInstance(), msg);
    }
}
