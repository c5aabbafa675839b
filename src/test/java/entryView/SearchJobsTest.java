/*
 * Tests for the search screen against the shared server. open() starts SearchActivity on channel
 * 9. titles() reads the adapter's goods titles, and texts() collects the labels in a tag layout.
 * The tests cover hot words that XgService fetches and shows as tags, typing suggestions, keyboard
 * search with paging, back-to-top and price sort, rejection of a blank query, and the history tags
 * with their confirmed clear. Results paginate at 10, so a 12-goods query takes two pages.
 */
package entryView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.xg.bjkjby.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cache.HistoryManager;
import javaBean.DataEntity;
import javaBean.ThinkKeyBean;
import service.XgService;
import testsupport.TestServer;

/** Search: hot words, suggestions, results with sort bar, load more and back-to-top, history. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    static SearchActivity open() {
        // Every test opens search with channel 9 in the intent.
        return Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("channel", 9)).setup().get();
    }

    static List<String> titles(SearchActivity a) {
        List<String> out = new ArrayList<>();
        // Goods titles in adapter order; sort and paging checks read the data and not the visible
        // rows.
        for (DataEntity d : a.commonAdapter.getData()) out.add(d.getTitle());
        return out;
    }

    static void idle() {   // also lets ButterKnife's click debouncer take the next click
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static List<String> texts(ViewGroup g) {
        return AppStartTest.texts(g, new ArrayList<>());
    }

    @Test
    public void hotWordsFromServiceShowAsTagsThatSearch() {
        Application app = RuntimeEnvironment.getApplication();
        // Both flags are passed to the service start; the hot list is then filled asynchronously
        // and read by SearchActivity when it opens.
        Intent start = new Intent(app, XgService.class).putExtra("KEY_CHECK_NEWVER", true).putExtra("get_hot_seaarch", true);
        Robolectric.buildService(XgService.class, start).create().startCommand(0, 1);
        TestServer.idleUntil(() -> XgService.getHotSearchList() != null);
        SearchActivity a = open();
        assertEquals(List.of("连衣裙", "蓝牙耳机", "零食大礼包", "面膜", "收纳盒"), texts(a.mHotSearchLayout));
        // The second tag, "蓝牙耳机", fills the box and runs the search.
        a.mHotSearchLayout.getChildAt(1).performClick();
        TestServer.idleUntil(() -> titles(a).size() >= 3);   // 3 goods; the ad stand-in has no ads
        assertEquals("蓝牙耳机", a.editInput.getText().toString());
        assertEquals(1, a.page);   // one page: no further page asked for while the ads were on their way
        assertEquals(3, titles(a).size());
        assertTrue(titles(a).stream().allMatch(t -> t.contains("蓝牙耳机")));
    }

    @Test
    public void typingSuggestsThenKeyboardSearchPagesSortsAndGoesBackToTop() {
        SearchActivity a = open();
        a.editInput.setText("耳");
        // Two edits in a row; the suggestions waited for are those of "耳机", and while they show,
        // rl_other is hidden.
        a.editInput.setText("耳机");
        TestServer.idleUntil(() -> a.rl_content_key.getVisibility() == View.VISIBLE);
        List<String> suggests = new ArrayList<>();
        for (ThinkKeyBean.ThinkeyInfo.DataBean d : a.thinKeydatas) suggests.add(d.getSuggest());
        assertTrue(suggests.toString(), suggests.contains("无线蓝牙耳机降噪版"));
        assertEquals(View.GONE, a.rl_other.getVisibility());

        // 12 goods hold one of the words (2 pages).
        a.editInput.setText("连衣裙 耳机 面膜 口红 T恤");
        // The IME search action on the edit box starts the search, just like the search button.
        a.editInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.idleUntil(() -> a.page == 1 && titles(a).size() == 10);
        assertEquals(View.VISIBLE, a.list_sort_view.getVisibility());
        // Positions 9, 0, 9 with a forced measure and layout each time bring the end of the list
        // into view twice while page 2 is loading; page stays 2, so the second approach asks for
        // nothing more.
        for (int at : new int[] {9, 0, 9}) {             // scrolled near the end twice while page 2 loads
            View list = a.mRecyclerView;
            a.mRecyclerView.scrollToPosition(at);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        }
        assertEquals(2, a.page);
        TestServer.idleUntil(() -> titles(a).size() == 12);
        assertEquals(2, a.page);
        // The HashSet uses DataEntity's equals, so 12 shows the second page added no duplicates.
        assertEquals(12, new java.util.HashSet<>(a.commonAdapter.getData()).size());
        // Scrolling down to row 6 shows the back-to-top button, and tapping it scrolls until row 0
        // is first again.
        a.mRecyclerView.scrollToPosition(6);
        idle();
        assertEquals(View.VISIBLE, a.mIvtop.getVisibility());
        a.mIvtop.performClick();
        TestServer.idleUntil(() -> a.gridLayoutManager.findFirstVisibleItemPosition() == 0);

        a.list_sort_view.getChildAt(1).performClick();   // 券后价 ascending
        TestServer.idleUntil(() -> a.page == 1 && titles(a).size() == 10);
        // Starting from 0, each price must be at least the one before, so the first page is sorted
        // ascending.
        double last = 0;
        for (DataEntity d : a.commonAdapter.getData()) {
            assertTrue(Double.parseDouble(d.getPrice()) >= last);
            last = Double.parseDouble(d.getPrice());
        }
    }

    @Test
    public void emptyBoxOnlyWarnsAndClearsTheLastResults() {
        SearchActivity a = open();
        a.editInput.setText("面膜");
        a.tvSearch.performClick();
        TestServer.idleUntil(() -> !titles(a).isEmpty());
        idle();
        List<String> before = new ArrayList<>(HistoryManager.getInstance(a).getHistory());
        // A whitespace-only query is rejected with "请输入搜索内容", adds nothing to history, and clears
        // the shown results and rows.
        a.editInput.setText("  ");
        a.tvSearch.performClick();
        idle();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(before, HistoryManager.getInstance(a).getHistory());
        assertTrue(titles(a).isEmpty());
        assertEquals(0, a.mRecyclerView.getChildCount());
    }

    @Test
    public void historyTagsSearchAgainAndClearAfterConfirm() {
        SearchActivity first = open();
        // Searching 面膜 and then 口红 puts the newest first, so the next page lists 口红 before 面膜.
        for (String k : new String[]{"面膜", "口红"}) {
            first.editInput.setText(k);
            first.tvSearch.performClick();
            TestServer.idleUntil(() -> !titles(first).isEmpty() && titles(first).get(0).contains(k));
        }
        SearchActivity a = open();
        assertEquals(View.VISIBLE, a.mLayoutHistory.getVisibility());
        assertEquals(List.of("口红", "面膜"), texts(a.mSearchHistoryContent).subList(0, 2));
        // The tag at index 1 is 面膜; searching it again moves it to the front of history.
        a.mSearchHistoryContent.getChildAt(1).performClick();
        TestServer.idleUntil(() -> titles(a).size() == 2);
        assertEquals("面膜", a.editInput.getText().toString());
        assertEquals("面膜", HistoryManager.getInstance(a).getHistory().get(0));

        // The footprint button opens CollectionActivity with from_other set to 1.
        a.img_foot_mark.performClick();
        idle();
        Intent foot = shadowOf(a).getNextStartedActivity();
        assertEquals(CollectionActivity.class.getName(), foot.getComponent().getClassName());
        assertEquals(1, foot.getIntExtra("from_other", 0));

        a.mBtnDeleteHistory.performClick();
        idle();
        // The right button of the confirm dialog clears the history, empties the tag layout and
        // hides the history section.
        a.currentDialog.findViewById(R.id.textview_btn_right).performClick();
        assertFalse(HistoryManager.getInstance(a).hasHistory());
        assertEquals(0, a.mSearchHistoryContent.getChildCount());
        assertEquals(View.GONE, a.mLayoutHistory.getVisibility());
        idle();
        a.mBtnDeleteHistory.performClick();   // nothing left to clear: no dialog
        idle();
        assertNull(a.currentDialog);
    }
}
