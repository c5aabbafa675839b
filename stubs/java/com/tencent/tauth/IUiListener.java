// Stand-in for the Tencent QQ open SDK share/sign-in result listener.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
