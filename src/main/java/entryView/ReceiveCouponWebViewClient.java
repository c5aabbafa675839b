/*
 * Keeps the coupon screen's title in step with the loaded page: the coupon page shows the
 * app_name_coupon string, any other page a fixed detail title.
 */
package entryView;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.xg.bjkjby.R;

class ReceiveCouponWebViewClient extends WebViewClient {
  final ReceiveCouponActivity activity;

  ReceiveCouponWebViewClient(ReceiveCouponActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    // A null couponUrl takes the else branch, so the coupon title is used; titleText is
    // null-checked in both branches.
    if(activity.couponUrl != null && !activity.couponUrl.equals(url)) {
      if(activity.titleText != null) {
        activity.titleText.setText("宝贝详情");
      }
    } else {
      if(activity.titleText != null) {
        activity.titleText.setText(activity.getText(R.string.app_name_coupon));
      }
    }
  }

  @Override
  public void onReceivedSslError(WebView view, SslErrorHandler handler,
      SslError error) {
    super.onReceivedSslError(view, handler, error);
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // Returning false lets the WebView load every URL itself instead of handing it to another app.
    return false;
  }
}
