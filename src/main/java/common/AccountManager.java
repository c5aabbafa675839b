package common;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ali.auth.third.core.model.Session;
import com.ali.auth.third.core.model.User;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;

import cache.ConfigManager;

import manage.AppCore;

import modules.H5ToMobileRequest;

import network.ApiRequest;

/**
 * The user's accounts: the phone account of this app, and the Taobao account through the Baichuan
 * SDK, whose pages (goods, cart, orders, any Taobao URL) it opens with the app's affiliate pid.
 */
public class AccountManager {
    private static final AlibcTradeCallback tradeCallback = new AlibcTradeCallback() {
        @Override
        public void onTradeSuccess(AlibcTradeResult result) {
            CommonUtils.log('i', "XG--->trade success");
        }

        @Override
        public void onFailure(int code, String msg) {
            CommonUtils.log('e', "XG--->trade failed, code=" + code + ", msg=" + msg);
        }
    };

    /**
     * The Taobao account is signed in.
     */
    public static boolean isLoggedIn() {
        return AlibcLogin.getInstance().isLogin();
    }

    /**
     * The phone account of this app is signed in.
     */
    public static boolean isLoggedIn(Context context) {
        return !CommonUtils.isEmpty(PrefsUtils.getString(context, "user_mobile", null));
    }

    public static Session getSession() {
        return AlibcLogin.getInstance().getSession();
    }

    /**
     * The signed-in Taobao user, null when there is none.
     */
    public static User getUser() {
        Session session = getSession();
        if (session == null) {
            return null;
        }
        User user = new User();
        user.userId = session.openId;
        user.openId = session.openId;
        user.nick = session.nick;
        user.avatarUrl = session.avatarUrl;
        return user;
    }

    public static void login(AlibcLoginCallback callback) {
        AlibcLogin.getInstance().showLogin(callback);
    }

    public static void logout(AlibcLoginCallback callback) {
        AlibcLogin.getInstance().logout(callback);
    }

    /**
     * Signs the Taobao user in to our server (user/thirdLogin); the token it answers with is kept
     * by GroupLoginHelper.
     */
    public static void loginWithTaobao(Activity activity, String nick, String openId, String avatarUrl, int loginType) {
        String params = CommonUtils.buildSignedParams(nick, "8", openId, avatarUrl, loginType);
        AppCore.sendRequest(new ApiRequest(30, H5ToMobileRequest.USER_THIRD_LOGIN, params, null), new LoginFailureCallback(activity));
    }

    /**
     * The affiliate params: the given pid, else the app's Baichuan pid; none when withTaoke is
     * false.
     */
    private static AlibcTaokeParams taoke(Context context, String pid, boolean withTaoke) {
        if (!withTaoke) {
            return null;
        }
        AlibcTaokeParams params = new AlibcTaokeParams();
        params.pid = CommonUtils.isEmpty(pid) ? PrefsUtils.getString(context, "pid_baichuan", null) : pid;
        return params;
    }

    private static void show(Activity activity, AlibcBasePage page, OpenType openType, AlibcTaokeParams taoke) {
        AlibcTrade.show(activity, page, new AlibcShowParams(openType), taoke, null, tradeCallback);
    }

    public static void openTaobaoUrl(Context context, String url, OpenType openType, String pid, boolean withTaoke) {
        show((Activity) context, new AlibcPage(url), openType, taoke(context, pid, withTaoke));
    }

    public static void openTaobaoItem(String itemId, Activity activity, String pid) {
        OpenType openType = ConfigManager.isCallTaobaoClient() ? OpenType.Native : OpenType.Auto;
        show(activity, new AlibcDetailPage(itemId), openType, taoke(activity, pid, true));
    }

    public static void openMyCart(Activity activity, OpenType openType) {
        show(activity, new AlibcMyCartsPage(), openType, taoke(activity, null, true));
    }

    /**
     * status picks the order tab, 0 = all orders.
     */
    public static void openOrderPage(Activity activity, int status, OpenType openType) {
        show(activity, new AlibcMyOrdersPage(status, true), openType, taoke(activity, null, true));
    }

    /**
     * Loads the goods page of itemId into the screen's own web view.
     */
    public static void loadPage(String itemId, Activity activity, WebView webView, WebViewClient client,
                                WebChromeClient chromeClient, String pid) {
        AlibcTrade.show(activity, webView, client, chromeClient, new AlibcDetailPage(itemId),
                new AlibcShowParams(OpenType.Auto), taoke(activity, pid, true), null, tradeCallback);
    }

    public static void loadWebView(Activity activity, String url, WebView webView, WebViewClient client,
                                   WebChromeClient chromeClient, String pid, boolean withTaoke) {
        AlibcTrade.show(activity, webView, client, chromeClient, new AlibcPage(url),
                new AlibcShowParams(OpenType.Auto), taoke(activity, pid, withTaoke), null, tradeCallback);
    }

    /**
     * Called as a shopping screen closes; the pages are shown through AlibcTrade, which keeps no
     * web view here, so there is nothing to let go.
     */
    public static void destroy() {
    }

    /**
     * The URL without its query.
     */
    public static String getBaseUrl(String url) {
        int query = url.indexOf('?');
        return query < 0 ? url : url.substring(0, query);
    }
}
