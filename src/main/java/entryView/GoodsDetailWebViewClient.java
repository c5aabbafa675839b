/*
 * WebViewClient for GoodsDetailActivity that keeps every link inside the WebView and, after each
 * page finishes, sets the title bar and records navigation state. hasLoaded is set once under
 * coupon conditions, firstUrl and tagUrl take the first finished page, and lastUrl follows the
 * latest one.
 */
package entryView;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import common.CommonUtils;

class GoodsDetailWebViewClient extends WebViewClient {
    final GoodsDetailActivity activity;

    GoodsDetailWebViewClient(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // Returning false lets this WebView load every URL itself instead of handing it to another
        // app.
        return false;
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        // This block runs only while hasLoaded is false, with a positive couponNum, a coupon
        // dialog, a page title other than the fixed one, and the activity still live.
        if (!(activity.couponNum <= 0 || activity.couponDialog == null || activity.hasLoaded || "粉丝福利购".equals(webView.getTitle()) || activity.isFinishing())) {
            // A zero network type returns here, so the title and URL fields below keep their old
            // values for this page.
            if (CommonUtils.getNetworkType(activity) == 0) {
                return;
            }
            activity.hasLoaded = true;
        }
        // Only the fixed page title is shown as is; any other or null title falls back to the
        // default title text.
        if (webView.getTitle() == null || !webView.getTitle().equals("粉丝福利购")) {
            activity.textview_title.setText("商品详情");
        } else {
            activity.textview_title.setText(webView.getTitle());
        }
        CommonUtils.log('i', "XG--->GoodsDetailActivity,page finished url=" + str);
        // Set from the first finished page and kept after that, since it is then no longer empty.
        if (CommonUtils.isEmpty(activity.firstUrl)) {
            activity.firstUrl = str;
        }
        // Always overwritten, so it holds the most recently finished page.
        activity.lastUrl = str;
        if (CommonUtils.isEmpty(activity.tagUrl)) {
            activity.tagUrl = str;
            if (!(CommonUtils.isEmpty(activity.couponUrl) || activity.couponDialog == null || activity.couponDialog.isShowing())) {
            }
        }
        if (activity.checkFirstUrl(str) && !CommonUtils.isEmpty(activity.couponUrl) && activity.couponDialog != null && !activity.couponDialog.isShowing()) {
        }
    }

    @Override
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        super.onReceivedError(webView, i, str, str2);
    }
}
