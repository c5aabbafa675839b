/*
 * Runs one Alipay payment off the main thread and reports back: the PayTask.pay call returns a
 * result string, which is posted to the request's payRetHandler together with the order data it
 * belongs to.
 */
package modules;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayTask implements Runnable {
	final H5ToMobileRequest request;
	final String orderInfo;
	final String orderString;
	final String payType;
	final String orderId;
	AlipayPayTask(H5ToMobileRequest h5tomobilerequest, String orderInfo, String orderString, String payType,String orderId) {
		super();
		request = h5tomobilerequest;
		this.orderInfo = orderInfo;
		this.orderString = orderString;
		this.payType = payType;
		this.orderId = orderId;
	}

	@Override
	public void run() {
		PayTask payTask = new PayTask((Activity) request.mContext);
		String result = payTask.pay(orderInfo, true);
		Message msg = new Message();
		// what = 1 matches PAY_FLAG in the request. The Bundle carries the still-encoded order
		// string, the pay type and the order id alongside the raw result, so whoever handles the
		// message can tell which order the result is for.
		msg.what = 1;
		msg.obj = result;
		Bundle bundle = new Bundle();
		bundle.putString("order_info", orderString);
		bundle.putString("pay_type", payType);
		bundle.putString("order_id", orderId);
		msg.setData(bundle);
		request.payRetHandler.sendMessage(msg);
	}
}
