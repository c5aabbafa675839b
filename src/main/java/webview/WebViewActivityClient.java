/*
 * Loading callbacks for WebViewActivity, with a smaller rule set than GroupWebViewClient.
 * Certificate errors cancel the load, phone links and the exit URL are handled in the app, and all
 * other URLs load normally in the view. Errors only hide the progress bar; no error view or
 * mGoBack is involved.
 */
package webview;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import common.AccountManager;

class WebViewActivityClient extends WebViewClient {
    final WebViewActivity activity;

    WebViewActivityClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (handler != null) {
            handler.cancel();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String request) {
        // A null URL returns false, leaving WebView to handle it.
        if (null == request) return false;
        // URLs starting with mScremTel go to another app through ACTION_VIEW and are not loaded
        // here.
        if (request.startsWith(activity.mScremTel)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(request));
            activity.startActivity(intent);
            return true;
        } else if (request.contains(activity.mFilterUrl)) {
            if (!AccountManager.isLoggedIn()) {
                Intent data = new Intent("XG_ACTIVITY_RESULT");
                activity.setResult(9999, data);
            }
            activity.finish();
            return true;
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }


    @Override
    public void onReceivedError(final WebView view, final int errorCode, String description, final String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (!activity.isFinishing() && activity.mProgressBar != null)
            activity.mProgressBar.setVisibility(View.GONE);
    }

}
