/*
 * Opens GroupWebView on the server's group page and takes the JavaScript interface the page
 * registered under "modules" from Robolectric's WebView shadow, then calls JsBridge.call(method,
 * json) directly, as page script would. Each test checks what a call leaves behind: an activity
 * start read by started(), a changed view, or the string the call returned. @Before builds a new
 * page for every test, so no bridge state is shared between them.
 */
package modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import common.PrefsUtils;
import testsupport.TestServer;
import webview.GroupWebView;

/** The JS bridge a group page calls ("modules"): each call into the app. */
@RunWith(RobolectricTestRunner.class)
public class H5BridgeJobsTest {
    GroupWebView page;
    JsBridge bridge;
    String base;

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Before
    public void open() {
        base = System.getProperty("xg.server");
        page = Robolectric.buildActivity(GroupWebView.class, new Intent().putExtra("KEY_WEBURL", base + "/h5/group?id=1003")).setup().get();
        // getJavascriptInterface returns the object registered under the given name, here the
        // bridge.
        bridge = (JsBridge) shadowOf((android.webkit.WebView) page.findViewById(com.xg.bjkjby.R.id.web_view)).getJavascriptInterface("modules");
    }

    String started() {
        // Idling first runs any start the bridge posted to the main thread.
        TestServer.idleUntil(() -> true);
        Application app = RuntimeEnvironment.getApplication();
        Intent i = shadowOf(page).getNextStartedActivity();
        // A start may go through the activity's context or the application's, so both shadow
        // queues are checked, the activity's first.
        if (i == null) i = shadowOf(app).getNextStartedActivity();
        // A missing KEY_WEBURL concatenates as the text null, giving results like
        // "entryView.SeckillActivity null".
        return i.getComponent().getShortClassName() + " " + i.getStringExtra("KEY_WEBURL");
    }

    @Test
    public void pageOpensGoodsListsCartAndSetsTitle() {
        bridge.call("doActivityGoods", "{\"pid\":\"1001\",\"goods_type\":1,\"url\":\"" + base + "/h5/goods?id=1001\"}");
        assertEquals("webview.CommonWebView " + base + "/h5/goods?id=1001", started());
        bridge.call("doActivityGoods", "{\"pid\":\"1\",\"goods_type\":4,\"result\":{\"title\":\"专题\",\"linkType\":1}}");
        assertEquals("entryView.list.SpecialListActivity null", started());
        // The goods_type 4 call started exactly one activity, already taken by the previous
        // started().
        assertNull(shadowOf(page).getNextStartedActivity());
        bridge.call("activityGoods", "{\"type\":10,\"_pid\":\"1\"}");
        assertEquals("entryView.SeckillActivity null", started());
        bridge.call("openTaobaoByID", "{\"pid\":1001,\"sub_type\":1,\"source_id\":\"1001\",\"title\":\"雪纺碎花连衣裙夏季新款\"}");
        assertEquals("entryView.GoodIntroduceActivity null", started());
        bridge.call("hideNativeNavBar", "{}");
        // The title bar is hidden through posted work, so the check waits for GONE.
        TestServer.idleUntil(() -> page.findViewById(com.xg.bjkjby.R.id.layout_title).getVisibility() == android.view.View.GONE);
        bridge.call("taobaoCart", "{}");
        assertTrue(started().startsWith("webview.WebViewActivity http://h5.m.taobao.com/awp/base/cart.htm"));
        bridge.call("openTaobaoUrl", "{\"url\":\"" + base + "/h5/coupon?id=1001\"}");
        assertEquals("webview.WebViewActivity " + base + "/h5/coupon?id=1001", started());
        bridge.call("changeH5Title", "{\"title\":\"我的拼团\"}");
        TestServer.idleUntil(() -> ((android.widget.TextView) page.findViewById(com.xg.bjkjby.R.id.text_title)).getText().toString().equals("我的拼团"));
    }

    @Test
    public void loginAppInfoAndUserInfo() throws Exception {
        // Logged out, the call returns an empty string and also starts the login screen.
        assertEquals("", bridge.call("getUserInfo", "{}"));
        assertEquals(".FastLoginActivity null", started().replace("entryView", ""));
        Application app = RuntimeEnvironment.getApplication();
        PrefsUtils.putString(app, "userid", "30004");
        PrefsUtils.putString(app, "user_mobile", "13800000000");
        PrefsUtils.putString(app, "user_info", "{\"mobile\":\"13800000000\"}");
        assertEquals("13800000000", new JSONObject(bridge.call("getUserInfo", "{}")).getString("mobile"));
        assertEquals("30004", new JSONObject(bridge.call("getAppInfo", "{}")).getString("user_id"));
        ((android.webkit.WebView) page.findViewById(com.xg.bjkjby.R.id.web_view)).loadUrl("http://pages.test/other");
        assertEquals("", bridge.call("getUserInfo", "{}"));
    }

    @Test
    public void shareOpensTheSharePanel() {
        bridge.call("popupShareView", "{\"title\":\"好货\",\"link\":\"" + base + "/h5/share\",\"img\":\"\",\"desc\":\"d\"}");
        // The share panel's cancel button exists only once the panel has been added.
        TestServer.idleUntil(() -> page.findViewById(com.xg.bjkjby.R.id.btn_share_cancel) != null);
        assertNotNull(page.findViewById(com.xg.bjkjby.R.id.btn_share_cancel));
    }
}
