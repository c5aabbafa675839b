// Stand-in for the Tencent QQ open SDK sign-in token (there is no QQ sign-in here): nothing reads it.
package com.tencent.connect.auth;

public class QQToken {
}
