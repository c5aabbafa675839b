// Stand-in for the Tencent QQ open SDK sign-in token (there is no QQ sign-in here): holds what the app stores in it.
package com.tencent.connect.auth;

public class QQToken {
    private String accessToken, expiresIn, openId;

    void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }

    void setOpenId(String openId) {
        this.openId = openId;
    }
}
