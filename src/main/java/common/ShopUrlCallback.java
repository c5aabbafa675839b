/*
 * Handles the points-mall URL reply: on success it reads result.url, opens it in the group web
 * page titled 积分商城 with type 1, and reports statistics event 22. Error codes show a fixed
 * network-failure toast.
 */
package common;

import android.content.Context;
import android.util.Log;

import app.callback.JsonCallback;

import manage.NineApplication;

import org.json.JSONObject;

final class ShopUrlCallback implements JsonCallback{
    final Context context;

    ShopUrlCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onJsonReceived(JSONObject jsonObject) {

        if (CommonUtils.isEmpty(jsonObject.toString()))
            return;
        if (jsonObject.optString("status").equals("success")) {
            JSONObject obj = jsonObject.optJSONObject("result");
            // Nothing happens when status is not success or the result object is missing.
            if (obj != null) {
                String url = obj.optString("url");
                if (url == null) {
                    return;
                }
                Log.i("devtag","shopurl----"+url);
                ActivityRouter.openGroupWebWithType(context, url, "积分商城", 1);
                StatisticsReporter.reportEvent(22);
            }
        }
    }

    @Override
    public void onJsonCodeReceived(String msg, int code) {
        CommonUtils.showToast(NineApplication.getInstance(), "网络出现异常,请下拉或者点击页面重新加载数据！");
    }
}
