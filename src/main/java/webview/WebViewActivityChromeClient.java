/*
 * Progress callback for WebViewActivity that shows mProgressBar while a page loads and hides it
 * above 98; at that point it also calls c() on mPtrFrame when present.
 */
package webview;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewActivityChromeClient extends WebChromeClient {
    final WebViewActivity activity;

    WebViewActivityChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        super.onProgressChanged(view, progress);
        if (!activity.isFinishing() && activity.mProgressBar != null) {
            // As in GroupChromeClient, 99 and 100 count as loaded.
            if (progress > 98) {
                activity.mProgressBar.setVisibility(View.GONE);
            } else {
                activity.mProgressBar.setVisibility(View.VISIBLE);
                activity.mProgressBar.setProgress(progress);
            }
        }
        if (progress > 98 && !activity.isFinishing() && activity.mPtrFrame != null) {
            activity.mPtrFrame.c();
        }
    }
}
