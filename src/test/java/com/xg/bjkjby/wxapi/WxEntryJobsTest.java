package com.xg.bjkjby.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WeChat's entry point: the sign-in result as the WeChat SDK delivers it to WXEntryActivity. */
@RunWith(RobolectricTestRunner.class)
public class WxEntryJobsTest {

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
}
