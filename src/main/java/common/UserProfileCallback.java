/*
 * Stores a user-profile reply in preferences and closes the screen. On status "success" it saves
 * identity, age, id and hobby, stores bc_pid as pid_baichuan when non-empty, and saves the subway
 * price, tmall, num, size and pid settings when that block is present. It then broadcasts
 * "action.chage.home.nav" and finishes the activity. Other statuses do nothing, and error codes
 * show their message as a toast.
 */
package common;

import android.app.Activity;
import android.content.Intent;

import app.callback.JsonCallback;

import javaBean.UserInfo;

import manage.AppCore;
import manage.NineApplication;

import org.json.JSONObject;

final class UserProfileCallback implements JsonCallback {

    final Activity activity;

    UserProfileCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject jsonObject) {
        if (jsonObject.toString() == null)
            return;
        if (jsonObject.optString("status").equals("success")) {
            UserInfo userInfo = JsonConverter.parseObject(jsonObject.toString(), UserInfo.class);
            // These four are written unconditionally, unlike bc_pid, which is stored only when
            // non-empty.
            PrefsUtils.put(AppCore.appContext, "identity", userInfo.getResult().getIdentity());
            PrefsUtils.put(AppCore.appContext, "age", userInfo.getResult().getAge());
            PrefsUtils.put(AppCore.appContext, "userid", userInfo.getResult().getId());
            PrefsUtils.put(AppCore.appContext, "hobby", userInfo.getResult().getHobby());
            if (!CommonUtils.isEmpty(userInfo.getResult().getBc_pid()))
                PrefsUtils.put(AppCore.appContext, "pid_baichuan", userInfo.getResult().getBc_pid());
            UserInfo.SubwayBeanInfo subway = userInfo.getResult().getSubway();
            if (subway != null) {
                PrefsUtils.put(AppCore.appContext, "begin_price", subway.getBegin_price());
                PrefsUtils.put(AppCore.appContext, "end_price", subway.getEnd_price());
                PrefsUtils.put(AppCore.appContext, "is_tmall", subway.getIs_tmall());
                PrefsUtils.put(AppCore.appContext, "num", subway.getNum());
                PrefsUtils.put(AppCore.appContext, "size", subway.getSize());
                PrefsUtils.put(AppCore.appContext, "pid", subway.getPid());
            }
            // The broadcast is sent only after all preference writes and before the activity
            // finishes.
            activity.sendBroadcast(new Intent("action.chage.home.nav"));
            activity.finish();
        }
    }

    @Override
    public void onJsonCodeReceived(String msg, int code) {
        CommonUtils.showToast(NineApplication.getInstance(), msg);
    }
}
