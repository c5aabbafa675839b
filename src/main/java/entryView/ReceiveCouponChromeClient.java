/*
 * Chrome client for the coupon web view whose progress and title callbacks only call the
 * WebChromeClient defaults, so it adds no behavior.
 */
package entryView;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ReceiveCouponChromeClient extends WebChromeClient {
  final ReceiveCouponActivity activity;

  ReceiveCouponChromeClient(ReceiveCouponActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    super.onProgressChanged(view, newProgress);
  }

  @Override
  public void onReceivedTitle(WebView view, String title) {
    super.onReceivedTitle(view, title);
  }
}
