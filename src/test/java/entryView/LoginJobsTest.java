/*
 * Tests for SMS-code login and for one-tap login through the GY SDK. The shared XgServer is kept
 * so a test can read the code it issued for a phone number and type that code in. Checks that fail
 * on input are asserted straight after the tap, and replies that depend on the server are awaited
 * through their toast. The one-tap test first starts the SDK with an app id, then follows its
 * failed send to the code screen.
 */
package entryView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestServer.tap;

import android.app.Application;
import android.content.Intent;

import com.getui.gysdk.GYManager;
import com.getui.gysdk.core.SdkConfig;

import common.PrefsUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.XgServer;
import testsupport.TestServer;

/** Login by SMS code, and one-tap login through the GY SDK with its fallback to the code screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * Held statically so tests can read the code issued for a phone with smsCode.
     */
    static XgServer server;

    @BeforeClass
    public static void server() {
        server = TestServer.get();
    }

    static String toast() {
        // Returns the text of the latest toast in this test, or null if none was shown.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void smsCodeLogin() {
        NormalLoginActivity a = Robolectric.buildActivity(NormalLoginActivity.class).setup().get();
        a.edittext_input_phone_message.setText("13912345678");
        // The code request is answered asynchronously and the "发送成功" toast marks the reply; only
        // after that does smsCode hold this phone's code.
        tap(a.textview_message);
        TestServer.idleUntil(() -> "发送成功".equals(toast()));
        a.edittext_input_code_message.setText(server.smsCode("13912345678"));
        tap(a.checkbox);
        tap(a.tv_fast_login);
        // A successful login finishes the activity and stores the phone under "user_mobile".
        TestServer.idleUntil(a::isFinishing);
        assertEquals("13912345678", PrefsUtils.getString(RuntimeEnvironment.getApplication(), "user_mobile", null));
    }

    @Test
    public void smsCodeLoginChecks() {
        NormalLoginActivity a = Robolectric.buildActivity(NormalLoginActivity.class).setup().get();
        // No phone gives "请输入手机号", and a 7-digit phone gives "请输入正确手机号"; both are decided locally,
        // since neither toast is awaited.
        tap(a.textview_message);
        assertEquals("请输入手机号", toast());
        a.edittext_input_phone_message.setText("1391234");
        tap(a.textview_message);
        assertEquals("请输入正确手机号", toast());
        a.edittext_input_phone_message.setText("13912345679");
        tap(a.textview_message);
        TestServer.idleUntil(() -> "发送成功".equals(toast()));
        String code = server.smsCode("13912345679");
        a.edittext_input_code_message.setText(code);
        tap(a.tv_fast_login);   // agreement not ticked: no login
        // The "x" prefix makes the code wrong, and the agreement is now ticked, so the server is
        // asked and answers "验证码错误".
        a.edittext_input_code_message.setText("x" + code);
        tap(a.checkbox);
        tap(a.tv_fast_login);
        TestServer.idleUntil(() -> "验证码错误".equals(toast()));
        assertFalse(a.isFinishing());
        // A failed attempt leaves the issued code unchanged.
        assertEquals(code, server.smsCode("13912345679"));
    }

    /** The GY SDK as a build with GY_APPID meta-data would start it (the manifest has none; "test" is ours). */
    static void gyWithAppId() throws Exception {
        // The application must already have started the SDK; only then is meta-data added and init
        // called again.
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, SdkConfig.getContext());   // the application started the SDK
        // The meta-data goes into the package manager's mutable package info before init, so init
        // reads GY_APPID from the manifest data.
        android.content.pm.PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        if (info.applicationInfo.metaData == null) info.applicationInfo.metaData = new android.os.Bundle();
        info.applicationInfo.metaData.putString("GY_APPID", "test");
        // Setting the static receiver field to null by reflection lets init register again on this
        // test's application.
        java.lang.reflect.Field f = receiver.ReceiverRegistry.class.getDeclaredField("receiver");
        f.setAccessible(true);
        f.set(null, null);   // registered on an earlier test's application
        GYManager.getInstance().init(app);
        // Init finishes asynchronously, so the test waits for SdkConfig to report it initialized.
        TestServer.idleUntil(SdkConfig::isInitialized);
    }

    @Test
    public void oneTapLoginFallsBackToCodeScreen() throws Exception {
        gyWithAppId();
        FastLoginActivity a = Robolectric.buildActivity(FastLoginActivity.class).setup().get();
        tap(a.tv_fast_login);
        assertEquals("请输入手机号", toast());
        a.edt_phone.setText("13912345670");
        // With a phone entered, the send fails with "发送验证码失败" and the code screen is started for
        // that phone.
        tap(a.tv_fast_login);
        TestServer.idleUntil(() -> "发送验证码失败".equals(toast()));
        Intent next = shadowOf(a).getNextStartedActivity();
        FastCodeLoginActivity c = Robolectric.buildActivity(FastCodeLoginActivity.class, next).setup().get();
        // The middle four digits are masked: 13912345670 shows as 139****5670.
        assertEquals("139****5670", c.tv_phones.getText().toString());
        tap(c.tv_code_login);
        assertEquals("请输入验证码", toast());
        c.edt_code.setText("1234");
        // An empty code is rejected locally first; "1234" goes to the server, is refused with
        // "验证不正确", and the screen stays open.
        tap(c.tv_code_login);
        TestServer.idleUntil(() -> "验证不正确".equals(toast()));
        assertFalse(c.isFinishing());
    }
}
