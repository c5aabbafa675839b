package modules;

import com.ali.auth.third.core.model.User;

import common.AccountManager;

import login.GroupLoginHelper;

/**
 * The page asked for a session the app does not have yet: with a Taobao account signed in, it
 * signs in to the group-buy server; otherwise the Taobao sign-in comes first (LoginSuccessCallback
 * then does the rest).
 */
class SessionLoginRunnable implements Runnable {
    final H5ToMobileRequest request;
    final boolean isLogin;

    SessionLoginRunnable(H5ToMobileRequest request, boolean isLogin) {
        this.request = request;
        this.isLogin = isLogin;
    }

    @Override
    public void run() {
        User user = AccountManager.getUser();
        if (isLogin && user != null) {
            GroupLoginHelper.startGroupLogin(request.startHandler, user.nick, user.userId, user.avatarUrl, request.loginFrom);
        } else {
            AccountManager.login(request.InternalLoginCallback);
        }
    }
}
