/*
 * Watches page-load progress for ActFragment's WebView. Once progress passes 98, it calls
 * refreshLayout.c(), saves the update time and tells the fragment's listener that loading
 * finished.
 */
package fragment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ActWebChromeClient extends WebChromeClient {
    final ActFragment fragment;

    ActWebChromeClient(ActFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress > 98) {
            this.fragment.refreshLayout.c();
            this.fragment.saveUpdateTime();
            this.fragment.listener.onFinish();
        }
    }
}
