/*
 * Turns a payment-result message into a toast plus a broadcast for the page's screen. The status
 * digits are cut from the message text with a regex, while the pay type and order id come from the
 * message's data bundle. A success also reports the order to TalkingData, but only inside the
 * stored day window.
 */
package modules;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.tendcloud.appcpa.TalkingDataAppCpa;

import common.CommonUtils;
import common.PrefsUtils;

import manage.AppCore;
import manage.NineApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The Alipay result ("resultStatus={9000};memo={...};result={...}", 9000 = paid) is told to the
 * user and to the page's screen the same way WXPayEntryActivity does for WeChat Pay.
 */
class PayResultHandler extends Handler {
    final H5ToMobileRequest request;

    PayResultHandler(H5ToMobileRequest request) {
        this.request = request;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only messages with what 1 are handled; any other message returns early, and nothing is
        // broadcast for it.
        if (msg.what != 1) {
            return;
        }
        // String.valueOf turns a null obj into "null", which finds no match and leaves the status
        // empty, so it takes the failure branch. For example, "resultStatus={6001};memo={}" yields
        // "6001".
        Matcher m = Pattern.compile("resultStatus=\\{(\\d*)\\}").matcher(String.valueOf(msg.obj));
        String status = m.find() ? m.group(1) : "";
        Bundle data = msg.getData();
        Intent intent = new Intent("action.h5.wxpay.result");
        intent.putExtra("pay_type", data.getString("pay_type"));
        intent.putExtra("order_id", data.getString("order_id"));
        if ("9000".equals(status)) {
            CommonUtils.showToast(request.mContext, "支付成功");
            intent.putExtra("pay_result", true);
            String isTdOrder = PrefsUtils.getString(request.mContext, "is_td_order", null);
            long installTime = PrefsUtils.getLong(request.mContext, "first_enter_time", 0L);
            // The event is sent only when is_td_order is stored (as a day count parsed to int) and
            // isDaysPassed says that many days have not passed since first_enter_time.
            if (isTdOrder != null && !CommonUtils.isDaysPassed(installTime, Integer.parseInt(isTdOrder))) {
                String amount = NineApplication.getPayAmount();
                // The amount string is multiplied by 100 and truncated, so "12.345" sends 1234; a
                // null amount sends 0.
                TalkingDataAppCpa.onOrderPaySucc(CommonUtils.getUserId(AppCore.appContext), data.getString("order_id"),
                        amount == null ? 0 : (int) (Double.parseDouble(amount) * 100), "CNY", "alipay");
            }
        } else {
            CommonUtils.showToast(request.mContext, "支付失败,请重试 ");
            intent.putExtra("pay_result", false);
            // order_status is added only on failure and holds the raw digits, or "" when none
            // matched.
            intent.putExtra("order_status", status);
        }
        request.mContext.sendBroadcast(intent);
    }
}
