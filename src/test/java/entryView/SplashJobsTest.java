/*
 * Runs the launch flow of SplashActivity. Before each test, launch() grants phone-state, builds
 * the splash from a launcher intent and waits until the privacy dialog is showing. Each test then
 * agrees or refuses, and storage is granted or denied, to reach one of four outcomes: the ad with
 * its topic, skipping to MainActivity, closing the app, or the settings dialog. After each test,
 * Glide is torn down so that the next launch starts fresh.
 */
package entryView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.bumptech.glide.Glide;
import com.xg.bjkjby.R;

import entryView.list.SpecialListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import testsupport.TestServer;

/** The splash screen: its ad, the skip button, and the privacy and storage-permission refusals. */
@RunWith(RobolectricTestRunner.class)
public class SplashJobsTest {
    private Application app;
    private SplashActivity splash;

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Before
    public void launch() {
        app = RuntimeEnvironment.getApplication();
        // Only phone-state is granted here. Storage stays ungranted until a test grants it, so
        // each test chooses its own permission path.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TestServer.hostDownloadService(app);
        splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Each test therefore begins with the privacy dialog already up.
        TestServer.idleUntil(() -> splash.dialog != null && splash.dialog.isShowing());
    }

    @After
    public void freshProcess() {
        Glide.tearDown();  // each test is a new start of the app; Glide would keep the last one's threads
    }

    private void agreeAndWaitForAd() {
        // Storage is granted before "agree" is tapped, so agreeing goes straight on to the ad. The
        // visible donut progress shows that the countdown has started.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        splash.dialog.findViewById(R.id.tv_certain).performClick();
        TestServer.idleUntil(() -> splash.donutProgress.getVisibility() == View.VISIBLE);
    }

    @Test
    public void tappingTheAdOpensMainThenTheAdsTopic() {
        agreeAndWaitForAd();
        assertEquals(View.VISIBLE, splash.adImage.getVisibility());
        assertEquals(View.VISIBLE, splash.progressLayout.getVisibility());  // the skip button's countdown
        splash.adImage.performClick();
        Intent topic = shadowOf(app).getNextStartedActivity();  // the latest first
        assertEquals(SpecialListActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("301", topic.getStringExtra("id"));  // the splash ad of stubs/server: its first topic
        assertEquals("夏日清凉", topic.getStringExtra("title"));
        // The queue gives the latest launch first, so MainActivity, started before the topic,
        // comes out second.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void skipButtonGoesToMain() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        splash.dialog.findViewById(R.id.tv_certain).performClick();
        // The skip button is tapped at once, without waiting for the ad.
        splash.progressLayout.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Skipping starts MainActivity and nothing else.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void refusingThePrivacyTermsClosesTheApp() {
        splash.dialog.findViewById(R.id.tv_no_certain).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void refusedStorageLeadsToTheSettingsDialog() {
        // Storage was never granted in this test, so a denial for the write permission is
        // delivered by hand with request code 9.
        splash.dialog.findViewById(R.id.tv_certain).performClick();
        splash.onRequestPermissionsResult(9, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertNotNull(ShadowAlertDialog.getLatestDialog());
        // Tapping agree called requestPermissions, which Robolectric records as a started intent
        // with this action. The denial then adds the dialog and starts nothing more.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
