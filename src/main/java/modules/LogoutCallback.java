/*
 * After a successful logout, clears stored auth and immediately logs in again with the request's
 * InternalLoginCallback, so that success continues in LoginSuccessCallback. Failures are ignored.
 */
package modules;

import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;

import cache.AuthUtils;

import common.AccountManager;

class LogoutCallback implements AlibcLoginCallback {
	final H5ToMobileRequest request;

	LogoutCallback(H5ToMobileRequest h5tomobilerequest) {
		request = h5tomobilerequest;
	}

	@Override
	public void onFailure(int code, String msg) {
	}

	@Override
	public void onSuccess(int resultCode, String resultMsg, String resultEx) {
		AuthUtils.clearAuth(request.mContext);
		AccountManager.login(request.InternalLoginCallback);
	}
}
