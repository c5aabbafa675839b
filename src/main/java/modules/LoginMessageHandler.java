/*
 * Handles group-login replies on the thread of the bridge's startHandler: a message with what = 1
 * and a non-empty string obj is passed as the sign to GroupLoginHelper.handleLoginResponse. Any
 * other message is ignored.
 */
package modules;

import android.os.Handler;
import android.os.Message;

import common.CommonUtils;

import login.GroupLoginHelper;

class LoginMessageHandler extends Handler {
	final H5ToMobileRequest request;

	LoginMessageHandler(H5ToMobileRequest h5tomobilerequest) {
		super();
		request = h5tomobilerequest;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		if (message.what == 1) {
			String sign = (String) message.obj;
			if (!CommonUtils.isEmpty(sign)) {
				GroupLoginHelper.handleLoginResponse(request.mContext, sign);
			}
		}
	}
}
