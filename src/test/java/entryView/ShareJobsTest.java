/*
 * Covers sharing from a goods page. install() fakes an installed app with a launcher activity,
 * goods() opens GoodIntroduceActivity, and tap() clicks one of the four platforms on the share
 * panel. The tests check three things: that WeChat launches its entry screen, that a missing
 * WeChat only shows a toast, and that a completed QQ share of the app gets reported for sign-in
 * points. A last test checks that the chat screen's back button goes to MainActivity.
 */
package entryView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.widget.GridView;

import com.xg.bjkjby.R;
import com.xg.bjkjby.wxapi.WXEntryActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import cache.ConfigManager;
import common.PrefsUtils;
import common.ShareHelper;
import testsupport.TestServer;

/** Share: the panel with content from getShareRow or the config, WeChat and QQ, shareSigned after a share; the chat screen. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {
    final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /** Puts a launchable app of that package on the phone. */
    void install(String pkg) {
        // A PackageInfo carrying one signature is registered with the shadow package manager. A
        // main activity with a launcher filter is added as well, so a launch intent for the
        // package resolves.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.signatures = new Signature[]{new Signature("00")};
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    GoodIntroduceActivity goods() {
        // Opens the goods page for source id "1004" with type 1.
        Intent i = new Intent(app, GoodIntroduceActivity.class).putExtra("source_id", "1004").putExtra("type", 1);
        return Robolectric.buildActivity(GoodIntroduceActivity.class, i).setup().get();
    }

    /** Taps a platform of the share panel on screen. */
    static void tap(GoodIntroduceActivity a, int position) {
        GridView[] grid = new GridView[1];
        // The grid is assigned inside the condition, so each poll searches the window again until
        // the panel is attached with all four platform cells. Positions 0 to 3 are then valid.
        TestServer.idleUntil(() -> (grid[0] = AppStartTest.find(a.getWindow().getDecorView(), GridView.class)) != null && grid[0].getChildCount() == 4);
        grid[0].performItemClick(grid[0].getChildAt(position), position, 0);
    }

    @Test
    public void goodsShareRowGoesToWechatFriend() {
        install("com.tencent.mm");
        GoodIntroduceActivity a = goods();
        a.findViewById(R.id.imagebutton_share).performClick();
        tap(a, 1);
        Intent wx;
        while (!(wx = shadowOf(app).getNextStartedActivity()).getComponent().getClassName().equals(WXEntryActivity.class.getName())) ;
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, wx).setup().get();
        // The test passes once the entry activity finishes by itself.
        TestServer.idleUntil(entry::isFinishing);
    }

    @Test
    public void wechatMissingOnlyTells() {
        GoodIntroduceActivity a = goods();
        a.findViewById(R.id.imagebutton_share).performClick();
        // Clearing the queue before the tap lets the assertNull below see only launches that came
        // from the tap.
        shadowOf(app).clearNextStartedActivities();
        tap(a, 0);
        // WeChat is not installed in this test, so tapping position 0 only shows the install-first
        // toast and starts nothing.
        assertEquals(a.getString(R.string.str_share_install_wx_first), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void appShareToQqReportsSignedShareOnSuccess() throws Exception {
        install("com.tencent.mobileqq");
        TestServer.login("sh3", "13800000003");
        ConfigManager.saveRemoteConfig(app, new JSONObject(TestServer.post("getConfigInfo", "")));
        GoodIntroduceActivity a = goods();
        // Opens the panel for sharing the app itself (true) with no goods data. Position 3 is QQ,
        // installed above.
        ShareHelper.getInstance().showShareDialog(a, true, null, null);
        tap(a, 3);
        // No answer from QQ is delivered for this first share, so it ends in the share-failed
        // toast.
        TestServer.idleUntil(() -> a.getString(R.string.str_share_failed).equals(ShadowToast.getTextOfLatestToast()));

        ShareHelper.getInstance().showShareDialog(a, true, null, null);
        ShareHelper.getInstance().getUiListener().onComplete(null);   // as QQ answers a share that went through
        // A reported share leaves a "share_date" value that ends with the user id. After that, the
        // server's getSigned for sh3 answers with 5 points.
        TestServer.idleUntil(() -> PrefsUtils.getString(app, "share_date", "").endsWith("sh3"));
        assertTrue(TestServer.post("getSigned", "user_id=sh3").contains("\"points\":\"5\""));
    }

    @Test
    public void chatOpensXiaonengScreenAndBackGoesHome() {
        // Calls the bridge method directly with a JSON string carrying a setting id and a goods
        // title, and it starts XNChatsActivity.
        new modules.H5ToMobileRequest(app).xnKFChat("{\"settingid\":\"kf_1\",\"goodsTitle\":\"客服\"}");
        XNChatsActivity chat = Robolectric.buildActivity(XNChatsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ArrayList<View> back = new ArrayList<>();
        chat.getWindow().getDecorView().findViewsWithText(back, "返回", View.FIND_VIEWS_WITH_TEXT);
        // Takes the first view whose text is "返回" as the back button.
        back.get(0).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
