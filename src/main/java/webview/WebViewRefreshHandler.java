/*
 * Pull-to-refresh handler for WebViewActivity's mPtrFrame: a pull reloads mWebUrl into mWebView,
 * and the library's default content check decides whether a pull may start.
 */
package webview;

import android.view.View;

import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrHandler;

import common.CommonUtils;

class WebViewRefreshHandler implements PtrHandler {
    final WebViewActivity activity;

    WebViewRefreshHandler(WebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Perform refreshing UI
     */
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The reload is skipped when the activity is finishing, mWebUrl is empty or mWebView is
        // null; it always loads mWebUrl, not the page currently shown.
        if (!activity.isFinishing() && !CommonUtils.isEmpty(activity.mWebUrl) && activity.mWebView != null) {
            activity.mWebView.loadUrl(activity.mWebUrl);
        }
    }

    /**
     * Default is {@link PtrDefaultHandler#checkContentCanBePulledDown(PtrFrameLayout, android.view.View, android.view.View)}
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
