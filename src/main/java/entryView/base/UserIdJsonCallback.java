/*
 * Parses the reply's result as a UserCreateBean and stores its id under the "userid" preference;
 * an error code shows its reason as a toast.
 */
package entryView.base;

import org.json.JSONObject;

import app.callback.JsonCallback;
import common.CommonUtils;
import common.JsonConverter;
import common.PrefsUtils;
import manage.AppCore;

import javaBean.UserCreateBean;

class UserIdJsonCallback implements JsonCallback {
    final BaseActivity activity;

    UserIdJsonCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        String jsonStr = response.optString("result");
        if (!CommonUtils.isEmpty(jsonStr)) {
            UserCreateBean shareCodeGoodsInfo = JsonConverter.parseObject(jsonStr, UserCreateBean.class);
            if (shareCodeGoodsInfo != null) {
                // The preference write and the toast both use AppCore.appContext, so neither
                // depends on the activity held here.
                PrefsUtils.put(AppCore.appContext, "userid", shareCodeGoodsInfo.getId());
            }
        }
    }

    @Override
    public void onJsonCodeReceived(String reason, int code) {
        CommonUtils.showToast(AppCore.appContext, reason);
    }
}
