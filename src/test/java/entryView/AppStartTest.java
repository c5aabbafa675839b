/*
 * Runs the cold start end to end: SplashActivity with permissions granted, its dialog confirmed,
 * then MainActivity built from the intent the splash started. Goods titles are read by walking the
 * view tree for the first shown XgRecyclerView and binding fresh view holders for the goods item
 * types, so rows off screen count too.
 */
package entryView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import testsupport.TestServer;

/**
 * The app's start as its host runs it: the launcher against the server stand-in, the privacy dialog
 * agreed, then the main screen with its tabs and the home feed's goods. Run alone, it prints them.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Test
    public void startReachesMainScreenWithServerGoods() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before launch, so any permission check on the start path finds them already
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        TestServer.hostDownloadService(app);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        // The confirm button can only be found once the dialog shows.
        TestServer.idleUntil(() -> splash.dialog != null && splash.dialog.isShowing());
        splash.dialog.findViewById(com.xg.bjkjby.R.id.tv_certain).performClick();

        // peek leaves the intent queued; get then consumes it.
        TestServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        List<String> goods = new ArrayList<>();
        // goodsTitles clears and refills the same list on each check, so after the wait it holds
        // the titles of the last, non-empty pass.
        TestServer.idleUntil(() -> !goodsTitles(main.getWindow().getDecorView(), goods).isEmpty());
        List<String> tabs = texts(main.mNavTabLayout, new ArrayList<>());
        System.out.println("Tabs: " + tabs);
        // At most five titles are printed; the min keeps subList in range when fewer came back.
        System.out.println("Goods: " + goods.subList(0, Math.min(5, goods.size())));
        assertTrue(tabs.contains("首页"));
        assertFalse(goods.isEmpty());
    }

    /** The title of each goods row (the grid cards and list rows) of the first goods list on screen. */
    static List<String> goodsTitles(View root, List<String> out) {
        out.clear();
        RecyclerView list = find(root, widget.XgRecyclerView.class);
        RecyclerView.Adapter adapter = list == null ? null : list.getAdapter();
        for (int pos = 0; adapter != null && pos < adapter.getItemCount(); pos++) {
            int type = adapter.getItemViewType(pos);
            // Other view types are skipped; only these two are read for tv_title.
            if (type != 17 && type != 18) continue;
            // Holders are created and bound here rather than looked up, so every adapter position
            // is read whether laid out or not.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, type);
            adapter.bindViewHolder(row, pos);
            out.add(((TextView) row.itemView.findViewById(com.xg.bjkjby.R.id.tv_title)).getText().toString());
        }
        return out;
    }

    static <T extends View> T find(View v, Class<T> type) {
        // Depth-first, parent before children; a matching view that is not shown is passed over,
        // but its children are still searched if it is a ViewGroup.
        if (type.isInstance(v) && v.isShown()) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static List<String> texts(View v, List<String> out) {
        // A shown, non-empty TextView is collected and not descended into; empty or hidden ones
        // add nothing.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }
}
