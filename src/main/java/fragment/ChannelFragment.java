/*
 * Shows one menu channel's goods in a pull-to-refresh RecyclerView with an ad banner header and a
 * fixed text footer. The list is either a one-column list or a two-column grid. The presenter
 * built in initArguments loads pages and answers through the GoodsPageCallback methods.
 * onGoodsClicked then caches the menu's notice, binds ads and goods, and updates the hosting
 * UiCallback activity, which onAttach supplies and onDestroy clears. Notices are kept per menu id
 * in noticeCache and sent to the host again in refreshMenu when the fragment becomes visible.
 */
package fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.xg.bjkjby.R;

import app.callback.GoodsPageCallback;
import app.callback.UiCallback;
import app.presenter.ChannelPresenter;

import adapter.ChannelAdapter;

import common.CommonUtils;
import common.MainMenuHelper;
import common.PrefsUtils;
import com.chanven.lib.cptr.PtrDefaultHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javaBean.AdItem;
import javaBean.GoodsDetail;
import javaBean.GoodsInfo;
import javaBean.MainMenuDetail;

import widget.HeaderFooterAdapter;
import widget.MarqueeTextView;
import widget.StickyView;
import widget.XgGridLayoutManager;
import widget.XgImageBanner;
import widget.XgLinearLayoutManager;
import widget.XgRecyclerView;

public class ChannelFragment extends RefreshBaseFragment implements GoodsPageCallback {
    protected XgImageBanner banner;
    @BindView(R.id.notice_content)
    MarqueeTextView mNoticeView;
    @BindView(R.id.sticky_view)
    StickyView mStickyView;
    XgRecyclerView recyclerView2;
    XgLinearLayoutManager linearLayoutManager;
    XgGridLayoutManager gridLayoutManager;
    ChannelAdapter adapter;
    HeaderFooterAdapter headerFooterAdapter;
    private ChannelPresenter presenter;
    UiCallback host;
    /**
     * Read from the "switch_view_state" preference in initViews, defaulting to true. True selects
     * the linear manager and adapter mode 1; false selects the two-column grid and mode 2.
     */
    private boolean listMode = true;
    /**
     * Set from the "detail" argument and stays null when there are no arguments. While it is null,
     * onGoodsClicked skips notice caching and refreshMenu does nothing.
     */
    private MainMenuDetail menuDetail = null;
    View headerView;
    private LinearLayout noticeLayout;
    private LinearLayout footerLayout;
    private boolean hasNotice = false;
    private int noticeIndex = 0;
    // 每个菜单id对应一条公告
    private List<Map<Integer, String>> noticeCache = null;
    /**
     * Milliseconds that scrollToNextItem waits before SelectPageTask runs on the RecyclerView.
     */
    private long adDelay = 800;
    /**
     * Milliseconds that startBannerAutoScroll waits before its task runs on the banner.
     */
    private long bannerDelay = 300;
    /**
     * Held in a field so onDestroy can remove the same instance that bindScrollListener added.
     */
    private RecyclerView.OnScrollListener scrollListener = new ChannelScrollListener(this);

