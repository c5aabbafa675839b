/*
 * Serves as the WebViewClient for ShoppingCartActivity. Every callback defers to the default
 * WebViewClient behaviour. The only added work is writing the URL of the first finished page into
 * the activity's startUrl field, where other activity code can read it.
 */
package entryView;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import common.CommonUtils;

class ShoppingCartWebViewClient extends WebViewClient {
    final ShoppingCartActivity activity;

    ShoppingCartWebViewClient(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    /**
     * Returning the default result leaves URL loading to the WebView itself.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Remember the first page that finished loading
        if (CommonUtils.isEmpty(activity.startUrl)) {
            activity.startUrl = url;
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The default handling of SSL errors is kept unchanged.
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }


}
