/*
 * Drives the two WeChat callback activities under Robolectric by calling onResp directly with
 * hand-built SDK responses, then checks the broadcasts the application recorded. A granted sign-in
 * must broadcast its code, a cancelled one nothing, and each pay result a boolean flag; every
 * entry activity must finish itself whatever the result.
 */
package com.xg.bjkjby.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WeChat's entry points: the sign-in and pay results as the WeChat SDK delivers them. */
@RunWith(RobolectricTestRunner.class)
public class WxEntryJobsTest {

    /**
     * The extra carries the WeChat package name as the sending app; setup() takes the activity
     * through create, start and resume before onResp is called.
     */
    private static WXEntryActivity entry() {
        Intent fromWx = new Intent().putExtra("_mmessage_appPackage", "com.tencent.mm");
        return Robolectric.buildActivity(WXEntryActivity.class, fromWx).setup().get();
    }

    @Test
    public void grantedSignInHandsItsCodeToTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        WXEntryActivity entry = entry();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-1";
        entry.onResp(resp);
        // get(0) assumes the login broadcast is the first one recorded in this test.
        Intent login = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("action.login.success", login.getAction());
        assertEquals("wx-code-1", login.getStringExtra("code"));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void cancelledSignInSendsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        WXEntryActivity entry = entry();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(resp);
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void payResultReachesThePage() {
        Application app = RuntimeEnvironment.getApplication();
        // One pay entry per result code, success first, so the broadcasts are read by index below:
        // 0 for ERR_OK, 1 for ERR_USER_CANCEL.
        for (int errCode : new int[]{BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL}) {
            WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
            PayResp resp = new PayResp();
            resp.errCode = errCode;
            entry.onResp(resp);
            assertTrue(entry.isFinishing());
        }
        Intent paid = shadowOf(app).getBroadcastIntents().get(0), unpaid = shadowOf(app).getBroadcastIntents().get(1);
        assertEquals("action.h5.wxpay.result", paid.getAction());
        assertTrue(paid.getBooleanExtra("pay_result", false));
        // Each default is the opposite of the expected value, so a missing extra fails the
        // assertion instead of passing by default.
        assertFalse(unpaid.getBooleanExtra("pay_result", true));
    }
}
