// Stand-in for the Tencent QQ open SDK auth holder: there is no QQ sign-in here, so the token
// it is given is not kept.
package com.tencent.connect.auth;

import android.content.Context;

public class QQAuth {
    private final QQToken token = new QQToken();

    public static QQAuth createInstance(String appId, Context context) {
        return new QQAuth();
    }

    public QQToken getQQToken() {
        return token;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
    }

    public void setOpenId(Context context, String openId) {
    }
}
