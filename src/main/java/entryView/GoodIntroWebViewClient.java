/*
 * WebViewClient for GoodIntroduceActivity that cancels loads hitting an SSL error and leaves URL
 * loading to the WebView. It logs overridden URLs, finished-page titles and load errors; the other
 * callbacks only defer to the defaults.
 */
package entryView;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import common.CommonUtils;

class GoodIntroWebViewClient extends WebViewClient {
    final GoodIntroduceActivity activity;

    GoodIntroWebViewClient(GoodIntroduceActivity goodIntroduceActivity) {
        this.activity = goodIntroduceActivity;
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Cancelling stops the load of the affected resource instead of going on past the
        // certificate error.
        sslErrorHandler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        CommonUtils.log('i', "shouldOverrideUrlLoading--" + str);
        // The default returns false, so the WebView loads the URL itself.
        return super.shouldOverrideUrlLoading(webView, str);
    }

    @Override
    public void onLoadResource(WebView webView, String str) {
        super.onLoadResource(webView, str);
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        // The title is read once the page has finished, when the document title is known.
        CommonUtils.log('i', "标题--onPageFinished---" + webView.getTitle());
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
    }

    @Override
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        super.onReceivedError(webView, i, str, str2);
        // In this callback str2 is the failing URL.
        CommonUtils.log('i', "标题--onReceivedError---" + str2);
    }
}
