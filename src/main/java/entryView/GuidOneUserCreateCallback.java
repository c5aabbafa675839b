/*
 * Handles the user-creation reply for GuidOneActivity. If the activity's editorProfile flag is
 * non-zero, it only closes the activity. Otherwise it parses the result string into a
 * UserCreateBean, stores the optional pid and subway fields and the user id in preferences,
 * reports activation and opens the main screen. A failed request is only logged.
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

class GuidOneUserCreateCallback implements JsonCallback {
    final GuidOneActivity activity;
    GuidOneUserCreateCallback(GuidOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        String str = response.optString("result");
        // This runs before the result is inspected, so a non-zero flag finishes the activity even
        // when the reply is empty.
        if (activity.editorProfile != 0) {
            activity.finish();
            return;
        }
        // An empty result or a bean that fails to parse stops here, with nothing stored and the
        // activity left open.
        if (CommonUtils.isEmpty(str)) return;
        UserCreateBean bean = JsonConverter.parseObject(str, UserCreateBean.class);
        if (bean == null) return;

        if (!CommonUtils.isEmpty(bean.getBc_pid()))
            PrefsUtils.put(activity, "pid_baichuan", bean.getBc_pid());

        UserCreateBean.SubwayBeanInfo subwayBeanInfo = bean.getSubway();
        if (subwayBeanInfo != null) {
            PrefsUtils.put(activity, "begin_price", subwayBeanInfo.getBegin_price());
            PrefsUtils.put(activity, "end_price", subwayBeanInfo.getEnd_price());
            PrefsUtils.put(activity, "is_tmall", subwayBeanInfo.getIs_tmall());
            PrefsUtils.put(activity, "num", subwayBeanInfo.getNum());
            PrefsUtils.put(activity, "size", subwayBeanInfo.getSize());
            PrefsUtils.put(activity, "pid", subwayBeanInfo.getPid());
        }

        PrefsUtils.put(activity, "userid", bean.getId());
        StatisticsReporter.reportActive(activity);
        CommonUtils.log('e', "UserId ==" + PrefsUtils.get(activity, "userid", null));
        activity.goToMain();
    }

    @Override
    public void onJsonCodeReceived(String error, int code) {
        Log.i("jimmy", "创建用户失败的原因" + error);
    }
}
