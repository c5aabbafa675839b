/*
 * Exercises favourites and footprints stored through LitePal: rows are saved directly or through
 * the goods screen and ActivityRouter.recordFootMark, then listed and deleted in
 * CollectionActivity's two tabs, tab 0 for favourites and tab 1 for footprints. Each test starts
 * with storage permissions granted and both tables empty, and the opened screen is torn down
 * afterwards. Assertions check both the titles on screen and the rows left in the database.
 */
package entryView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.xg.bjkjby.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import common.ActivityRouter;
import common.JsonConverter;
import javaBean.DataEntity;
import javaBean.FootMarkBean;
import javaBean.SaveBean;
import testsupport.TestServer;

/** Favourites and footprints: what the goods screens store on the device, listed and deleted in CollectionActivity. */
@RunWith(RobolectricTestRunner.class)
public class CollectionJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by open() and destroyed in close(), so the next test does not inherit a live screen.
     */
    private ActivityController<CollectionActivity> screen;

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Before
    public void storage() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        DataSupport.deleteAll(SaveBean.class);  // the LitePal stand-in keeps one database open for the whole run
        DataSupport.deleteAll(FootMarkBean.class);
    }

    @After
    public void close() {
        // Null when a test never opened the collection screen.
        if (screen != null) screen.pause().stop().destroy();
    }

    static DataEntity goods(String id, String title) {
        // The JSON is built by concatenation, so id and title must contain no quote or backslash.
        return JsonConverter.parseObject("{\"type\":1,\"sub_type\":1,\"source_id\":\"" + id + "\",\"title\":\"" + title
                + "\",\"price\":\"19.90\",\"original_price\":\"39.90\",\"buy_num\":\"100\",\"coupon\":{},\"label\":{}}", DataEntity.class);
    }

    /**
     * Saves a footprint directly with a chosen time, for entries dated earlier or kept in a fixed
     * order.
     */
    static void footMark(DataEntity g, long time) {
        FootMarkBean b = new FootMarkBean();
        b.setSource_id(g.getSource_id());
        b.setSaveValue(JsonConverter.toJson(g));
        b.setSaveTime(time);
        b.save();
    }

    CollectionActivity open(Intent intent) {
        screen = Robolectric.buildActivity(CollectionActivity.class, intent).setup();
        // The always-true condition is passed only so queued work can settle before the lists are
        // read.
        TestServer.idleUntil(() -> true);
        return screen.get();
    }

    static RecyclerView list(CollectionActivity a, int tab) {
        // The list is reached through the fragment's view, so that fragment must already be
        // created.
        return a.fragments.get(tab).getView().findViewById(R.id.listView_goods);
    }

    static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position needs a bound holder on screen, or findViewHolderForAdapterPosition
            // returns null.
            out.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_title)).getText().toString());
        }
        return out;
    }

    static void tap(View v) {
        v.performClick();
        TestServer.idleUntil(() -> true);
    }

    static void confirm() {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_know));
    }

    @Test
    public void favouriteSavedOnGoodsScreenIsListedAndSelectedOnesDeleted() {
        SaveBean older = new SaveBean();
        older.setSource_id("9002");
        older.setSaveValue(JsonConverter.toJson(goods("9002", "旧收藏T恤")));
        older.save();
        Intent in = new Intent(app, GoodIntroduceActivity.class).putExtra("source_id", "9001")
                .putExtra("goodsBean", goods("9001", "新收藏连衣裙")).putExtra("type", 1);
        GoodIntroduceActivity goods = Robolectric.buildActivity(GoodIntroduceActivity.class, in).setup().get();
        tap(goods.findViewById(R.id.rl_mark));
        tap(goods.findViewById(R.id.rl_my_mark));
        CollectionActivity a = open(shadowOf(goods).getNextStartedActivity());

        assertEquals(0, a.mPageTabs.getCurrentTab());
        // 9001 is favourited on the goods screen after 9002 was saved directly, and the list shows
        // the newer one first.
        assertEquals(List.of("新收藏连衣裙", "旧收藏T恤"), titles(list(a, 0)));
        assertTrue(a.img_delete.isShown());
        tap(a.img_delete);
        assertEquals(View.VISIBLE, a.ll_bottom.getVisibility());
        assertTrue(a.text_right.isShown() && !a.img_delete.isShown());
        // Row 1, the older favourite, is the only one selected; after confirming, 9001 must be the
        // single row left.
        tap(list(a, 0).findViewHolderForAdapterPosition(1).itemView);
        tap(a.findViewById(R.id.rl_delete));
        confirm();
        assertEquals(List.of("新收藏连衣裙"), titles(list(a, 0)));
        assertEquals("9001", DataSupport.findAll(SaveBean.class).get(0).getSource_id());
        assertEquals(1, DataSupport.findAll(SaveBean.class).size());
    }

    @Test
    public void footprintsGroupedByDayAndClearedAfterConfirming() {
        // One day back puts this footprint in an earlier day group than the two recorded now.
        footMark(goods("9003", "昨天看的耳机"), System.currentTimeMillis() - 86400000L);
        ActivityRouter.recordFootMark(app, goods("9004", "今天看的零食"));
        ActivityRouter.recordFootMark(app, goods("9005", "刚看的茶叶"));
        CollectionActivity a = open(new Intent(app, CollectionActivity.class).putExtra("from_other", 1));

        assertEquals(1, a.mPageTabs.getCurrentTab());
        RecyclerView list = list(a, 1);
        assertEquals(List.of("刚看的茶叶", "今天看的零食", "昨天看的耳机"), titles(list));
        List<Integer> dayHeads = new ArrayList<>();
        for (int i = 0; i < 3; i++) dayHeads.add(list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.browsing_time_root_view).getVisibility());
        // A day's first row shows its date header and later rows of that day hide it: positions 0
        // and 2 start days, 1 does not.
        assertEquals(List.of(View.VISIBLE, View.GONE, View.VISIBLE), dayHeads);

        tap(a.img_delete);
        tap(a.rl_select_all);
        tap(a.findViewById(R.id.rl_delete));
        // Tapping delete alone removes nothing; rows go only once the dialog is confirmed.
        assertEquals(3, DataSupport.findAll(FootMarkBean.class).size());
        confirm();
        assertTrue(DataSupport.findAll(FootMarkBean.class).isEmpty());
        assertEquals(View.VISIBLE, a.fragments.get(1).getView().findViewById(R.id.rl_empty).getVisibility());
    }

    @Test
    public void longPressDeletesOneFootprintAndKeepsNewestFirst() {
        long now = System.currentTimeMillis();
        footMark(goods("9006", "第一件"), now - 3000);
        footMark(goods("9007", "第二件"), now - 2000);
        footMark(goods("9008", "第三件"), now - 1000);
        CollectionActivity a = open(new Intent(app, CollectionActivity.class).putExtra("from_other", 1));
        // Long-pressing the middle row removes it; the other two stay newest first.
        list(a, 1).findViewHolderForAdapterPosition(1).itemView.performLongClick();
        confirm();
        assertEquals(List.of("第三件", "第一件"), titles(list(a, 1)));
        assertEquals(2, DataSupport.findAll(FootMarkBean.class).size());
    }

    @Test
    public void deleteWithNothingSelectedAsksToChoose() {
        ActivityRouter.recordFootMark(app, goods("9009", "没选的"));
        CollectionActivity a = open(new Intent(app, CollectionActivity.class).putExtra("from_other", 1));
        tap(a.img_delete);
        tap(a.findViewById(R.id.rl_delete));
        // With edit mode on but no row chosen, delete only shows a toast and the stored row
        // remains.
        assertEquals("请选择您要删除的宝贝", ShadowToast.getTextOfLatestToast());
        assertEquals(1, DataSupport.findAll(FootMarkBean.class).size());
    }

    @Test
    public void withoutStorageTheEditButtonDoesNothing() {
        // Denied after @Before granted them; edit mode must then not open.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        CollectionActivity a = open(new Intent(app, CollectionActivity.class));
        tap(a.img_delete);
        assertEquals(View.GONE, a.ll_bottom.getVisibility());
    }

    @Test
    public void emptyFavouritesStayOutOfEditModeAndGoHome() {
        CollectionActivity a = open(new Intent(app, CollectionActivity.class));
        tap(a.img_delete);
        assertEquals(View.GONE, a.ll_bottom.getVisibility());
        View page = a.fragments.get(0).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_empty).getVisibility());
        tap(page.findViewById(R.id.tv_go_home));
        // The go-home button must send selete_tags as the first broadcast and finish the
        // collection screen.
        assertEquals("selete_tags", shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertTrue(a.isFinishing());
    }
}