    public boolean loaded;

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 74) {
            ptrFrame.c();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The hosting activity must implement UiCallback, or this cast throws ClassCastException.
        host = (UiCallback)activity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the arguments are set, so notifyLastPage can read INDEX and TOTAL from them.
        notifyLastPage();
    }

    @Override
    public void initArguments() {
        Bundle args = getArguments();
        if (args != null) {
            menuDetail = (MainMenuDetail)args.getSerializable("detail");
        }
        // The presenter is built even when menuDetail is null, and onDestroy calls destroy on it
        // unconditionally.
        presenter = new ChannelPresenter(getActivity(), menuDetail, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recyclerView2 != null) {
            // The listener is removed while the view is still referenced; the field is nulled only
            // afterwards.
            recyclerView2.removeOnScrollListener(scrollListener);
            recyclerView2.removeAllViews();
            scrollListener = null;
            recyclerView2 = null;
        }
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
        if (banner != null) {
            banner.stopAutoScroll();
            banner.removeAllViews();
            banner = null;
        }
        // presenter is only assigned in initArguments, so that must have run before the fragment
        // is destroyed.
        presenter.destroy();
        host = null;
    }

    public MainMenuDetail tryLoad() {
        return menuDetail;
    }

    /**
     * Must run after headerFooterAdapter exists. The footer starts INVISIBLE, and only
     * onGoodsClicked makes it visible.
     */
    protected void setupFooter() {
        TextView footer_1 = (TextView)footerLayout.findViewById(R.id.tv_footer_1);
        TextView footer_2 = (TextView)footerLayout.findViewById(R.id.tv_footer_2);
        TextView footer_3 = (TextView)footerLayout.findViewById(R.id.tv_footer_3);
        footer_1.setText(getText(R.string.str_nine_footer_text_1));
        footer_2.setText(getText(R.string.str_nine_footer_text_2));
        footer_3.setText(getText(R.string.str_nine_footer_text_3));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        footerLayout.setLayoutParams(params);
        footerLayout.setVisibility(View.INVISIBLE);
        headerFooterAdapter.addFooterView(footerLayout);
    }

    protected void setupHeader() {
        // Inflated with no parent view. bindAds calls this again whenever the adapter reports no
        // header, so banner and headerView always refer to the most recently inflated header.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.channel_header_layout, null);
        banner = (XgImageBanner)headerView.findViewById(R.id.banner);
        headerFooterAdapter.addHeaderView(headerView);
    }

    @Override
    public void initViews(View rootView) {
        // Order matters here: the layout manager and the adapter mode depend on listMode, and
        // headerFooterAdapter must exist before setupHeader and setupFooter add their views to it.
        listMode = PrefsUtils.getBoolean(getActivity(), "switch_view_state", true);
        footerLayout =
            (LinearLayout)LayoutInflater.from(rootView.getContext()).inflate(R.layout.layout_list_footer_view, null);
        noticeLayout = (LinearLayout)rootView.findViewById(R.id.layout_reload);
        recyclerView2 = mStickyView.getRecyclerView();
        recyclerView2.setHasFixedSize(true);
        linearLayoutManager = new XgLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        gridLayoutManager = new XgGridLayoutManager(activity, 2);
        // The grid has two spans, and ChannelSpanSizeLookup decides how many spans each position
        // takes.
        gridLayoutManager.setSpanSizeLookup(new ChannelSpanSizeLookup(this));
        recyclerView2.setLayoutManager(listMode ? linearLayoutManager : gridLayoutManager);
        bindScrollListener();
        // The mode argument is 1 in list mode and 2 in grid mode, matching the column count of the
        // chosen layout manager.
        adapter = new ChannelAdapter(getActivity(), recyclerView2, listMode ? 1 : 2);
        headerFooterAdapter = new HeaderFooterAdapter(adapter);
        setupHeader();
        setupFooter();
        // The adapter keeps a reference to its wrapper, and the RecyclerView is given the wrapper,
        // not the raw adapter.
        adapter.setHeaderFooterAdapter(headerFooterAdapter);
        recyclerView2.setAdapter(headerFooterAdapter);
        mNoticeView.setFocusable(true);
        mNoticeView.setHorizontallyScrolling(true);
    }

    private void bindScrollListener() {
        recyclerView2.addOnScrollListener(scrollListener);
    }

    @Override
    protected void loadData() {
        presenter.loadData();
    }

    @Override
    protected void onVisibleAgain() {
        refreshMenu();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts a refresh only when the library's default check finds the content at its
        // top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The presenter's answer comes back through this class's GoodsPageCallback methods.
        presenter.refresh();
    }

    @Override
    public void onGoodsClicked(GoodsInfo result) {
        // The notice is cached only when the fragment has a menu. menuId goes through
        // Integer.parseInt, so it must be a decimal string such as "12", or a
        // NumberFormatException is thrown.
        MainMenuDetail menuDetail = tryLoad();
        if (menuDetail != null) {
            saveNotice(Integer.parseInt(menuDetail.menuId), result.serverNotice);
        }
        // Hides the reload view that onPageStart shows while the adapter is empty, and reveals the
        // footer that setupFooter left invisible.
        noticeLayout.setVisibility(View.GONE);
        host.onMessage(result.serverNotice);
        footerLayout.setVisibility(View.VISIBLE);
        // bindAds calls adapter.setHasBanner before bindGoods hands the adapter its goods.
        bindAds(result);
        bindGoods(result);
        host.onStateChanged(true);
        host.onRefresh();
        host.onFinish();
    }

    // 已缓存该菜单时更新公告内容并返回true
    private boolean updateNotice(int menuId, String notice) {
        // Each map in noticeCache holds a single id-to-notice entry, and the inner loop keeps the
        // last entry it sees. A matching id returns true even when nothing is replaced, because
        // the text is swapped only when both notices are non-empty and differ. With [{3:"a"}],
        // updateNotice(3, "b") stores {3:"b"} at index 0, while updateNotice(3, "") keeps "a".
        // noticeCache must be non-null; saveNotice creates it first.
        int size = noticeCache.size();
        for (int i = 0; i < size; i++) {
            int _id = 0;
            String _notice = null;
            Iterator it = noticeCache.get(i).entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Integer, String> entry = (Map.Entry)it.next();
                _id = entry.getKey();
                _notice = entry.getValue();
            }
            if (_id == menuId) {
                if (!CommonUtils.isEmpty(notice) && !CommonUtils.isEmpty(_notice)) {
                    if (!notice.equals(_notice)) {
                        Map<Integer, String> map = new HashMap<>();
                        map.put(_id, notice);
                        // Removing and re-adding at the same index keeps every other menu's
                        // position in the cache.
                        noticeCache.remove(i);
                        noticeCache.add(i, map);
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * A new map is appended only when no map for menuId exists, so through this method each menu
     * id appears at most once.
     */
    private void saveNotice(int menuId, String notice) {
        if (noticeCache == null) {
            noticeCache = new ArrayList<>();
        }
        if (updateNotice(menuId, notice)) {
            return;
        }
        Map<Integer, String> map = new HashMap<>();
        map.put(menuId, notice);
        noticeCache.add(map);
    }

    /**
     * Scans the single-entry maps the same way updateNotice does and returns the first match's
     * notice. Returns null when the cache is missing or empty, or when no entry has this id.
     */
    private String getNotice(int menuId) {
        if (noticeCache != null && noticeCache.size() > 0) {
            int size = noticeCache.size();
            for (int i = 0; i < size; i++) {
                int key = 0;
                String value = null;
                Iterator it = noticeCache.get(i).entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<Integer, String> entry = (Map.Entry)it.next();
                    key = entry.getKey();
                    value = entry.getValue();
                }
                if (key == menuId) {
                    return value;
                }
            }
        }
        return null;
    }

    private void bindGoods(GoodsInfo result) {
        // hasNotice is set and noticeIndex is reset to 0 for every page that is bound.
        hasNotice = true;
        noticeIndex = 0;
        int totalCount = result.getItemList().size();
        // The first item decides whether a tip row leads the list. When its navigat_tip is
        // non-empty, that item is left out of the count, so 10 items with a tip are reported to
        // the host as 9.
        boolean hasTips = !CommonUtils.isEmpty(((GoodsDetail)result.getItemList().get(0)).navigat_tip);
        if (hasTips) {
            totalCount = totalCount - 1;
        }
        host.onFlagChanged(totalCount, hasTips);
        // goodsSum is parsed as an int, and the menu id is passed on as a string.
        adapter.setGoods(result.getItemList(), Integer.parseInt(result.goodsSum), String.valueOf(menuDetail.menuId));
    }

    private void scrollToNextItem() {
        // The position is read now, when the task is built, and SelectPageTask runs adDelay (800
        // ms) later on the RecyclerView's message queue.
        int position = adapter.getScrollPosition();
        recyclerView2.postDelayed(new SelectPageTask(this, position), adDelay);
    }

    public void startBannerAutoScroll(ArrayList<AdItem> adList) {
        banner.postDelayed(new NoOpTask(this), bannerDelay);
    }

    private void bindAds(GoodsInfo result) {
        ArrayList<AdItem> adList = result.getAdList();
        if (adList != null && adList.size() > 0) {
            // The header is rebuilt only when the wrapper has none, so a later page with ads
            // reuses the existing banner.
            if (!headerFooterAdapter.hasHeader()) {
                setupHeader();
            }
            startBannerAutoScroll(adList);
            scrollToNextItem();
            adapter.setHasBanner(true);
            View stickyV = headerView.findViewById(R.id.sticky_root_view);
            ViewTreeObserver vto = headerView.getViewTreeObserver();
            // The sticky height is measured in a global layout listener because the header's views
            // have no size until layout has run.
            vto.addOnGlobalLayoutListener(new StickyHeightListener(this, stickyV));
        } else {
            // Without ads the list still gets its delayed scroll and the adapter is told there is
            // no banner. An existing header view stays in the wrapper.
            scrollToNextItem();
            adapter.setHasBanner(false);
        }
    }

    @Override
    public void onPageStart() {
        // The reload view and the false state are shown only while the adapter holds no data, but
        // the network-error toast appears every time.
        if (isAdapterEmpty()) {
            noticeLayout.setVisibility(View.VISIBLE);
            host.onStateChanged(false);
        }
        CommonUtils.showToast(activity, getString(R.string.net_error));
    }

    @Override
    public void onPageEnd() {
        // Nothing is sent once the activity is finishing; handleMessage handles message 74.
        if (handler != null && !getActivity().isFinishing()) {
            handler.sendEmptyMessage(74);
        }
    }

    @Override
    public void onPageEmpty() {
        delayRefresh();
    }

    @Override
    protected void notifyLastPage() {
        // Bundle.getInt returns 0 for a missing key, so absent INDEX and TOTAL count as equal and
        // also trigger onReset. getArguments() must be non-null here.
        if (getArguments().getInt("INDEX") == getArguments().getInt("TOTAL")) {
            host.onReset();
        }
    }

    @Override
    public void scrollToTop() {
        if (recyclerView2 != null) {
            recyclerView2.scrollToPosition(0);
        }
    }

    public boolean isAdapterEmpty() {
        // Also returns false after onDestroy has nulled the view or the adapter.
        if (recyclerView2 != null && adapter != null && adapter.getDataCount() < 1) {
            return true;
        }
        return false;
    }

    private void scheduleReload() {
        if (handler != null) {
            // Posts RefreshTask 300 ms later; nothing is posted when there is no handler.
            handler.postDelayed(new RefreshTask(this), 300);
        }
    }

    private synchronized void refreshMenu() {
        MainMenuDetail menuDetail = tryLoad();
        if (menuDetail != null) {
            // A reload is scheduled only when the stored update time for this menu has expired.
            // The cached notice, which may be null, is sent to the host either way.
            long updateTime = MainMenuHelper.getUpdateTime(activity, String.valueOf(menuDetail.menuId));
            if (CommonUtils.isExpired(updateTime)) {
                scheduleReload();
            }
            String cacheMsg = getNotice(Integer.parseInt(menuDetail.menuId));
            host.onMessage(cacheMsg);
        }
    }

    public LinearLayoutManager getLinearLayoutManager() {
        // GridLayoutManager extends LinearLayoutManager, so the grid check comes first. Both
        // branches return the current manager, and null means some other kind of manager or none
        // at all.
        if (recyclerView2.getLayoutManager() instanceof GridLayoutManager) {
            return (GridLayoutManager)recyclerView2.getLayoutManager();
        } else if (recyclerView2.getLayoutManager() instanceof LinearLayoutManager) {
            return (LinearLayoutManager)recyclerView2.getLayoutManager();
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel;
    }
}
