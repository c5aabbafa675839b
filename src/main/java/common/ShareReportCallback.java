/*
 * Handles the server's reply to a share report. On status "success" it clears the NineApplication
 * flag set when the share sheet opened and stores the share date joined with the user id. It then
 * broadcasts a request to reload points, uploads any stored mobile number, and shows the server
 * message or a default toast. Any other status, and any error code, changes nothing.
 */
package common;

import android.content.Intent;
import android.text.TextUtils;

import com.xg.bjkjby.R;

import app.callback.JsonCallback;

import manage.AppCore;
import manage.NineApplication;

import org.json.JSONException;
import org.json.JSONObject;

final class ShareReportCallback implements JsonCallback {
    @Override
    public void onJsonReceived(JSONObject jsonObject) throws JSONException {
        String status = jsonObject.optString("status");
        if (status.equals("success")) {
            NineApplication.setInitialized(false);
            //分享成功后记录分享时间
            String dateFormat = DateFormatter.format(System.currentTimeMillis());
            String uid = PrefsUtils.get(AppCore.appContext, "userid", "");
            // For example, date text D and uid 42 are stored as "D42"; with no uid, only the date
            // is stored.
            PrefsUtils.put(AppCore.appContext, "share_date", dateFormat + uid);
            CommonUtils.log('i', "分享时间戳----" + PrefsUtils.get(AppCore.appContext, "share_date", null));

           // 分享成功发送广播重新获取积分
            Intent shareIntegralIntent = new Intent("action.chage.integral");
            AppCore.appContext.sendBroadcast(shareIntegralIntent);

            //分享后上传手机号码
            String mobile = PrefsUtils.get(AppCore.appContext, "user_mobile", null);
            if (!CommonUtils.isEmpty(mobile)) {
                CommonUtils.saveUserMobile(mobile, AppCore.appContext);
            }

            // getJSONObject throws if "result" is missing, after the steps above have already run.
            JSONObject resultJson = jsonObject.getJSONObject("result");
            if (!TextUtils.isEmpty(resultJson.optString("message"))) {
                CommonUtils.showToast(NineApplication.getInstance(), resultJson.optString("message"));
            } else {
                CommonUtils.showToast(NineApplication.getInstance(), NineApplication.getInstance().getString(R.string.str_share_success));
            }
        }
    }

    @Override
    public void onJsonCodeReceived(String errORInfo, int code) {
    }
}
