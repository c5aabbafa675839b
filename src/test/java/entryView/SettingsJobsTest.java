/*
 * Exercises SettingActivity's rows against TestServer. It checks how the cache size is shown and
 * cleared, and both outcomes of the update check, the second reached by lowering
 * CommonUtils.versionCode for a moment. It also checks that the terms, privacy and about rows
 * start the right screens, with the terms row needing the remote config first.
 */
package entryView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.xg.bjkjby.R;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import cache.ConfigManager;
import common.CommonUtils;
import service.XgService;
import testsupport.TestServer;
import webview.WebViewActivity;

/** Settings: clear the cache, check for an update, the terms and privacy pages, about. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    /**
     * JUnit makes a new instance for each test, so this field is read again for every test.
     */
    final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Test
    public void clearCacheShowsSizeThenClears() throws Exception {
        File junk = new File(app.getCacheDir(), "junk.bin");
        // 3000 zero bytes make the cache large enough to show a whole number of KB. The pattern
        // below needs a first digit from 1 to 9, so a size of zero would not match.
        Files.write(junk.toPath(), new byte[3000]);
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView used = a.findViewById(R.id.tv_used_cache);
        TestServer.idleUntil(() -> used.getText().toString().matches("已使用[1-9].*KB"));

        a.findViewById(R.id.layout_clear_cache).performClick();
        // Clicking the row starts a service instead of clearing the cache in place. The test
        // builds XgService from the intent that was started and runs startCommand, with flags 0
        // and start id 1, so that the clearing actually happens.
        Robolectric.buildService(XgService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        TestServer.idleUntil(() -> used.getText().toString().equals("已使用0B"));
        assertFalse(junk.exists());
    }

    @Test
    public void checkUpdateSaysUpToDateOrOffersNewerVersion() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a.findViewById(R.id.layout_check_update).performClick();
        TestServer.idleUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // When the app is already current, only the toast appears and no dialog is built.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // versionCode is static and shared by every test, so it is saved here and restored in
        // finally even if the wait fails. Setting it to 0 makes any version the server reports
        // look newer.
        int own = CommonUtils.versionCode;
        try {
            CommonUtils.versionCode = 0;
            a.findViewById(R.id.layout_check_update).performClick();
            TestServer.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        } finally {
            CommonUtils.versionCode = own;
        }
        // The dialog title joins a fixed prefix with the version name the server returned, here
        // "1.0".
        assertEquals("发现新版本1.0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void termsPrivacyAndAboutOpenTheirPages() throws Exception {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a.findViewById(R.id.layout_fwtk).performClick();
        // With no remote config saved yet, tapping the terms row starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        // The config is fetched from TestServer's getConfigInfo and saved, which gives the terms
        // and privacy rows their web addresses.
        ConfigManager.saveRemoteConfig(app, new JSONObject(TestServer.post("getConfigInfo", "")));
        a.findViewById(R.id.layout_fwtk).performClick();
        Intent terms = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertTrue(terms.getStringExtra("KEY_WEBURL").endsWith("/h5/agreement"));
        a.findViewById(R.id.layout_private).performClick();
        assertTrue(shadowOf(app).getNextStartedActivity().getStringExtra("KEY_WEBURL").endsWith("/h5/privacy"));
        a.findViewById(R.id.layout_about_us).performClick();
        assertEquals(AboutUsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
