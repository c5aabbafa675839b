package fragment;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Ends the pull-to-refresh when the page is done and shows the reload view when it fails.
 */
class ActWebViewClient extends WebViewClient {
    final ActFragment fragment;

    ActWebViewClient(ActFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        fragment.loaded = true;
        fragment.refreshLayout.c();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        fragment.refreshLayout.c();
        fragment.emptyView.setVisibility(View.VISIBLE);
    }
}
