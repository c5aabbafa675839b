// Stand-in for the Alibaba Baichuan (Taobao) sign-in: there is no Taobao sign-in here, so login
// always fails and there is never a session; logout of that empty session succeeds.
package com.alibaba.baichuan.trade.biz.login;

import com.ali.auth.third.core.model.Session;

public class AlibcLogin {
    private static final AlibcLogin instance = new AlibcLogin();

    public static AlibcLogin getInstance() {
        return instance;
    }

    public void showLogin(AlibcLoginCallback callback) {
        callback.onFailure(-1, "没有可用的淘宝登录");
    }

    public void logout(AlibcLoginCallback callback) {
        callback.onSuccess(0, null, null);
    }

    public boolean isLogin() {
        return false;
    }

    public Session getSession() {
        return null;
    }
}
