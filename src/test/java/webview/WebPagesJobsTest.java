/*
 * Robolectric checks, through the shadow WebView, which URL three web screens load from their
 * intents and which title each shows. The first test waits with TestServer.idleUntil until a URL
 * has been recorded before asserting. The second feeds the group screen's WebViewClient an error,
 * then clicks the error view and expects the same URL to be loaded again.
 */
package webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import common.PrefsUtils;
import testsupport.TestServer;

/** Web pages: each web screen loads the page it is opened with, under its title. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesJobsTest {
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Test
    public void webScreensLoadTheirPage() {
        String base = System.getProperty("xg.server");
        // The stored user id is what the help URL ends with. With KEY_ADD_UID set, the expected
        // URL is base + "/help/index?" + "&uid=30003", with the server base taking the place of
        // the intent URL's host.
        PrefsUtils.putString(RuntimeEnvironment.getApplication(), "userid", "30003");
        // 我的 → 客服中心: the app's help page, on the server of the setting
        Intent in = new Intent().putExtra("KEY_WEBURL", "http://h5.mall.example/help/index?").putExtra("KEY_ADD_UID", true).putExtra("KEY_TITLE", "帮助");
        WebViewActivity w = Robolectric.buildActivity(WebViewActivity.class, in).setup().get();
        TestServer.idleUntil(() -> shadowOf(w.mWebView).getLastLoadedUrl() != null);
        assertEquals(base + "/help/index?&uid=30003", shadowOf(w.mWebView).getLastLoadedUrl());
        assertEquals("帮助", w.text_title.getText().toString());

        // This intent has no title extra, and its URL is already on the server base, so the
        // expected title 商品详情 does not come from the intent and the URL is loaded unchanged.
        CommonWebView c = Robolectric.buildActivity(CommonWebView.class, new Intent().putExtra("KEY_WEBURL", base + "/h5/goods?id=1001")).setup().get();
        TestServer.idleUntil(() -> shadowOf(c.mWebView).getLastLoadedUrl() != null);
        assertEquals(base + "/h5/goods?id=1001", shadowOf(c.mWebView).getLastLoadedUrl());
        assertEquals("商品详情", c.text_title.getText().toString());
    }

    @Test
    public void groupPageShowsErrorViewAndReloads() {
        String url = System.getProperty("xg.server") + "/h5/group?id=1003";
        // This screen takes its title under KEY_WEB_TITLE rather than KEY_TITLE. Its URL is
        // asserted without idling, so it must already be loaded when setup() returns.
        GroupWebView g = Robolectric.buildActivity(GroupWebView.class, new Intent().putExtra("KEY_WEBURL", url).putExtra("KEY_WEB_TITLE", "拼团")).setup().get();
        assertEquals(url, shadowOf(g.mWebView).getLastLoadedUrl());
        // Feeds the registered WebViewClient a load failure directly; -2 is
        // WebViewClient.ERROR_HOST_LOOKUP.
        shadowOf(g.mWebView).getWebViewClient().onReceivedError(g.mWebView, -2, "down", url);
        assertEquals(View.VISIBLE, g.mErrorView.getVisibility());
        // Loading about:blank first means the last assertion passes only if the click loads the
        // group URL again, not by reading the earlier load.
        g.mWebView.loadUrl("about:blank");
        g.onClick(g.mErrorView);
        assertEquals(View.GONE, g.mErrorView.getVisibility());
        assertEquals(url, shadowOf(g.mWebView).getLastLoadedUrl());
    }
}
