/*
 * Opens the user agreement page given at construction in WebViewActivity. It passes the URL and a
 * fixed title through the KEY_WEBURL and KEY_TITLE extras.
 */
package entryView;

import android.content.Intent;
import android.view.View;

import common.CommonUtils;

import webview.WebViewActivity;

class SplashUserAgreementClick implements View.OnClickListener {
    final SplashActivity activity;
    final String url;

    SplashUserAgreementClick(SplashActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // An empty URL makes the click do nothing.
        if (!CommonUtils.isEmpty(url)) {
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("KEY_WEBURL", url);
            intent.putExtra("KEY_TITLE", "精品街用户协议");
            activity.startActivity(intent);
        }
    }
}
