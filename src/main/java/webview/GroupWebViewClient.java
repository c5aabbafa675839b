/*
 * Page-loading callbacks for GroupWebView that decide which URLs stay in the view, which go to
 * other apps and which close the screen. shouldOverrideUrlLoading tests each URL against an
 * ordered list of rules, and the first match wins, so their order matters. A finished page updates
 * the shared mTitle much as GroupChromeClient does. A load error sets mGoBack and shows
 * mErrorView, state that GroupChromeClient reads when progress completes.
 */
package webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import common.AccountManager;
import common.CommonUtils;
import common.CommonUtils2;

import java.io.UnsupportedEncodingException;

class GroupWebViewClient extends WebViewClient {
    final GroupWebView webView;

    GroupWebViewClient(GroupWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        CommonUtils.log('i', "标题--onReceivedSslError---" + error);
        // Every certificate error cancels the load; the page is not shown and the user gets no
        // prompt.
        if (handler != null) {
            handler.cancel();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String request) {
        CommonUtils.log('i', "shouldOverrideUrlLoading--" + request);
        WebView.HitTestResult hitTestResult = view.getHitTestResult();
        // When WebView reports no hit-test result, a non-empty URL is loaded straight into this
        // view and none of the rules below run.
        if (!TextUtils.isEmpty(request) && hitTestResult == null) {
            CommonUtils.log('i', "shouldOverrideUrlLoading--11" + request);
            view.loadUrl(request);
            return true;
        }
        // Rules in order: phone prefix, app links, Pinduoduo when installed, the exit URL, then
        // custom schemes; anything else goes to the default, which lets WebView load it.
        if (null == request) return false;
        if (request.startsWith(webView.mScremTel)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(request));
            webView.startActivity(intent);
            return true;
        } else if (request.contains("weixin") || request.contains("mqq") || request.contains("jd")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(request));
            webView.startActivity(intent);
            return true;
        } else if (CommonUtils2.isAppInstalled(webView, "com.xunmeng.pinduoduo") && request.contains("pinduoduo")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(request));
            webView.startActivity(intent);
            return true;
        }else if (request.contains(webView.mFilterUrl)) {
            if (!AccountManager.isLoggedIn()) {
                Intent data = new Intent("XG_ACTIVITY_RESULT");
                webView.setResult(9999, data);
            }
            webView.finish();
            return true;
        } else if (webView.parseScheme(request)) {
            try {
                Uri uri = Uri.parse(request);
                // Clearing component and selector and adding BROWSABLE means the parsed intent can
                // reach only activities that declare the BROWSABLE category, not a component named
                // in the URL.
                Intent intent = Intent.parseUri(request, Intent.URI_INTENT_SCHEME);
                intent.addCategory("android.intent.category.BROWSABLE");
                intent.setComponent(null);
                intent.setSelector(null);
                webView.startActivity(intent);
                return true;
            } catch (Exception e) {
                CommonUtils.log('i', "shouldOverrideUrlLoading--scheme failed " + e);
                return true;
            }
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

        try {
            // Same title round trip and URL check as GroupChromeClient.onReceivedTitle, but with
            // no KEY_WEB_TYPE test, so type-2 screens get their title set here.
            String title = new String(view.getTitle().toString().getBytes(), "UTF-8");
            if (webView.mTitle != null && !view.getUrl().contains(title)) {
                webView.mTitle.setText(title);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        CommonUtils.log('i', "标题--onPageFinished---" + view.getTitle());
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

    }

    @Override
    public void onReceivedError(final WebView view, final int errorCode, String description, final String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);

        CommonUtils.log('i', "标题--onReceivedError---" + failingUrl);
        // mGoBack is set even while finishing; only the view changes are skipped then.
        webView.mGoBack = true;
        if (!webView.isFinishing()) {
            webView.setSubViewVisible();
            webView.mErrorView.setVisibility(View.VISIBLE);
            if (webView.mProgressBar != null)
                webView.mProgressBar.setVisibility(View.GONE);
        }
    }

}
