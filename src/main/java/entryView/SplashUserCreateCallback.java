/*
 * Stores the result of user creation for SplashActivity in preferences: the optional bc_pid, the
 * subway settings and the user id. It then reports the app as active through StatisticsReporter.
 */
package entryView;

import android.util.Log;

import app.callback.JsonCallback;

import common.CommonUtils;
import common.JsonConverter;
import common.PrefsUtils;
import common.StatisticsReporter;

import javaBean.UserCreateBean;

import org.json.JSONObject;

class SplashUserCreateCallback implements JsonCallback {
    final SplashActivity activity;

    SplashUserCreateCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        String result = response.optString("result");
        // An empty result or a failed parse stores nothing and skips the active report.
        if (CommonUtils.isEmpty(result)) {
            return;
        }
        UserCreateBean userCreateBean = JsonConverter.parseObject(result, UserCreateBean.class);
        if (userCreateBean == null) {
            return;
        }
        // An empty bc_pid keeps any value already saved under pid_baichuan.
        if (!CommonUtils.isEmpty(userCreateBean.getBc_pid())) {
            PrefsUtils.put(activity, "pid_baichuan", userCreateBean.getBc_pid());
        }
        UserCreateBean.SubwayBeanInfo subway = userCreateBean.getSubway();
        // Without a subway block, the six price, size and pid keys keep their earlier values.
        if (subway != null) {
            PrefsUtils.put(activity, "begin_price", subway.getBegin_price());
            PrefsUtils.put(activity, "end_price", subway.getEnd_price());
            PrefsUtils.put(activity, "is_tmall", subway.getIs_tmall());
            PrefsUtils.put(activity, "num", subway.getNum());
            PrefsUtils.put(activity, "size", subway.getSize());
            PrefsUtils.put(activity, "pid", subway.getPid());
        }
        // userid is written unconditionally and before reportActive, and the log line below reads
        // it back from preferences.
        PrefsUtils.put(activity, "userid", userCreateBean.getId());
        StatisticsReporter.reportActive(activity);
        CommonUtils.log('e', "UserId ==" + PrefsUtils.get(activity, "userid", null));
    }

    @Override
    public void onJsonCodeReceived(String moren, int code) {
        Log.i("devon", "创建用户失败的原因" + moren);
    }
}
