/*
 * Opens the fourth bottom tab of MainActivity and checks its entries before and after login.
 * opened() clicks an entry, runs the looper and returns the class name of the screen that started.
 * After logging in, the test stores points and cycles the activity through pause and resume, so
 * the tab shows the masked phone number and the points. The points-mall entry needs a server round
 * trip before its web page starts.
 */
package fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.xg.bjkjby.R;

import common.PrefsUtils;

import entryView.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testsupport.TestServer;

/** The "me" tab: the user's state, and the screens its entries open. */
@RunWith(RobolectricTestRunner.class)
public class AccountCenterJobsTest {
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /**
     * The started intent is consumed, so consecutive calls each see only their own launch.
     */
    static String opened(MainActivity main, View entry) {
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity().getComponent().getShortClassName();
    }

    @Test
    public void meTabShowsStateAndOpensEntries() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        ((ViewGroup) main.findViewById(R.id.nav_tab_layout)).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Before login, the not-logged-in layout leads to FastLoginActivity.
        assertEquals("entryView.FastLoginActivity", opened(main, main.findViewById(R.id.layout_not_login)));

        TestServer.login("30005", "13700000005");
        PrefsUtils.put(app, "user_points", "20");
        // The login and the points are written after the tab was built, so pause and resume are
        // needed for it to read them again.
        c.pause().resume();
        // The phone number 13700000005 is shown with its middle four digits hidden.
        assertEquals("137****0005", ((TextView) main.findViewById(R.id.personal_nikename)).getText().toString());
        assertEquals("20", ((TextView) main.findViewById(R.id.tv_integral_num)).getText().toString());
        assertEquals("entryView.PersonProfileActivity", opened(main, main.findViewById(R.id.tv_editor)));
        assertEquals("entryView.SettingActivity", opened(main, main.findViewById(R.id.tv_setting)));
        GridView grid = main.findViewById(R.id.personal_gird_item);
        grid.performItemClick(null, 0, 0);   // points mall: its address comes from the server
        // peek waits without consuming the intent, so the getNextStartedActivity below still
        // returns it.
        TestServer.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent mall = shadowOf(main).getNextStartedActivity();
        assertTrue(mall.getStringExtra("KEY_WEBURL").endsWith("/h5/mall?uid=30005"));
    }
}
