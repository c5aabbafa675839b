/*
 * WebChromeClient for GoodsDetailActivity's WebView that overrides only progress updates and
 * passes them straight to the default handling.
 */
package entryView;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class GoodsDetailChromeClient extends WebChromeClient {
    final GoodsDetailActivity activity;

    GoodsDetailChromeClient(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
    }
}
