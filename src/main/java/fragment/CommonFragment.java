/*
 * Shows one homepage menu channel as a pull-to-refresh RecyclerView. A header holds a banner, a
 * horizontal activity grid, a tip line, a stack of activity views and the sort controls, and a
 * copy of the sort controls sits in a sticky overlay; goods items fill the list below in a
 * two-column grid or a single column. initArguments reads the bundle and creates the presenter,
 * and initViews builds the layout managers, the adapter and the header. First load,
 * pull-to-refresh and load-more all go through markLoaded to the presenter. Results come back
 * through showActivity, which fills the header and then requests the items, and through showItem
 * or showError, which page data into the adapter using the shared currentPage and startPage
 * counters.
 */
package fragment;

import adapter.CommonAdapter;
import adapter.HorizontalAdapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.xg.bjkjby.R;

import app.callback.HomepageCallback;
import app.callback.IndexCallback;
import app.callback.ToggleCallback;
import app.presenter.CommonPresenter;
import app.contract.ActivityContract;

import cache.ConfigManager;

import common.ActivityRouter;
import common.CommonUtils;
import common.CommonUtils2;
import common.MainMenuHelper;
import common.PrefsUtils;
import com.chanven.lib.cptr.PtrDefaultHandler;
import common.StatisticsReporter;
import common.TimeUtils;

import java.util.List;

import javaBean.ActivityInfo;
import javaBean.DataEntity;
import javaBean.HomepageMenuBean;
import javaBean.ItemInfo;
import javaBean.StatInfo;

import manage.AppCore;
import manage.NineApplication;

import widget.ActivityView;
import widget.ListSortView;
import widget.LoadEndView;
import widget.MarqueeTextView;
import widget.StickyView;
import widget.XgGridLayoutManager;
import widget.XgImageBanner;
import widget.XgLinearLayoutManager;

/**
 * Handles pull-to-refresh, clicks on the notice close and reload buttons, item taps from both the
 * goods adapter and the horizontal activity adapter, load-more requests, and presenter results.
 */
public class CommonFragment extends RefreshBaseFragment implements IndexCallback, View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, ActivityContract.ActivityView2 {
    CommonAdapter adapter;
    /**
     * Number of activity_3 groups rendered last time. When the new count matches, showActivity
     * rebinds the existing ActivityView children instead of rebuilding them.
     */
    private int activityCount;
    /**
     * Set when showActivity gets no header data. The empty view appears only when this and
     * listEmpty are both true, whichever response arrives second.
     */
    private boolean activityEmpty;
    private LinearLayout activityContainer;
    XgImageBanner banner;
    HomepageCallback callback;
    /**
     * Child menu id sent to the presenter. It is resolved from the menu's first child, or from the
     * menu's own id when the menu has no children.
     */
    int childId;
    @BindView(R.id.fl_loading)
    FrameLayout mFlLoading;
    XgGridLayoutManager gridLayoutManager;
    private XgLinearLayoutManager linearLayoutManager;
    private LinearLayout loadMoreFooter;
    @BindView(R.id.notice_close_btn)
    ImageView notice_close_btn;
    @BindView(R.id.tv_notice)
    MarqueeTextView mNoticeView;
    @BindView(R.id.rl_notice)
    RelativeLayout mNoticeRootView;
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * A value of 0 selects the two-column grid; any other value selects the vertical list.
     */
    private int singleMode;
    int totalCount;
    private RadioGroup stickyRadioGroup;
    /**
     * Set when showItem receives no items. It is paired with activityEmpty to decide on the empty
     * view.
     */
    private boolean listEmpty;
    private RelativeLayout headerView;
    RecyclerView horizontalRecyclerView;
    private boolean isDefaultType = true;
    boolean isFirstLoad = true;
    boolean isVisibleFlag = true;
    @BindView(R.id.stickyview)
    StickyView mStickyView;
    TextView tipText;
    /**
     * Either 1 (type argument "0") or 2 (any other type). It is passed into statistics records and
     * ActivityView bindings.
     */
    int viewType;

    /**
     * Filled only for menus without children, from the header sort view's state; otherwise null.
     * Sent with every list request.
     */
    String sortKey;
    String sortValue;
    CommonPresenter presenter;


    /**
     * Header section that contains the radio group and the sort view. Its twins with the same ids
     * live inside mStickyView.
     */
    View stickyRootView;
    ListSortView sortView, stickySortView;
    private RadioGroup radioGroup;
    /**
     * Passed back to the host through onMenuLoaded so it can tell which tab finished loading.
     */
    public int tabIndex;

    /**
     * Prefix for the preference keys that hold the background image and colour; for example, id 5
     * reads "5bg_img" and "5bg_color".
     */
    int homeFragmentId;

    /**
     * Casts the incoming object to ActivityContract.ActivityPresenter, so any other type throws
     * ClassCastException.
     */
    @Override
    public void setPresenter(Object obj) {
        bindView((ActivityContract.ActivityPresenter) obj);
    }

