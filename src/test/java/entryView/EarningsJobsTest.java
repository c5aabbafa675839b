/*
 * Runs the earnings flow with a fresh user id per test: income records are posted to the server,
 * InComneActivity shows balance and entries, and ProfitActivity handles a withdraw. The first
 * withdraw asks to bind WeChat, which the test answers by sending a SendAuth response through the
 * SDK's message channel and building WXEntryActivity from it; the second withdraw then reaches
 * WithDrawActivity.
 */
package entryView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestServer.tap;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.xg.bjkjby.R;
import com.xg.bjkjby.wxapi.WXEntryActivity;

import common.PrefsUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import testsupport.TestServer;

/** Income, withdraw (WeChat bound on the way) and its result. */
@RunWith(RobolectricTestRunner.class)
public class EarningsJobsTest {
    /**
     * Static so it keeps counting across tests, giving each test a new user id starting at 80001.
     */
    static int lastUser = 80000;
    String uid;

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Before
    public void login() {
        uid = "" + ++lastUser;
        TestServer.login(uid, "13800000000");
    }

    @Test
    public void incomeListsEarningsAndWithdrawals() throws Exception {
        ProfitActivity p = profit(3);
        p.edittext_input_message.setText("1");
        tap(p.tv_withdraw);
        tap(p.currentDialog.findViewById(R.id.tv_certain));          // bind WeChat
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "code" + uid;
        resp.state = "diandi_wx_login";
        Bundle b = new Bundle();
        resp.toBundle(b);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = p.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = b;
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        // Drains intents already started, so the next last(p) returns only what the SDK send
        // starts.
        last(p);
        MMessageActV2.send(p, args);                                            // WeChat answers
        Intent wx = last(p).putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        Robolectric.buildActivity(WXEntryActivity.class, wx).setup();
        // Binding is done once the openid is in prefs; the main looper is then drained so
        // remaining callbacks run before the second withdraw.
        TestServer.idleUntil(() -> PrefsUtils.getString(p, "wx_openid", null) != null);
        shadowOf(Looper.getMainLooper()).idle();
        tap(p.tv_withdraw);
        tap(p.currentDialog.findViewById(R.id.tv_certain));
        TestServer.idleUntil(() -> p.isFinishing());
        WithDrawActivity w = Robolectric.buildActivity(WithDrawActivity.class, last(p)).setup().get();
        assertEquals("¥ 1.00", w.tv_count_num.getText().toString());
        assertTrue(w.tv_account_way.getText().toString().startsWith("微信用户"));
        tap(w.findViewById(R.id.tv_dissmiss));
        assertTrue(w.isFinishing());
        in.mViewPager.setCurrentItem(1);
        // A 1.00 withdraw from three 0.50 earnings leaves 0.50, and the income list must then show
        // the -1.00 entry.
        TestServer.idleUntil(() -> "0.50".equals(in.tv_balance.getText().toString())
                && AppStartTest.texts(in.mViewPager, new ArrayList<>()).contains("-1.00"));
        assertTrue(AppStartTest.texts(in.getWindow().getDecorView(), new ArrayList<>()).contains("¥ 1.00"));
    }

    @Test
    public void withdrawRules() throws Exception {
        ProfitActivity p = profit(1);
        tap(p.tv_withdraw);
        assertEquals("提现金额不能为空", ShadowToast.getTextOfLatestToast());
        // These setText calls exercise the amount checks on change: a lone point first, then 2,
        // which exceeds the 0.50 balance of one earning and shows the not-enough warning.
        p.edittext_input_message.setText(".");                                  // a lone point
        p.edittext_input_message.setText("2");                                  // over the balance
        assertTrue(p.tv_no_enough_money.isShown());
        // With an openid stored, confirming leads to the server request, whose minimum-amount
        // toast is awaited.
        PrefsUtils.putString(p, "wx_openid", "wx1");
        p.edittext_input_message.setText("0.5");                                // under the server's minimum
        assertFalse(p.tv_no_enough_money.isShown());
        assertTrue(p.tv_withdraw_money.isShown());
        tap(p.tv_withdraw);
        tap(p.currentDialog.findViewById(R.id.tv_certain));
        TestServer.idleUntil(() -> "提现金额不能少于1.00元".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Set by profit() so a test can keep using the income screen after the withdraw flow.
     */
    InComneActivity in;

    /** n viewed ads earned, the income screen open, its withdraw tapped: the withdraw screen. */
    ProfitActivity profit(int n) throws Exception {
        // Each posted record earns 0.50, so n records give a balance of n times 0.5 to two places,
        // for example 3 gives 1.50.
        for (int i = 0; i < n; i++)
            TestServer.post("createProfit", "user_id=" + uid + "&price=99&title=t&click_time=0&resume_time=20000");
        in = Robolectric.buildActivity(InComneActivity.class).setup().get();
        String sum = String.format("%.2f", n * 0.5);
        TestServer.idleUntil(() -> sum.equals(in.tv_balance.getText().toString())
                && AppStartTest.texts(in.mViewPager, new ArrayList<>()).contains("+0.50"));
        assertEquals("¥ " + sum, in.tv_get_money.getText().toString());
        tap(in.findViewById(R.id.tv_ti_xian));
        return Robolectric.buildActivity(ProfitActivity.class, shadowOf(in).getNextStartedActivity()).setup().get();
    }

    /** The last screen started (the earlier ones dropped). */
    static Intent last(android.app.Activity a) {
        Intent last = null;
        // Drains every started intent and keeps the last; null if none started.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) last = i;
        return last;
    }
}
