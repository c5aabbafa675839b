/*
 * Receives WeChat payment results and passes them on by broadcast. onCreate and onNewIntent hand
 * the intent to the SDK, which calls onResp. For a type-5 response it shows a toast and broadcasts
 * action.h5.wxpay.result with the outcome; on success it may also report the order to TalkingData.
 * The activity finishes after any response.
 */
package com.xg.bjkjby.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import common.CommonUtils;
import common.PrefsUtils;

import manage.AppCore;
import manage.NineApplication;

// 微信支付结果回调
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {


	// 微信支付相关
	private IWXAPI wxApi;
	/**
	 * Sent as pay_type, and only with a failed result.
	 */
	private String payType = "100002";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No registerApp call is made here; the API only decodes the delivered intents.
		wxApi = WXAPIFactory.createWXAPI(this, "p10001");
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq baseReq) {
	}


	@Override
	public void onResp(BaseResp resp) {

		Intent intent = new Intent("action.h5.wxpay.result");
		// A response of another type broadcasts nothing but still finishes the activity.
		if (resp.getType() == 5) { // 微信支付

			if (resp.errCode == 0) {
				CommonUtils.showToast(this, "支付成功");
				intent.putExtra("pay_result", true);

				NineApplication app = (NineApplication) AppCore.appContext.getApplicationContext();
				String userId = CommonUtils.getUserId(AppCore.appContext);
				// Falls back to 0 when the app or stored amount is null; otherwise the amount
				// string is scaled by 100, so "12.5" gives 1250.0, which the report then truncates
				// to an int.
				double amount = app != null && NineApplication.getPayAmount() != null ? Double.valueOf(NineApplication.getPayAmount()) * 100 : 0;
				String isTdOrder = PrefsUtils.getString(this, "is_td_order", null);
				long installTime = PrefsUtils.getLong(this, "first_enter_time", 0L);
				// The order is reported only when is_td_order is set and isDaysPassed returns
				// false for first_enter_time and that many days; a non-numeric is_td_order makes
				// parseInt throw.
				if (isTdOrder != null && !CommonUtils.isDaysPassed(installTime, Integer.parseInt(isTdOrder))) {
					TalkingDataAppCpa.onOrderPaySucc(userId,  app.getOrderId(), new Double(String.valueOf(amount)).intValue() , "CNY", "wxpay");
				}

			} else {
				intent.putExtra("pay_result", false);
				intent.putExtra("pay_type", payType);
				// The raw errCode goes out as order_status, so the broadcast carries which failure
				// occurred.
				intent.putExtra("order_status", resp.errCode);

				NineApplication app = (NineApplication) AppCore.appContext.getApplicationContext();
				CommonUtils.getUserId(AppCore.appContext);
				CommonUtils.showToast(this, "支付失败,请重试 ");
			}

			sendBroadcast(intent);

		}

		finish();

	}
}