    /**
     * Packs the arguments read back by initArguments, onResume and notifyLastPage. A type of "0"
     * selects view type 1, and single 0 selects grid mode. initArguments replaces the stored
     * childId with one derived from menuBean.
     */
    public static CommonFragment newInstance(int pos, int total, HomepageMenuBean menuBean, int childId, String type, int homeFrgId, int single) {
        CommonFragment fragment = new CommonFragment();
        Bundle args = new Bundle();
        args.putInt("INDEX", pos);
        args.putInt("TOTAL", total);
        args.putInt("childId", childId);
        CommonUtils.log('i', "commonfrage---newInstance" + homeFrgId);
        args.putInt("homeFrg_id", homeFrgId);
        CommonUtils.log('e', "childId ==" + childId);
        args.putSerializable("detail", menuBean);
        args.putString("type", type);
        args.putInt("single", single);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the menu read in initArguments, or null before arguments are processed.
     */
    public HomepageMenuBean tryLoad() {
        return this.menuBean;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement HomepageCallback, or attaching throws
        // ClassCastException.
        this.callback = (HomepageCallback) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onAttach has set the callback, which notifyLastPage may use.
        notifyLastPage();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull is allowed only while the content is scrolled to the top and no load-more is in
        // flight.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header) && !this.refreshing;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        CommonUtils.log('i', "setMenuidSelects--当前位置3.5");
        // A refresh always restarts from page 1. The false/false arguments mean a non-load-more
        // request.
        this.currentPage = 1;
        markLoaded(false, false);
    }

    /**
     * The "detail" argument must hold a menu, because its children are read right away. For
     * example, a menu with id 12 and children with ids 30 and 31 gives childId 30; with no
     * children it gives 12.
     */
    @Override
    public void initArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.menuBean = (HomepageMenuBean) arguments.getSerializable("detail");
            this.childId = arguments.getInt("childId");
            if (this.menuBean.getChild() == null || this.menuBean.getChild().size() <= 0) {
                this.childId = this.menuBean.getId();
            } else {
                this.childId = this.menuBean.getChild().get(0).getId();
            }
            CommonUtils.log('e', "childId ==init=" + this.childId);
            // A missing type argument is not "0", so it falls to the non-default view type 2.
            this.isDefaultType = "0".equals(arguments.getString("type"));
            this.viewType = this.isDefaultType ? 1 : 2;
            this.singleMode = arguments.getInt("single");
            CommonUtils.log('i', "single的值===com==arg" + this.singleMode);
            this.homeFragmentId = arguments.getInt("homeFrg_id");
            CommonUtils.log('i', "commonfrgamet---" + homeFragmentId);
        }
        // The presenter is created even when there are no arguments, and then receives a null
        // menu.
        this.presenter = new CommonPresenter(this, this.menuBean);
    }

    /**
     * Re-reads homeFrg_id and single on every resume, then applies the saved background image and
     * colour for this home fragment id.
     */
    @Override
    public void onResume() {
        super.onResume();
        Bundle arguments = getArguments();
        if (arguments != null) {
            homeFragmentId = getArguments().getInt("homeFrg_id");
            singleMode = arguments.getInt("single");
            CommonUtils.log('i', "single的值===onResume" + singleMode);
        }
        CommonUtils.log('i', "commonfrgamet-onResume--" + homeFragmentId);
        if (!CommonUtils.isEmpty("" + homeFragmentId)) {
            String image = PrefsUtils.getString(getActivity(), homeFragmentId + "bg_img", null);
            if (!CommonUtils.isEmpty(image) && horizontalRecyclerView != null) {
                // The image is loaded only after initViews has created the header's horizontal
                // list.
                Glide.with(getActivity()).load(image).into(new CommonBackgroundTarget(this));
            }
            String bgColor = PrefsUtils.getString(getActivity(), homeFragmentId + "bg_color", null);
            if (!CommonUtils.isEmpty(bgColor)) {
                // Color.parseColor throws IllegalArgumentException on a stored string it cannot
                // parse, for example one missing the leading '#'.
                horizontalRecyclerView.setBackgroundColor(Color.parseColor(bgColor));
            }
        }
    }

    /**
     * The list comes from mStickyView, so the bound views must exist before this runs.
     */
    @Override
    public void initViews(View rootView) {
        this.refreshLayout = (PtrClassicFrameLayout) rootView.findViewById(R.id.refresh_list_view_frame);
        this.refreshLayout.a(true);
        this.refreshLayout.setPtrHandler(this);
        this.recyclerView = this.mStickyView.getRecyclerView();
        this.recyclerView.setHasFixedSize(true);
        this.linearLayoutManager = new XgLinearLayoutManager(this.activity);
        this.linearLayoutManager.setOrientation(XgLinearLayoutManager.VERTICAL);
        this.gridLayoutManager = new XgGridLayoutManager(this.activity, 2);
        // The span lookup is installed before the grid manager is attached, so the first layout
        // already uses it.
        setupSpanSizeLookup();
        CommonUtils.log('i', "single的值===com" + this.singleMode);
        this.recyclerView.setLayoutManager(this.singleMode == 0 ? this.gridLayoutManager : this.linearLayoutManager);
        if (this.singleMode == 0) {
            this.adapter = new CommonAdapter(null, true);
            this.adapter.setGridMode(true);
            this.recyclerView.setLayoutManager(this.gridLayoutManager);
        } else {
            this.adapter = new CommonAdapter(null, false);
            this.adapter.setGridMode(false);
            this.recyclerView.setLayoutManager(this.linearLayoutManager);
        }
        // Must follow the adapter's creation, because initHeaderViews attaches the header to this
        // adapter.
        initHeaderViews();
        initLoadMoreFooter();
        this.recyclerView.setAdapter(this.adapter);
        this.mStickyView.setListeners(this);
        // The host activity must also implement ToggleCallback.
        this.mStickyView.setListener((ToggleCallback) this.activity);
        this.adapter.setOnItemClickListener(this);
        this.adapter.setOnLoadMoreListener(this, this.recyclerView);
        // Load-more is requested while four items remain before the end of the list.
        this.adapter.setPreLoadNumber(4);
        LoadEndView loadEndView = new LoadEndView();
        loadEndView.setEndText(getString(R.string.str_load_end_text));
        this.adapter.setLoadMoreView(loadEndView);
        // The same isRecyclerViewEmpty check guards each later bindToRecyclerView call, so binding
        // happens only once before empty views are set.
        if (this.adapter.isRecyclerViewEmpty()) {
            this.adapter.bindToRecyclerView(this.recyclerView);
        }
        // Hides the loading overlay that initHeaderViews made visible.
        this.mFlLoading.setVisibility(View.GONE);
    }

    /**
     * Reports the bottom when the visible extent plus the offset reaches the range. For example,
     * extent 800 plus offset 1200 against range 2000 gives true. A null list gives false.
     */
    protected boolean isScrolledToBottom(RecyclerView recyclerView) {
        return recyclerView != null && recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange();
    }

    private void initLoadMoreFooter() {
        // Inflated with no parent, so the footer's root layout parameters are not applied.
        this.loadMoreFooter = (LinearLayout) LayoutInflater.from(this.activity).inflate(R.layout.loadmore_footer, null);
    }

    /**
     * Kind 0 picks the default sort, 1 the price sort and 2 the last-coupon sort; any other kind
     * does nothing. The call is a no-op until the header sort view exists.
     */
    public void selectSort(int kind, int position) {
        if (this.sortView == null) {
            CommonUtils.log('i', "setMenuidSelects--当前位置8");
            return;
        }
        switch (kind) {
            case 0:
                this.sortView.setSortType(R.id.ll_tv_sort_default);
                this.sortView.selectChild(position, true);
                return;
            case 1:
                this.sortView.setSortType(R.id.ll_sort_price);
                this.sortView.selectChild(position, true);
                CommonUtils.log('i', "setMenuidSelects--当前位置9");
                return;
            case 2:
                this.sortView.setSortType(R.id.ll_sort_last_coupon);
                this.sortView.selectChild(position, true);
                return;
            default:
                return;
        }
    }

    private void setupSpanSizeLookup() {
        // The lookup decides how many of the grid's two spans each adapter position takes.
        this.gridLayoutManager.setSpanSizeLookup(new CommonSpanSizeLookup(this));
    }

    /**
     * First-visible load; it defers to the base class delayRefresh.
     */
    @Override
    protected void loadData() {
        CommonUtils.log('i', "第一次加载---onFragmentFirstVisible1");
        CommonUtils.log('i', "single的值===onFragmentFirstVisible" + singleMode);
        delayRefresh();
    }

    /**
     * The common entry point for refresh, first load and load-more. The base class runs first,
     * then this sends the current page and the more flag to the presenter.
     */
    @Override
    protected void markLoaded(boolean clear, boolean more) {
        super.markLoaded(clear, more);
        if (this.menuBean == null) {
            CommonUtils.log('i', "setMenuidSelects--当前位置3.6");
            return;
        }
        // For menus without children the header sort view must already exist, because its key and
        // value states are read here.
        this.sortKey = this.menuBean.getChild() == null ? this.sortView.getSortKeyState() : null;
        this.sortValue = this.menuBean.getChild() == null ? this.sortView.getSortValueState() : null;
        // A childId of 0 is re-derived with the same first-child-or-menu-id rule used in
        // initArguments.
        if (this.childId == 0) {
            this.childId = this.menuBean.getChild() == null || this.menuBean.getChild().size() == 0 ? this.menuBean.getId() : this.menuBean.getChild().get(0).getId();
        }
        if (this.presenter != null) {
            this.presenter.loadFilteredList(this.currentPage, more, this.childId, this.sortKey, this.sortValue);
        }
    }

    /**
     * Reloads only when the time saved by saveLoadTime under the menu id is judged expired by
     * CommonUtils.isExpired. The list is first scrolled to the top so the refresh starts from the
     * header.
     */
    @Override
    protected void onVisibleAgain() {
        if (this.menuBean != null) {
            long time = MainMenuHelper.getUpdateTime(this.activity, String.valueOf(this.menuBean.getId()));
            boolean isExpired = CommonUtils.isExpired(time);
            CommonUtils.log('i', "XG--->BaseTabFragment,isExpired=" + isExpired + "；time =" + TimeUtils.formatDateTime(this.activity, time) + ";id =" + this.menuBean.getId());
            if (isExpired) {
                scrollToTop();
                delayRefresh();
            }
        }
    }

    /**
     * Does nothing without arguments. The callback it uses is the one set in onAttach.
     */
    @Override
    protected void notifyLastPage() {
        if (getArguments() == null) {
            return;
        }
        int currentIndex = getArguments().getInt("INDEX");
        int all = getArguments().getInt("TOTAL");
        // Only the fragment whose INDEX equals TOTAL calls onPushStart.
        if (currentIndex == all) {
            this.callback.onPushStart();
        }
    }

    /**
     * Handles one page of items. It resets the refresh and load-more flags, attaches the scroll
     * listener once, hides the overlay and saves the load time before using the data.
     */
    @Override
    public void showItem(ItemInfo entity) {
        if (!this.adapter.isLoadMoreEnable()) {
            this.adapter.setEnableLoadMore(true);
        }
        this.adapter.loaded = true;
        if (this.refreshLayout != null) {
            this.refreshLayout.c();
        }
        if (this.menuBean != null && this.callback != null) {
            this.callback.onMenuLoaded(false, this.menuBean, this.tabIndex);
        }
        this.refreshing = false;
        this.hasMore = false;
        addScrollListener();
        showLoading();
        saveLoadTime();
        // startPage and pageState change only when the response reports more than one page; a
        // single-page result keeps the previous values.
        if (entity.getAll_page() > 1) {
            this.startPage = entity.getAll_page();
            this.pageState = entity.getTotal();
        }
        CommonUtils.log('e', "success -- enableloadmore -" + this.adapter.isLoadMoreEnable() + "count =" + this.adapter.getLoadMoreViewCount());
        // An empty result, or a finishing host, disables load-more and removes footers. The empty
        // view is added only if the header data was also empty.
        if (this.activity == null || this.activity.isFinishing() || entity == null || entity.getData() == null || entity.getData().size() < 1) {
            this.listEmpty = true;
            this.adapter.setEnableLoadMore(false);
            this.adapter.removeAllFooterView();
            if (this.activityEmpty && this.adapter.isRecyclerViewEmpty()) {
                this.adapter.bindToRecyclerView(this.recyclerView);
                this.adapter.setEmptyView(R.layout.empty_view);
                this.adapter.getEmptyView().findViewById(R.id.tv_re_laoad).setOnClickListener(this);
            }
            this.adapter.loadMoreEnd(false);
        }
        // Compares the page just loaded with the page count. For example, with all_page 3, page 1
        // or 2 completes the load-more and page 3 ends it.
        if (this.currentPage >= this.startPage) {
            this.adapter.loadMoreEnd();
        } else {
            this.adapter.loadMoreComplete();
        }
        // Page 1 replaces the list, so a refresh drops old items; later pages append.
        if (this.currentPage > 1) {
            this.adapter.addData(entity.getData());
        } else {
            this.adapter.setNewData(entity.getData());
        }
        if (this.callback == null) {
            return;
        }
        CommonUtils.log('e', "HomeFragment -- total =" + entity.getTotal());
        this.callback.onTabSelected(entity.getTotal());
        entity.getData();
        // The banner is reported visible only when this page contains at least one item.
        this.callback.onBannerVisibility(entity.getData() == null || entity.getData().size() < 1 ? false : true);
        // A new global layout listener is registered on every successful load.
        this.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new CommonGlobalLayoutListener(this));
    }

    /**
     * Saves now as the update time under a child-based key and under the menu id; onVisibleAgain
     * reads the menu id entry.
     */
    private void saveLoadTime() {
        if (this.menuBean.getChild() != null) {
            MainMenuHelper.saveUpdateTime(this.activity, String.valueOf(this.childId), System.currentTimeMillis());
        } else {
            // Menus without children key the time by childId together with the sort view's key and
            // value states, so each sort choice keeps its own time.
            MainMenuHelper.saveUpdateTime(this.activity, String.valueOf(this.childId + this.sortView.getSortKeyState() + this.sortView.getSortValueState()), System.currentTimeMillis());
        }
        MainMenuHelper.saveUpdateTime(this.activity, String.valueOf(this.menuBean.getId()), System.currentTimeMillis());
        CommonUtils.log('e', "success time =" + MainMenuHelper.getUpdateTime(this.activity, "" + this.menuBean.getId()));
    }

    /**
     * The field guard means repeated loads add only one scroll listener. onDestroy clears it.
     */
    private void addScrollListener() {
        if (this.scrollListener != null) {
            return;
        }
        this.scrollListener = new CommonScrollListener(this);
        this.recyclerView.addOnScrollListener(this.scrollListener);
    }

    /**
     * Shows the empty view with a reload button and a toast for any failed request. The same steps
     * also save the load time and attach the scroll listener.
     */
    @Override
    public void showError(String message) {
        addScrollListener();
        saveLoadTime();
        this.refreshing = false;
        if (this.refreshLayout != null) {
            this.refreshLayout.c();
        }
        if (this.adapter != null) {
            if (this.adapter.isRecyclerViewEmpty()) {
                this.adapter.bindToRecyclerView(this.recyclerView);
            }
            this.adapter.setEmptyView(R.layout.empty_view);
            this.adapter.getEmptyView().findViewById(R.id.tv_re_laoad).setOnClickListener(this);
            CommonUtils.showToast(NineApplication.appContext, "网络出现异常，请下拉或者点击页面重新加载数据!");
            // Undoes the page increment made by onLoadMoreRequested and marks load-more failed so
            // it can be retried. For example, a failed page 3 returns currentPage to 2.
            if (this.currentPage > 1) {
                this.currentPage--;
                this.adapter.loadMoreFail();
            }
        }
    }

    /**
     * Fills the header from the activity response. The item request is issued before validity is
     * checked, so the list still loads when the header data is missing.
     */
    @Override
    public void showActivity(ActivityInfo entity) {
        if (this.mFlLoading != null) {
            this.mFlLoading.setVisibility(View.GONE);
        }
        if (this.adapter == null) {
            return;
        }
        this.adapter.setEnableLoadMore(true);
        this.refreshLayout.c();
        // Sort controls are set up on every header response, because the menu's children decide
        // which control is shown.
        setupSortViews();
        if (entity.getData() == null) {
            this.activityEmpty = true;
            if (this.listEmpty && this.adapter.isRecyclerViewEmpty()) {
                this.adapter.bindToRecyclerView(this.recyclerView);
                this.adapter.setEmptyView(R.layout.empty_view);
                this.adapter.getEmptyView().findViewById(R.id.tv_re_laoad).setOnClickListener(this);
            }
        }
        CommonUtils.log('i', "key--NineApplication.channel--" + NineApplication.channel);
        if (this.presenter != null) {
            this.presenter.loadItems(this.currentPage, this.childId, this.sortKey, this.sortValue);
        }
        if (isInvalidInfo(entity)) {
            return;
        }
        ActivityInfo.DataEntity data = entity.getData();
        String rowNum1 = entity.getRow_num();
        // An empty row_num gives 4 columns, "5" gives 5 columns, and any other value gives 4.
        int rowNum = CommonUtils.isEmpty(rowNum1) ? 4 : rowNum1.equals("5") ? 5 : 4;
        if (data.getActivity_1() == null || data.getActivity_1().size() < 1) {
            this.banner.setVisibility(View.GONE);
        } else {
            this.banner.setVisibility(View.VISIBLE);
            setupBanner(data.getActivity_1());
        }
        if (data.getActivity_2() == null || data.getActivity_2().size() < 1) {
            this.horizontalRecyclerView.setVisibility(View.GONE);
            if (data.getActivity_1() != null) {
                data.getActivity_1().size();
            }
        } else {
            this.horizontalRecyclerView.setVisibility(View.VISIBLE);
            GridLayoutManager layoutManager = new GridLayoutManager(this.activity, rowNum);
            this.horizontalRecyclerView.setLayoutManager(layoutManager);
            HorizontalAdapter activityAdapter2 = new HorizontalAdapter(R.layout.item_horizontal_rv, this.homeFragmentId);
            this.horizontalRecyclerView.setAdapter(activityAdapter2);
            activityAdapter2.setNewData(data.getActivity_2());
            activityAdapter2.setOnItemClickListener(this);
        }
        if (CommonUtils.isEmpty(data.getTip())) {
            this.tipText.setVisibility(View.GONE);
        } else {
            this.tipText.setVisibility(View.VISIBLE);
            this.tipText.setText(data.getTip());
        }
        if (data.getActivity_3() != null && data.getActivity_3().size() > 0) {
            // A changed group count rebuilds every ActivityView. An equal count rebinds the
            // existing children in place, for example 3 groups then 3 groups; 3 then 4 rebuilds.
            if (this.activityCount != data.getActivity_3().size()) {
                this.activityContainer.removeAllViews();
                for (int i = 0; i < data.getActivity_3().size(); i++) {
                    List<ActivityInfo.DataEntity.Activity3Entity> activityList3 = (List) data.getActivity_3().get(i);
                    ActivityView activityView = new ActivityView(this.activity);
                    int childId = this.sortView != null ? this.sortView.getSelectedChildId() : 0;
                    activityView.setData(activityList3, this.viewType, this.menuBean.getId(), childId);
                    this.activityContainer.addView(activityView);
                }
            } else {
                int requestCount = this.activityContainer.getChildCount();
                // Rebinding runs only while the container holds no more children than there are
                // groups, so every index read is inside the data.
                if (requestCount <= data.getActivity_3().size()) {
                    for (int i2 = 0; i2 < requestCount; i2++) {
                        View v = this.activityContainer.getChildAt(i2);
                        if (v != null && (v instanceof ActivityView)) {
                            ActivityView activityView2 = (ActivityView) v;
                            int childId2 = this.sortView != null ? this.sortView.getSelectedChildId() : 0;
                            activityView2.setData((List) data.getActivity_3().get(i2), this.viewType, this.menuBean.getId(), childId2);
                        }
                    }
                }
            }
            this.activityCount = data.getActivity_3().size();
        } else {
            this.activityContainer.removeAllViews();
            this.activityCount = 0;
        }
        // The notice text's MD5 is the preference key set by the close button. A dismissed notice
        // stays hidden, while a changed text gives a new key and shows again.
        if (CommonUtils.isEmpty(data.getNotice())) {
            this.mNoticeRootView.setVisibility(View.GONE);
        } else {
            String key = CommonUtils2.md5Hex(data.getNotice());
            String value = PrefsUtils.getString(this.activity, key, null);
            if (TextUtils.isEmpty(value)) {
                this.mNoticeRootView.setVisibility(View.VISIBLE);
                this.mNoticeView.setText(data.getNotice());
            } else {
                this.mNoticeRootView.setVisibility(View.GONE);
            }
        }
        // Adds a layout listener on the sticky section for every header response.
        this.stickyRootView.getViewTreeObserver().addOnGlobalLayoutListener(new CommonStickyLayoutListener(this));
        if (this.adapter != null) {
            // Redraws the list so the changed header content appears.
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Despite its name, this only hides the loading overlay. showItem calls it once results
     * arrive.
     */
    @Override
    public void showLoading() {
        if (this.mFlLoading != null) {
            this.mFlLoading.setVisibility(View.GONE);
        }
    }

    private void setupBanner(List<ActivityInfo.DataEntity.Activity1Entity> data) {
        // Auto-scroll is enabled only with two or more banner items, and setup is posted 300 ms
        // later on the banner.
        boolean scroll = data.size() >= 2;
        this.banner.postDelayed(new CommonBannerRunnable(this, data, scroll), 300L);
        this.banner.setOnItemClickL(new CommonBannerItemClickListener(this, data));
    }

    /**
     * True when the response or its data is missing, the host is gone or finishing, or the base
     * handler is null; showActivity then skips header rendering.
     */
    private boolean isInvalidInfo(ActivityInfo entity) {
        return entity == null || entity.getData() == null || this.activity == null || this.activity.isFinishing() || this.handler == null;
    }

    /**
     * The header is built once; later calls only re-show the loading overlay. The same ids are
     * looked up in the header and in mStickyView to get the scrolling and sticky copies of each
     * control.
     */
    private void initHeaderViews() {
        this.mFlLoading.setVisibility(View.VISIBLE);
        if (this.headerView == null) {
            this.headerView = (RelativeLayout) LayoutInflater.from(this.activity).inflate(R.layout.channel_header_layout, null);
            this.adapter.setHeaderView(this.headerView);
            this.banner = (XgImageBanner) this.headerView.findViewById(R.id.banner);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The height is then fixed at a third of
            // AppCore.apiType.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
            params.height = AppCore.apiType / 3;
            this.banner.setLayoutParams(params);
            this.banner.requestLayout();
            this.horizontalRecyclerView = (RecyclerView) this.headerView.findViewById(R.id.hor_recyclerview);
            this.tipText = (TextView) this.headerView.findViewById(R.id.tv_tip);
            this.activityContainer = (LinearLayout) this.headerView.findViewById(R.id.ll_act_container);
            this.stickyRootView = this.headerView.findViewById(R.id.sticky_root_view);
            this.radioGroup = (RadioGroup) this.stickyRootView.findViewById(R.id.radion_group);
            this.sortView = (ListSortView) this.stickyRootView.findViewById(R.id.list_sort_view);
            this.stickyRadioGroup = (RadioGroup) this.mStickyView.findViewById(R.id.radion_group);
            this.stickySortView = (ListSortView) this.mStickyView.findViewById(R.id.list_sort_view);
        }
    }

    /**
     * Chooses the sort controls from the menu. A screen flag of 1, or at least one child, shows
     * both sort views with the children and the current childId and hides both radio groups.
     */
    public void setupSortViews() {
        if (this.menuBean == null) {
            CommonUtils.log('i', "setMenuidSelects--当前位置5");
        } else if (("" + this.menuBean.getScreen() != null && this.menuBean.getScreen() == 1) || (this.menuBean.getChild() != null && this.menuBean.getChild().size() >= 1)) {
            if (this.radioGroup != null) {
                this.radioGroup.setVisibility(View.GONE);
            }
            if (this.stickyRadioGroup != null) {
                this.stickyRadioGroup.setVisibility(View.GONE);
            }
            if (this.sortView != null) {
                this.sortView.setVisibility(View.VISIBLE);
                this.sortView.setChildren(this.menuBean.getChild(), this.childId);
                this.sortView.setOnClickSortListener(new CommonSortListener(this));
            }
            if (this.stickySortView != null) {
                this.stickySortView.setChildren(this.menuBean.getChild(), this.childId);
                this.stickySortView.setVisibility(View.VISIBLE);
                this.stickySortView.setOnClickSortListener(new CommonGoodsSortListener(this));
            }
        } else if (this.menuBean.getChild() != null && this.menuBean.getChild().size() >= 2) {
            this.radioGroup.setVisibility(View.VISIBLE);
            this.stickySortView.setVisibility(View.GONE);
            this.stickyRadioGroup.setVisibility(View.VISIBLE);
            this.sortView.setVisibility(View.GONE);
            bindRadioButtons(this.radioGroup, this.stickyRadioGroup);
        } else {
            this.radioGroup.setVisibility(View.GONE);
            this.stickyRadioGroup.setVisibility(View.GONE);
            this.sortView.setVisibility(View.GONE);
            this.stickySortView.setVisibility(View.GONE);
        }
    }

    /**
     * Both views get the same children and childId so the header and sticky copies stay in step.
     */
    public void setSortChildren(List<HomepageMenuBean.ChildEntity> children) {
        this.sortView.setChildren(children, this.childId);
        this.stickySortView.setChildren(children, this.childId);
    }

    /**
     * Scrolls so the first item sits just below the sort bar. The gap is 5 dp, or the tip's height
     * when the tip is visible (visibility 0). Lists with fewer than five items go to the very top;
     * otherwise position 1, the first item after the header, is offset by the sort view height
     * plus that gap.
     */
    final void resetScrollState() {
        int sortHeight = CommonUtils.dpToPx(this.activity, 5);
        if (this.tipText.getVisibility() == 0) {
            sortHeight = this.tipText.getHeight();
        }
        if (this.adapter.isGridMode()) {
            if (this.adapter.getData() == null || this.adapter.getData().size() < 5) {
                this.gridLayoutManager.scrollToPositionWithOffset(0, 0);
            } else {
                this.gridLayoutManager.scrollToPositionWithOffset(1, this.sortView.getHeight() + sortHeight);
            }
        } else if (this.adapter.getData() == null || this.adapter.getData().size() < 5) {
            this.linearLayoutManager.scrollToPositionWithOffset(0, 0);
        } else {
            this.linearLayoutManager.scrollToPositionWithOffset(1, this.sortView.getHeight() + sortHeight);
        }
        // Action 3 is ACTION_CANCEL. Dispatching it ends any touch gesture the list was tracking
        // when the jump happened.
        this.recyclerView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 3, 0.0f, 0.0f, 0));
    }

    /**
     * Copies up to three children onto matching buttons in both groups, with each button's tag set
     * to the child id. Children past the third are ignored.
     */
    private void bindRadioButtons(RadioGroup firstGroup, RadioGroup secondGroup) {
        RadioButton firstBtn1 = (RadioButton) firstGroup.findViewById(R.id.rb_one);
        RadioButton firstBtn2 = (RadioButton) firstGroup.findViewById(R.id.rb_two);
        RadioButton firstBtn3 = (RadioButton) firstGroup.findViewById(R.id.rb_three);
        RadioButton secBtn1 = (RadioButton) secondGroup.findViewById(R.id.rb_one);
        RadioButton secBtn2 = (RadioButton) secondGroup.findViewById(R.id.rb_two);
        RadioButton secBtn3 = (RadioButton) secondGroup.findViewById(R.id.rb_three);
        List<HomepageMenuBean.ChildEntity> children = this.menuBean.getChild();
        if (children == null) {
            return;
        }
        // With exactly two children, the third button in each group is hidden.
        if (children.size() == 2) {
            secBtn3.setVisibility(View.GONE);
            firstBtn3.setVisibility(View.GONE);
        }
        for (int i = 0; i < children.size(); i++) {
            HomepageMenuBean.ChildEntity entity = children.get(i);
            if (i == 0) {
                firstBtn1.setTag(Integer.valueOf(entity.getId()));
                firstBtn1.setText(entity.getName());
                secBtn1.setTag(Integer.valueOf(entity.getId()));
                secBtn1.setText(entity.getName());
            } else if (i == 1) {
                firstBtn2.setTag(Integer.valueOf(entity.getId()));
                firstBtn2.setText(entity.getName());
                secBtn2.setTag(Integer.valueOf(entity.getId()));
                secBtn2.setText(entity.getName());
            } else if (i == 2) {
                firstBtn3.setTag(Integer.valueOf(entity.getId()));
                firstBtn3.setText(entity.getName());
                secBtn3.setTag(Integer.valueOf(entity.getId()));
                secBtn3.setText(entity.getName());
            }
        }
        // Each group's listener receives buttons from the other group so a check in one can be
        // mirrored.
        firstGroup.setOnCheckedChangeListener(new CommonFirstTabListener(this, secBtn1, secBtn2, secBtn3));
        secondGroup.setOnCheckedChangeListener(new CommonSecondTabListener(this, firstBtn1, firstBtn2));
    }

    /**
     * The close button stores a marker under the MD5 of the notice on screen, which later hides
     * the same notice in showActivity. The empty view's reload button, wired with
     * setOnClickListener, triggers delayRefresh.
     */
    @Override
    @OnClick({R.id.notice_close_btn})
    public void onClick(View v) {
        if (v.getId() == R.id.notice_close_btn) {
            String key = CommonUtils2.md5Hex(this.mNoticeView.getText().toString());
            PrefsUtils.putString(this.activity, key, "456");
            this.mNoticeRootView.setVisibility(View.GONE);
        } else if (v.getId() == R.id.tv_re_laoad) {
            delayRefresh();
        }
    }

    /**
     * Returns the adapter's grid-mode flag, or false when no adapter exists yet.
     */
    public boolean isAdapterEmpty() {
        if (this.adapter == null) {
            return false;
        }
        return this.adapter.isGridMode();
    }

    /**
     * Fails at once when getNetworkType returns 0. It also ends load-more on the last page;
     * otherwise it advances the page. For example, currentPage 2 with startPage 3 requests page 3.
     */
    @Override
    public void onLoadMoreRequested() {
        if (CommonUtils2.getNetworkType(this.activity) == 0) {
            this.adapter.loadMoreFail();
            return;
        }
        CommonUtils.log('e', "onLoadMoreRequested -- onLoadMoreRequestedcurPage =" + this.currentPage + "all =" + this.startPage);
        if (this.currentPage >= this.startPage) {
            this.adapter.loadMoreEnd();
            return;
        }
        this.refreshing = true;
        this.hasMore = true;
        this.currentPage++;
        markLoaded(false, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every scroll listener, including the one added by addScrollListener. The list
        // must exist, so this assumes initViews ran.
        this.recyclerView.clearOnScrollListeners();
    }

    /**
     * The position indexes the tapped adapter's data directly. A goods tap builds a statistics
     * record unless the type is 2.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter.getData() == null && isAdded()) {
            CommonUtils.showToast(this.activity, this.activity.getString(R.string.data_is_null));
            return;
        }
        Log.i("rowan", "getHeaderLayoutCount():" + position);
        if (adapter instanceof CommonAdapter) {
            DataEntity entity = (DataEntity) adapter.getData().get(position);
            int childId = 0;
            if (this.sortView != null) {
                childId = this.sortView.getSelectedChildId();
            }
            StatInfo statInfo = null;
            if (entity.getType() != 2) {
                String adKey = "";
                String adValue = "";
                // Types 1, 30 and 6 report goods_click with the pid. Types 3, 4, 7 and 10 report
                // their own keys with the result id. Any other type keeps empty key and value.
                if (entity.getType() == 1 || entity.getType() == 30) {
                    adKey = "goods_click";
                    adValue = "" + entity.getPid();
                } else if (entity.getType() == 6) {
                    adKey = "goods_click";
                    adValue = "" + entity.getPid();
                } else if (entity.getType() == 3) {
                    adKey = "shop_click";
                    adValue = entity.getResult().getId();
                } else if (entity.getType() == 4) {
                    adKey = "special_click";
                    adValue = entity.getResult().getId();
                } else if (entity.getType() == 7) {
                    adKey = "ztc_click";
                    adValue = entity.getResult().getId();
                } else if (entity.getType() == 10) {
                    adKey = "special_skill";
                    adValue = entity.getResult().getId();
                }
                statInfo = StatisticsReporter.buildStatInfo(adKey, this.viewType, this.menuBean.getId(), childId, 4, entity.getType(), 0, 0, adValue, position, entity.getItem_id(), entity.getBc_adzoneId());
            }
            // For types 1 and 6, when ConfigManager's client flag is set, the host gets onStop2
            // before the entity opens.
            if ((entity.getType() == 1 || entity.getType() == 6) && ConfigManager.isCallTaobaoClient()) {
                this.callback.onStop2();
            }
            ActivityRouter.openEntity(this.activity, entity, statInfo, null);
        } else if (adapter instanceof HorizontalAdapter) {
            ActivityInfo.DataEntity.Activity2Entity entity2 = (ActivityInfo.DataEntity.Activity2Entity) adapter.getData().get(position);
            int childId2 = 0;
            if (this.sortView != null) {
                childId2 = this.sortView.getSelectedChildId();
            }
            ActivityRouter.openActivity2(this.activity, entity2, this.viewType, this.menuBean.getId(), position, childId2);
        }
    }

    public String getMenuId() {
        return this.menuBean != null ? String.valueOf(this.menuBean.getId()) : null;
    }

    @Override
    public void scrollToTop() {
        if (this.recyclerView != null) {
            this.recyclerView.scrollToPosition(0);
        }
    }

    public int getScrollOffset() {
        return this.recyclerView == null ? 0 : CommonUtils.getScrollDistance(this.recyclerView);
    }

    /**
     * Returns the item total saved by showItem, which changes only when more than one page exists.
     */
    public int getTotalCount() {
        return this.pageState;
    }

    public void setSortState(int state) {
        this.sortView.setSortState(state);
        this.stickySortView.setSortState(state);
    }

    /**
     * Returns false when there is no menu, fewer than two children, no sort selection, or the
     * last-coupon sort is selected. Otherwise it selects the default child when that id is nonzero
     * and returns true.
     */
    public boolean resetSortIfNeeded() {
        if (this.menuBean == null || this.menuBean.getChild() == null || this.menuBean.getChild().size() < 2 || this.sortView.getSelectedId() == 0 || this.sortView.getSelectedId() == R.id.ll_sort_last_coupon) {
            return false;
        }
        int defaultId = this.sortView.getDefaultChildId();
        if (defaultId != 0) {
            this.sortView.selectChild(defaultId, true);
        }
        return true;
    }

    /**
     * Selects the child in the header view and records the position in both views, but only when
     * both views exist.
     */
    public void selectSortPosition(int position) {
        if (this.sortView != null && this.stickySortView != null) {
            this.sortView.selectChild(position, true);
            this.sortView.setSelectedPosition(position);
            this.stickySortView.setSelectedPosition(position);
        }
    }

    /**
     * Returns 0 before the header sort view exists.
     */
    public int getSelectedChildId() {
        if (this.sortView == null) {
            return 0;
        }
        return this.sortView.getSelectedChildId();
    }

    /**
     * Reports exposure statistics for goods on screen. The visible range is read from whichever
     * layout manager singleMode selects, and adapter positions are mapped to data indices.
     */
    @Override
    public void onIndexSelected(int currentIndex) {
        CommonUtils.log('i', "滑动状态---" + currentIndex);
        int visibleCount;
        int firstVisiblePosition;
        int lastVisiblePosition;
        int itemCount;
        if (this.singleMode == 0) {
            if (this.gridLayoutManager == null) {
                return;
            }
            visibleCount = this.gridLayoutManager.getChildCount();
            firstVisiblePosition = this.gridLayoutManager.findFirstVisibleItemPosition();
            lastVisiblePosition = this.gridLayoutManager.findLastVisibleItemPosition();
            itemCount = this.gridLayoutManager.getItemCount();
        } else {
            if (this.linearLayoutManager == null) {
                return;
            }
            visibleCount = this.linearLayoutManager.getChildCount();
            firstVisiblePosition = this.linearLayoutManager.findFirstVisibleItemPosition();
            lastVisiblePosition = this.linearLayoutManager.findLastVisibleItemPosition();
            itemCount = this.linearLayoutManager.getItemCount();
        }
        CommonUtils.log('i', "当前可见视图的个数--" + visibleCount + "--当前第一个可见视图的位置--" + firstVisiblePosition + "---头部的数量————" + this.adapter.getHeaderLayoutCount() + "===lastvisibleitemcount==" + lastVisiblePosition);
        if (this.adapter == null) {
            return;
        }
        List data = this.adapter.getData();
        if (data == null || data.size() <= 0) {
            return;
        }
        // Work out the range of data items currently on screen
        int endIndex;
        int startIndex;
        // The layout manager's item count includes the header, so adapter position 0 is the header
        // and data index equals position minus one. For example, first visible 3, visible count 6
        // and item count 21 give data indices 2 to 7. At the top, visible count 5 gives indices 0
        // to 3.
        if (this.adapter.getHeaderLayoutCount() > 0) {
            if (firstVisiblePosition == 0) {
                if (firstVisiblePosition + visibleCount >= itemCount) {
                    endIndex = data.size();
                    startIndex = 0;
                } else {
                    endIndex = visibleCount - 1;
                    startIndex = 0;
                }
            } else if (visibleCount + firstVisiblePosition >= itemCount) {
                endIndex = data.size();
                startIndex = firstVisiblePosition - 1;
            } else {
                startIndex = firstVisiblePosition - 1;
                endIndex = visibleCount + startIndex;
            }
        } else if (firstVisiblePosition == 0) {
            if (firstVisiblePosition + visibleCount >= itemCount) {
                endIndex = data.size();
                startIndex = 0;
            } else {
                endIndex = visibleCount + 0;
                startIndex = 0;
            }
        } else if (visibleCount + firstVisiblePosition >= itemCount) {
            endIndex = data.size();
            startIndex = firstVisiblePosition;
        } else {
            startIndex = firstVisiblePosition;
            endIndex = visibleCount + startIndex;
        }
        CommonUtils.log('i', "当前可见视图的个数2--" + endIndex + "--当前第一个可见视图的位置--" + startIndex);
        // A negative bound means nothing usable is on screen, so no exposure is reported.
        if (startIndex < 0 || endIndex < 0) {
            return;
        }
        // Report an exposure for every visible goods item
        for (int index = startIndex; index < endIndex; index++) {
            int selectedChildId = this.sortView != null ? this.sortView.getSelectedChildId() : 0;
            // Only types 1 and 6 are reported. The fields match the click record but use the
            // goods_exposure key.
            if (((DataEntity) data.get(index)).getType() == 1 || ((DataEntity) data.get(index)).getType() == 6) {
                StatisticsReporter.reportGoodsExposure(StatisticsReporter.buildStatInfo("goods_exposure", this.viewType, this.menuBean.getId(), selectedChildId, 4,
                        ((DataEntity) data.get(index)).getType(), 0, 0, "" + ((DataEntity) data.get(index)).getPid(),
                        index, ((DataEntity) data.get(index)).getItem_id(),
                        ((DataEntity) data.get(index)).getBc_adzoneId()));
            }
        }
    }

    public void bindView(ActivityContract.ActivityPresenter p) {
    }

    /**
     * Layout resource used for this fragment's view.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel;
    }

    public void onViewReady() {
    }
}
