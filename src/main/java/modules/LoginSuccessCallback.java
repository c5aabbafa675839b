/*
 * Continues an Alibc login after the SDK reports success. It reads the user, saves avatar and nick
 * through AuthUtils when AccountManager reports not logged in, and starts a group login with the
 * request's startHandler and loginFrom when no session id is stored yet. Failures are ignored, and
 * a null user ends the callback early.
 */
package modules;

import com.ali.auth.third.core.model.User;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;

import cache.AuthUtils;

import common.AccountManager;
import common.CommonUtils;

import login.GroupLoginHelper;

class LoginSuccessCallback implements AlibcLoginCallback {
	final H5ToMobileRequest request;

	LoginSuccessCallback(H5ToMobileRequest h5tomobilerequest) {
		request = h5tomobilerequest;
	}

	@Override
	public void onFailure(int code, String msg) {
	}

	@Override
	public void onSuccess(int resultCode, String resultMsg, String resultEx) {
		User user = AccountManager.getUser();
		if (user == null) {
			return;
		}
		if (!AccountManager.isLoggedIn()) {
			AuthUtils.saveUserInfo(request.mContext, user.avatarUrl, user.nick);
		}
		CommonUtils.log(
				'e',
				(new StringBuilder()).append("XG--->H5ToMobileRequest.enclosing_method.onSuccess, imageurl= ").append(user.avatarUrl).append("; nick = ").append(user.nick).append(",user id=").append(user.userId).append(",loginFrom=").append(request.loginFrom).toString());
		String sessionId = CommonUtils.getSessionId(request.mContext);
		// The session check prevents a second group login from starting when a session already
		// exists. The group login's reply returns through startHandler to LoginMessageHandler.
		if (CommonUtils.isEmpty(sessionId)) {
			GroupLoginHelper.startGroupLogin(request.startHandler, user.nick,
					user.userId, user.avatarUrl, request.loginFrom);
		}
	}
}
