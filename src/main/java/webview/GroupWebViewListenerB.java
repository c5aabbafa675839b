/*
 * Holds a GroupWebView.WebViewEvents reference but implements both JsBridge.WebEventListener
 * callbacks as empty, never calling it.
 */
package webview;

import modules.JsBridge;

class GroupWebViewListenerB implements JsBridge.WebEventListener {
    final GroupWebView.WebViewEvents listener;

    GroupWebViewListenerB(GroupWebView.WebViewEvents listener) {
        this.listener = listener;
    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onFinished() {

    }
}
