/*
 * Hands every WebView download to another app: the URL is parsed and sent as an ACTION_VIEW
 * intent, so the page never downloads it itself; user agent, headers, MIME type and length are
 * ignored.
 */
package webview;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import common.CommonUtils;

class GroupDownloadListener implements DownloadListener {
    final GroupWebView webView;

    GroupDownloadListener(GroupWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                String mimetype, long contentLength) {
        CommonUtils.log('i', "url--->" + url);
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        webView.startActivity(intent);
    }
}
