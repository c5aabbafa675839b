/*
 * Handles the user-creation reply for GuidTwoActivity. It parses the result string into a
 * UserCreateBean, then saves the optional pid, the subway fields and the user id in preferences.
 * After that it reports activation and moves to the main screen. Errors are only logged.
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

class GuidTwoUserCreateCallback implements JsonCallback {
    final GuidTwoActivity activity;
    GuidTwoUserCreateCallback(GuidTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        Log.i("jimmy", "----------onSuccessResponse---------");
        String str = response.optString("result");
        // An empty result or a null bean returns early, so nothing is saved and goToMain is not
        // called.
        if (CommonUtils.isEmpty(str)) return;
        UserCreateBean bean = JsonConverter.parseObject(str, UserCreateBean.class);
        if (bean == null) return;

        if (!CommonUtils.isEmpty(bean.getBc_pid()))
            PrefsUtils.put(activity, "pid_baichuan", bean.getBc_pid());

        UserCreateBean.SubwayBeanInfo subwayBeanInfo = bean.getSubway();
        // The six subway keys are written only when the reply carries a subway object. Otherwise
        // their earlier stored values stay.
        if(subwayBeanInfo!=null) {
            PrefsUtils.put(activity, "begin_price", subwayBeanInfo.getBegin_price());
            PrefsUtils.put(activity, "end_price", subwayBeanInfo.getEnd_price());
            PrefsUtils.put(activity, "is_tmall", subwayBeanInfo.getIs_tmall());
            PrefsUtils.put(activity, "num", subwayBeanInfo.getNum());
            PrefsUtils.put(activity, "size", subwayBeanInfo.getSize());
            PrefsUtils.put(activity, "pid", subwayBeanInfo.getPid());
        }

        // The id is stored before reportActive and goToMain run.
        PrefsUtils.put(activity, "userid", bean.getId());
        StatisticsReporter.reportActive(activity);
        CommonUtils.log('e', "UserId ==" + PrefsUtils.get(activity, "userid", null));
        activity.goToMain();
    }

    @Override
    public void onJsonCodeReceived(String error, int code) {
        Log.i("jimmy", "----------onErrorResponse---------");
    }
}
