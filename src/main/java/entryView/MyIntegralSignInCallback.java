/*
 * Handles the sign-in data reply for MyIntegralActivity. Any reply shows the main layout and hides
 * the empty view. On status "success" the body is parsed as UserSignedInfo, eight result fields
 * are copied into the activity and the calendar is redrawn. A failed request does the reverse and
 * shows a network tip.
 */
package entryView;

import android.util.Log;
import android.view.View;

import app.callback.JsonCallback;

import common.CommonUtils;
import common.JsonConverter;

import javaBean.UserSignedInfo;

import org.json.JSONObject;

class MyIntegralSignInCallback implements JsonCallback {
    final MyIntegralActivity activity;
    MyIntegralSignInCallback(MyIntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        // These layout changes run before the empty check, so even an empty reply hides the error
        // view.
        activity.ll_all.setVisibility(View.VISIBLE);
        activity.rl_empty.setVisibility(View.GONE);
        if (CommonUtils.isEmpty(response.toString())) return;

        String status = response.optString("status");
        if (status.equals("success")) {
            UserSignedInfo info = JsonConverter.parseObject(response.toString(), UserSignedInfo.class);
            activity.dayCount = info.getResult().getDay();
            activity.points = info.getResult().getPoints();
            activity.timeMillis = info.getResult().getNow();
            activity.signCount = info.getResult().getContinu();
            activity.continuousSignDays = info.getResult().getDouble_day();
            activity.signedState = info.getResult().getIs_signed();
            activity.signedDays = info.getResult().getData();
            activity.dateText = info.getResult().getNext_double_date();
            Log.i("jimmy", "请求成功" + activity.dayCount + "-----------" + activity.timeMillis);
            // The calendar is redrawn only after all eight fields are set, so it reads values from
            // one reply.
            activity.refreshCalendar();
        }
    }

    @Override
    public void onJsonCodeReceived(String error, int code) {
        activity.rl_empty.setVisibility(View.VISIBLE);
        activity.emptyTipView.setText("糟糕，您的网络似乎有问题哦   请检查网络或重新加载");
        activity.ll_all.setVisibility(View.GONE);
        Log.i("jimmy", "请求失败" + error + "-----------");
    }
}
