// Stand-in for the Alibaba Baichuan trade page opener: the page's URL goes to the app's own WebView
// screen, or into the given WebView; no trade result ever comes back.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

import webview.WebViewActivity;

public class AlibcTrade {
    public static int show(Activity activity, AlibcBasePage page, AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                           Map<String, String> exParams, AlibcTradeCallback callback) {
        activity.startActivity(new Intent(activity, WebViewActivity.class).putExtra("KEY_WEBURL", page.getUrl()));
        return 0;
    }

    public static int show(Activity activity, WebView webView, WebViewClient webViewClient, WebChromeClient webChromeClient,
                           AlibcBasePage page, AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                           Map<String, String> exParams, AlibcTradeCallback callback) {
        if (webViewClient != null) {
            webView.setWebViewClient(webViewClient);
        }
        if (webChromeClient != null) {
            webView.setWebChromeClient(webChromeClient);
        }
        webView.loadUrl(page.getUrl());
        return 0;
    }
}
