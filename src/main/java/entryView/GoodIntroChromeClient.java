/*
 * WebChromeClient for GoodIntroduceActivity's web content that keeps the default progress handling
 * and logs each page title the WebView reports.
 */
package entryView;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import common.CommonUtils;

class GoodIntroChromeClient extends WebChromeClient {
    final GoodIntroduceActivity activity;

    GoodIntroChromeClient(GoodIntroduceActivity goodIntroduceActivity) {
        this.activity = goodIntroduceActivity;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
    }

    @Override
    public void onReceivedTitle(WebView webView, String str) {
        super.onReceivedTitle(webView, str);
        // The title only goes to the log; nothing in the activity is updated from it here.
        CommonUtils.log('i', "标题--onReceivedTitles--222-" + str);
    }
}
