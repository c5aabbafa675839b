/*
 * Shows a channel page: a header with a banner, a grid of activity entries, a tip line, rows of
 * activity views, a notice and a sort bar, above a paged item list that can switch between
 * two-column grid and single-column layouts. initViews sets up the list, adapter and header.
 * Refreshes go through markLoaded, which passes the page number and sort state to
 * CouponsPresenter.loadData. showActivity fills the header and then asks the presenter for items;
 * showItem replaces or appends list data and ends load-more at the last page. onResume applies
 * per-channel colours and images from NineApplication's top configs, and scroll callbacks switch
 * between a progress bar and a back-to-top button. Paging state (currentPage, startPage,
 * refreshing, hasMore) comes from the base fragment and is shared by the refresh, load-more and
 * result methods.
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
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callback.HomepageCallback;
import app.callback.IndexCallback;
import app.callback.ToggleCallback;

import butterknife.BindView;
import butterknife.OnClick;

import cache.ConfigManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.xg.bjkjby.R;

import common.ActivityRouter;
import common.CommonUtils;
import common.CommonUtils2;
import common.PrefsUtils;
import common.StatisticsReporter;

import java.util.List;
import java.util.Map;

import javaBean.ActivityInfo;
import javaBean.DataEntity;
import javaBean.ItemInfo;
import javaBean.StatInfo;
import javaBean.TopConfigInfo;

import manage.AppCore;
import manage.NineApplication;

import app.presenter.CouponsPresenter;
import app.contract.ActivityContract;

import widget.ActivityView;
import widget.CircleImageView;
import widget.ListSortView;
import widget.LoadEndView;
import widget.MarqueeTextView;
import widget.PercentProgressBar;
import widget.StickyView;
import widget.XgGridLayoutManager;
import widget.XgImageBanner;
import widget.XgLinearLayoutManager;

/**
 * The fragment serves as the presenter's view (ActivityView2), handles list and header-grid item
 * clicks, load-more requests and the sticky view's index and toggle callbacks, and acts as the
 * click listener for its own buttons and the empty-view reload button.
 */
public class CouponsFragment extends RefreshBaseFragment implements ToggleCallback, IndexCallback, View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, ActivityContract.ActivityView2 {
    /**
     * Set when showActivity receives activity info with null data; showItem only shows the empty
     * view when this is set and the list is empty.
     */
    private boolean hasNoData;
    /**
     * Set when showItem gets no items; showActivity only shows the empty view when this is set and
     * data is missing, so whichever result arrives second shows it.
     */
    private boolean hasEmptyResult;
    @BindView(R.id.sticky_view)
    StickyView mStickyView;
    private boolean switchViewState;
    @BindView(R.id.fl_loading)
    FrameLayout mFlLoading;
    @BindView(R.id.circle_iv_top)
    CircleImageView mIvTop;
    @BindView(R.id.progress_text_bar)
    PercentProgressBar mProgressTextBar;
    @BindView(R.id.iv_switch_view)
    ImageView mIvSwitchView;

    @BindView(R.id.notice_root_view)
    RelativeLayout mNoticeRootView;

    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.rl_header_title)
    RelativeLayout rl_header_title;

    @BindView(R.id.notice_content)
    MarqueeTextView mNoticeView;

    @BindView(R.id.notice_close_btn)
    ImageView notice_close_btn;
    @BindView(R.id.img_search_frg)
    ImageView img_search_frg;
    private boolean firstLoad = true;
    private boolean loadEnabled = true;
    private boolean emptyViewEnabled = true;
    /**
     * Non-empty text passed to the presenter with each item request; initArguments only creates
     * the presenter when it is non-empty.
     */
    String result = "";
    String name = "";
    /**
     * Sort state read from headerSortView in markLoaded and reused by showActivity when it asks
     * for items.
     */
    String sortKey;
    String sortValue;
    int channelId, rowCount;
    int screenType;
    int singleColumn;//是否是单列显示
    private HomepageCallback activityListener;
    private RelativeLayout headerLayout;
    private LinearLayout loadMoreFooter;
    private LinearLayout activityContainer;
    /**
     * Number of activity_3 rows from the last showActivity; a different count rebuilds
     * activityContainer, an equal count rebinds the existing views.
     */
    private int activity3Count;
    XgImageBanner bannerView;
    RecyclerView horizontalRecyclerView;
    private XgLinearLayoutManager linearLayoutManager;
    XgGridLayoutManager gridLayoutManager;
    TextView tipTextView;
    View stickyRootView;
    ListSortView headerSortView, stickySortView;
    CouponsPresenter presenter;
    CommonAdapter commonAdapter;

    /**
     * Packs the arguments into a Bundle under the keys "result", "name", "id", "screen" and
     * "single". A single value of 0 gives the two-column grid; any other value gives the
     * single-column list.
     */
    public static CouponsFragment newInstance(String result, int id, String name, int type, int single) {
        CouponsFragment fragment = new CouponsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("result", result);
        bundle.putString("name", name);
        bundle.putInt("id", id);
        bundle.putInt("screen", type);
        bundle.putInt("single", single);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel;
    }

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((ActivityContract.ActivityPresenter) presenter);
    }

    public void bindPresenter(ActivityContract.ActivityPresenter presenter) {
    }

    /**
     * Reads the arguments and creates the presenter only when result is non-empty. With no
     * presenter, markLoaded and showActivity skip their loading calls, so the list stays empty.
     */
    @Override
    public void initArguments() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            result = bundle.getString("result");
            name = bundle.getString("name");
            channelId = bundle.getInt("id");
            screenType = bundle.getInt("screen");
        }
        if (!CommonUtils.isEmpty(channelId + "") && !CommonUtils.isEmpty(result)) {
            presenter = new CouponsPresenter(this, channelId, result);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        notifyLastPage();
    }

    @Override
    protected void notifyLastPage() {
    }

    /**
     * The arguments are read again here, and this time "single" is included, because it decides
     * the starting layout manager and the adapter's grid flag.
     */
    @Override
    public void initViews(View view) {
        // Only sets the switch icon. The layout itself follows the "single" argument, not this
        // saved preference.
        boolean state = PrefsUtils.getBoolean(activity, "switch_view_state", false);
        mIvSwitchView.setImageResource(state ? R.drawable.switch_single : R.drawable.switch_double);
        mIvSwitchView.setVisibility(View.INVISIBLE);
        Bundle bundle = getArguments();
        if (null != bundle) {
            result = bundle.getString("result");
            name = bundle.getString("name");
            channelId = bundle.getInt("id");
            screenType = bundle.getInt("screen");
            singleColumn = bundle.getInt("single");
            CommonUtils.log('i', "single的值===arguments" + singleColumn);
        }
        refreshLayout = (PtrClassicFrameLayout) view.findViewById(R.id.refresh_list_view_frame);
        refreshLayout.a(true);
        refreshLayout.setPtrHandler(this);
        switchViewState = PrefsUtils.getBoolean(activity, "switch_view_state", false);
        // The RecyclerView belongs to StickyView, which also delivers the index and toggle
        // callbacks registered below.
        recyclerView = mStickyView.getRecyclerView();
        recyclerView.setHasFixedSize(true);
        linearLayoutManager = new XgLinearLayoutManager(activity);
        linearLayoutManager.setOrientation(XgLinearLayoutManager.VERTICAL);
        // Two spans per row in grid mode. CouponSpanSizeLookup decides how many spans each
        // position takes.
        gridLayoutManager = new XgGridLayoutManager(activity, 2);
        setupGridSpanLookup();
        CommonUtils.log('i', "single的值===" + singleColumn);
        recyclerView.setLayoutManager((singleColumn == 0) ? gridLayoutManager : linearLayoutManager);
        if (singleColumn == 0) {
            // The adapter must exist before initHeaderView, because that method attaches the
            // header to it.
            commonAdapter = new CommonAdapter(null, true);
        } else {
            commonAdapter = new CommonAdapter(null, false);
        }
        initHeaderView();
        initLoadMoreFooter();
        recyclerView.setAdapter(commonAdapter);
        mStickyView.setListeners(this);
        mStickyView.setListener(this);
        commonAdapter.setOnItemClickListener(this);
        commonAdapter.setOnLoadMoreListener(this, recyclerView);
        // Load-more is requested when the list scrolls to within 4 items of its end.
        commonAdapter.setPreLoadNumber(4);
        LoadEndView loadEndView = new LoadEndView();
        loadEndView.setEndText(getString(R.string.str_load_end_text));
        commonAdapter.setLoadMoreView(loadEndView);
        // The adapter is bound to the RecyclerView only while the list is still empty.
        if (commonAdapter.isRecyclerViewEmpty()) {
            commonAdapter.bindToRecyclerView(recyclerView);
        }
        mFlLoading.setVisibility(View.GONE);
        delayRefresh();
    }

    /**
     * Applies the top config whose key equals the channel id as a string. For example, channel 12
     * matches key "12" and its colours and images are applied to the title bar, search icon, title
     * text and header grid. When there are no configs, the else branch clears that channel's
     * stored font and background colours. Color.parseColor throws IllegalArgumentException for
     * text it cannot parse as a colour.
     */
    public void tryLoad() {
        int is_show_search = PrefsUtils.getInt(getActivity(), "is_show_search", 1);
        // A stored value of 0 hides the search icon. The default of 1 keeps it visible.
        if (is_show_search == 0) {
            img_search_frg.setVisibility(View.GONE);
        }
        // The channel id is reread from the arguments, so this method needs them to be set.
        channelId = getArguments().getInt("id");
        Map<String, TopConfigInfo> topConfigs = NineApplication.getTopConfigs();
        if (!CommonUtils.isEmpty(channelId + "") && (null != topConfigs) && (topConfigs.size() > 0)) {
            for (Map.Entry<String, TopConfigInfo> entry : topConfigs.entrySet()) {
                String key = entry.getKey();
                TopConfigInfo topConfigInfo = entry.getValue();
                if (key.equals(channelId + "")) {
                    if (null != topConfigInfo) {
                        //设置标题背景色
                        TopConfigInfo.TopBgBean topBg = topConfigInfo.getTop_bg();
                        if (null != topBg) {
                            if (null != topBg.getColor_value()) {
                                if (null != rl_header_title) {
                                    rl_header_title.setBackgroundColor(Color.parseColor(topBg.getColor_value()));
                                }
                            }
                            if (null != topBg.getImg()) {
                                if (null != rl_header_title) {
                                    // The image is loaded into a CouponHeaderTitleTarget built
                                    // from this fragment, not directly into a view.
                                    Glide.with(getActivity()).load(topBg.getImg()).into(new CouponHeaderTitleTarget(this));
                                }
                            }
                        }
                        //设置搜索图标
                        TopConfigInfo.SearchBtBean searchBt = topConfigInfo.getSearch_bt();
                        if (null != searchBt && !CommonUtils.isEmpty(searchBt.getImg())) {
                            if (null != img_search_frg) {
                                Glide.with(getActivity()).load(searchBt.getImg()).into(img_search_frg);
                            }
                        }
                        //设置标题字体颜色
                        TopConfigInfo.FontBean font = topConfigInfo.getFont();
                        if (null != font && !CommonUtils.isEmpty(font.getColor_value())) {
                            if (null != text_title) {
                                text_title.setTextColor(Color.parseColor(font.getColor_value()));
                            }
                        }
                        //设置活动区域的背景和字体颜色
                        TopConfigInfo.ActiveBean active = topConfigInfo.getActive();
                        if (null != active) {
                            TopConfigInfo.ActiveBean.BgBeanInfo bg = active.getBg();
                            if (null != bg) {
                                if (null != bg.getImg() && !CommonUtils.isEmpty(bg.getImg())) {
                                    if (null != horizontalRecyclerView) {
                                        Glide.with(getActivity()).load(bg.getImg()).into(new CouponBackgroundTarget(this));
                                    }
                                }
                                if (null != bg.getColor_value()) {
                                    // Saved under the channel id plus a suffix. For channel 12 the
                                    // key is "12bg_color", and the font colour below uses
                                    // "12font_color".
                                    PrefsUtils.putString(getActivity(), channelId + "bg_color", bg.getColor_value());
                                    if (!CommonUtils.isEmpty(bg.getColor_value())) {
                                        horizontalRecyclerView.setBackgroundColor(Color.parseColor(bg.getColor_value()));
                                    }
                                }
                            }
                            TopConfigInfo.ActiveBean.FontBeanInfo font1 = active.getFont();
                            if (null != font1) {
                                PrefsUtils.putString(getActivity(), channelId + "font_color", font1.getColor_value());
                            }
                        }
                    }
                }
            }
        } else {
            PrefsUtils.putString(getActivity(), channelId + "font_color", null);
            PrefsUtils.putString(getActivity(), channelId + "bg_color", null);
        }
    }

    /**
     * Grid span sizes come from a CouponSpanSizeLookup that is given this fragment.
     */
    private void setupGridSpanLookup() {
        CouponSpanSizeLookup spanSizeLookup = new CouponSpanSizeLookup(this);
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
    }

    /**
     * toggleLayout runs first because isGridMode reads the adapter's new mode to choose the layout
     * manager. Nothing happens until both the adapter and the RecyclerView exist.
     */
    public void refreshRecyclerView() {
        if ((commonAdapter == null) || recyclerView == null) {
            return;
        }
        commonAdapter.toggleLayout();

        recyclerView.setLayoutManager(isGridMode() ? gridLayoutManager : linearLayoutManager);
    }

    /**
     * Returns false while the adapter is null.
     */
    public boolean isGridMode() {
        return commonAdapter == null ? false : commonAdapter.isGridMode();
    }


    /**
     * Builds the list header once, guarded by headerLayout. The banner height is AppCore.apiType
     * divided by 3; a value of 1080 gives 360 pixels. There are two sort views: one in the
     * scrolling header and one inside StickyView. Both are hidden when screenType is 0.
     */
    private void initHeaderView() {
        mFlLoading.setVisibility(View.VISIBLE);
        if (headerLayout == null) {
            headerLayout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.channel_header_layout, null);
            commonAdapter.setHeaderView(headerLayout);
            bannerView = (XgImageBanner) headerLayout.findViewById(R.id.banner);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.height = AppCore.apiType / 3;
            bannerView.setLayoutParams(layoutParams);
            bannerView.requestLayout();
            horizontalRecyclerView = (RecyclerView) headerLayout.findViewById(R.id.hor_recyclerview);
            tipTextView = (TextView) headerLayout.findViewById(R.id.tv_tip);
            activityContainer = (LinearLayout) headerLayout.findViewById(R.id.ll_act_container);
            // The header's sort view sits under sticky_root_view. markLoaded and the click
            // handlers read its state.
            stickyRootView = headerLayout.findViewById(R.id.sticky_root_view);
            headerSortView = (ListSortView) stickyRootView.findViewById(R.id.list_sort_view);
            stickySortView = (ListSortView) mStickyView.findViewById(R.id.list_sort_view);
            if (screenType == 0) {
                headerSortView.setVisibility(View.GONE);
                stickySortView.setVisibility(View.GONE);
            } else {
                headerSortView.setVisibility(View.VISIBLE);
                stickySortView.setVisibility(View.VISIBLE);
            }
        }

    }

    private void initLoadMoreFooter() {
        loadMoreFooter = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.loadmore_footer, null);
    }

    /**
     * The title is shown only when a name was passed. tryLoad runs on every resume, so config
     * colours are applied again each time the page comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!CommonUtils.isEmpty(name)) {
            rl_header_title.setVisibility(View.VISIBLE);
            text_title.setText(name);
        }
        tryLoad();

    }

    @Override
    protected void loadData() {
        CommonUtils.log('i', "第一次加载---onFragmentFirstVisible");
    }

    /**
     * Sort key and value always come from the header sort view, not the sticky copy.
     * headerSortView must already exist, so this may only run after initViews. The current page
     * from the base class is passed as is.
     */
    @Override
    protected void markLoaded(boolean forceRefresh, boolean isLoadMore) {
        super.markLoaded(forceRefresh, isLoadMore);
        sortKey = headerSortView.getSortKeyState();
        sortValue = headerSortView.getSortValueState();
        CommonUtils.log('i', "common加载数据key==" + sortKey + "--isLoadMore==" + isLoadMore + "-- value--" + sortValue);
        if (null != presenter) {
            presenter.loadData(currentPage, isLoadMore, channelId, sortKey, sortValue);
        }
    }

    @Override
    protected void onVisibleAgain() {
        delayRefresh();
    }

    /**
     * The host activity must implement HomepageCallback, otherwise this cast throws
     * ClassCastException when the fragment is attached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activityListener = (HomepageCallback) context;
    }

    /**
     * Handles the search, switch and top buttons bound here, plus other views that register this
     * fragment as their listener.
     */
    @Override
    @OnClick({R.id.img_search_frg, R.id.iv_switch_view, R.id.circle_iv_top})
    public void onClick(View v) {
        if (v.getId() == R.id.notice_close_btn) {
            // Closing the notice stores a flag under the MD5 of the notice text. showActivity
            // looks up the same key, so that notice stays hidden until its text changes.
            String md5 = CommonUtils2.md5Hex(mNoticeView.getText().toString());
            PrefsUtils.putString(activity, md5, "456");
            mNoticeRootView.setVisibility(View.GONE);
        } else if (v.getId() == R.id.tv_re_laoad) {
            // The empty view's reload button starts a new refresh.
            delayRefresh();
        } else if (v.getId() == R.id.img_search_frg) {
            ActivityRouter.openSearch(activity, channelId);
        } else if (v.getId() == R.id.iv_switch_view) {
            // The new mode is saved after the toggle. In grid mode the icon shows switch_single,
            // otherwise switch_double.
            refreshRecyclerView();
            PrefsUtils.putBoolean(activity, "switch_view_state", isGridMode());
            mIvSwitchView.setImageResource(isGridMode() ? R.drawable.switch_single : R.drawable.switch_double);
        } else if (v.getId() == R.id.circle_iv_top) {
            scrollToTop();
        }

    }

    public void updateSwitchVisibility() {
        if ((mIvTop.getVisibility() != View.VISIBLE) && (mProgressTextBar.getVisibility() != View.VISIBLE)) {
            mIvSwitchView.setVisibility(View.INVISIBLE);
        } else {
            mIvSwitchView.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 获取当前可见视图的一些信息数据
     */
    @Override
    public void onIndexSelected(int firstPos) {
        CommonUtils.log('i', "滑动状态---" + firstPos);

        switchViewState = PrefsUtils.getBoolean(activity, "switch_view_state", false);
        int count, firstVisiblePos, lastVisiblePos, itemCount;
        // The manager is chosen from the "single" argument given at creation.
        if (singleColumn == 0) {
            if (gridLayoutManager == null) {
                return;
            }
            count = gridLayoutManager.getChildCount();
            firstVisiblePos = gridLayoutManager.findFirstVisibleItemPosition();
            lastVisiblePos = gridLayoutManager.findLastVisibleItemPosition();
            itemCount = gridLayoutManager.getItemCount();
        } else {
            if (linearLayoutManager == null) {
                return;
            }
            count = linearLayoutManager.getChildCount();
            firstVisiblePos = linearLayoutManager.findFirstVisibleItemPosition();
            lastVisiblePos = linearLayoutManager.findLastVisibleItemPosition();
            itemCount = linearLayoutManager.getItemCount();
        }
        CommonUtils.log('i', "当前可见视图的个数--" + count + "--当前第一个可见视图的位置--" + firstVisiblePos + "---头部的数量————" + commonAdapter.getHeaderLayoutCount() + "===lastvisibleitemcount==" + lastVisiblePos);
        if (commonAdapter == null) {
            return;
        }
        List<DataEntity> mDatas = commonAdapter.getData();
        if ((mDatas == null) || (mDatas.size() <= 0)) {
            return;
        }
        int firstPosition;
        int lastPosition;
        // Example with a header: first visible 3, 4 children, 20 items gives data indices 2 to 5
        // (last position 6, exclusive). With first visible 0 and 5 children, the header takes one
        // slot, so data indices 0 to 3 are reported.
        if (commonAdapter.getHeaderLayoutCount() > 0) {
            if (firstVisiblePos == 0) {
                firstPosition = firstVisiblePos;
                if (firstVisiblePos + count >= itemCount) {
                    lastPosition = mDatas.size();
                } else {
                    lastPosition = firstVisiblePos + count - 1;
                }
            } else {
                if ((firstVisiblePos + count) >= itemCount) {
                    firstPosition = firstVisiblePos - 1;
                    lastPosition = mDatas.size();
                } else {
                    firstPosition = firstVisiblePos - 1;
                    lastPosition = firstVisiblePos + count - 1;
                }
            }
        } else {
            // Without a header, adapter positions equal data indices, so no offset is applied.
            if (firstVisiblePos == 0) {
                firstPosition = firstVisiblePos;
                if (firstVisiblePos + count >= itemCount) {
                    lastPosition = mDatas.size();
                } else {
                    lastPosition = firstVisiblePos + count;
                }
            } else {
                if ((firstVisiblePos + count) >= itemCount) {
                    firstPosition = firstVisiblePos;
                    lastPosition = mDatas.size();
                } else {
                    firstPosition = firstVisiblePos;
                    lastPosition = firstVisiblePos + count;
                }
            }
        }
        CommonUtils.log('i', "当前可见视图的个数2--" + lastPosition + "--当前第一个可见视图的位置--" + firstPosition);
        // Negative bounds, for example when no child is laid out, stop reporting.
        if ((firstPosition < 0) || (lastPosition < 0)) {
            return;
        }
        for (int i = firstPosition; i < lastPosition; i++) {
            //获取当前选中的分类状态值
            if (headerSortView != null) {
                headerSortView.getSelectedChildId();
            }
            if (mDatas.get(i).getType() == 1 || mDatas.get(i).getType() == 6) {
                StatInfo statInfo = StatisticsReporter.buildStatInfo("goods_exposure", channelId, channelId, channelId, 4, mDatas.get(i).getType(), 0, 0, mDatas.get(i).getPid() + "", i, mDatas.get(i).getItem_id(), mDatas.get(i).getBc_adzoneId());
                StatisticsReporter.reportGoodsExposure(statInfo);
            }
        }
    }

    /**
     * For list items, the item type picks a statistics event. Types 1, 6 and 30 use goods_click
     * with the pid as tag; types 3, 4, 7 and 10 use their own event with the result's id. Type 2
     * gets no statInfo, and null is passed to openEntity. Items from the header grid open through
     * openActivity2, with the header sort view's selected id or 0.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if ((adapter.getData() == null) && isAdded()) {
            CommonUtils.showToast(activity, activity.getString(R.string.data_is_null));
            return;
        }
        if (adapter instanceof CommonAdapter) {
            DataEntity dataEntity = (DataEntity) adapter.getData().get(position);
            StatInfo statInfo = null;
            if (headerSortView != null) {
                headerSortView.getSelectedChildId();
            }
            if (dataEntity.getType() != 2) {
                String ev = "";
                String countTage = "0";
                // Type 3, for example, gives event "shop_click" with
                // dataEntity.getResult().getId() as its tag. Other types not listed here keep an
                // empty event and tag "0".
                if ((dataEntity.getType() == 1) || (dataEntity.getType() == 30)) {
                    countTage = "" + dataEntity.getPid();
                    ev = "goods_click";
                } else if (dataEntity.getType() == 6) {
                    countTage = "" + dataEntity.getPid();
                    ev = "goods_click";
                } else if (dataEntity.getType() == 3) {
                    countTage = dataEntity.getResult().getId();
                    ev = "shop_click";
                } else if (dataEntity.getType() == 4) {
                    countTage = dataEntity.getResult().getId();
                    ev = "special_click";
                } else if (dataEntity.getType() == 7) {
                    countTage = dataEntity.getResult().getId();
                    ev = "ztc_click";
                } else if (dataEntity.getType() == 10) {
                    countTage = dataEntity.getResult().getId();
                    ev = "special_skill";
                }
                statInfo = StatisticsReporter.buildStatInfo(ev, channelId, channelId, channelId, 4, dataEntity.getType(), 0, 0, countTage, position, dataEntity.getItem_id(), dataEntity.getBc_adzoneId());
            }
            // onStop2 on the host runs only for type 1 or 6 items, and only while
            // ConfigManager.isCallTaobaoClient returns true.
            if (((dataEntity.getType() != 1) && (dataEntity.getType() != 6)) || !ConfigManager.isCallTaobaoClient()) {
            } else {
                activityListener.onStop2();
            }
            ActivityRouter.openEntity(activity, dataEntity, statInfo, null);
        } else if (adapter instanceof HorizontalAdapter) {
            ActivityInfo.DataEntity.Activity2Entity activity2 = (ActivityInfo.DataEntity.Activity2Entity) adapter.getData().get(position);
            int acitvityId = headerSortView != null ? headerSortView.getSelectedChildId() : 0;
            ActivityRouter.openActivity2(activity, activity2, channelId, channelId, position, acitvityId);
        }
    }



    /**
     * startPage holds the page total last set by showItem. With 3 pages: on page 3 load-more ends;
     * on page 2 the page becomes 3 and markLoaded(false, true) fetches it. When getNetworkType
     * returns 0, the request is marked failed so the footer can retry.
     */
    @Override
    public void onLoadMoreRequested() {
        if (CommonUtils2.getNetworkType(activity) != 0) {
            CommonUtils.log('e', "onLoadMoreRequested -- onLoadMoreRequestedcurPage =" + currentPage + "all =" + startPage);
            if (currentPage >= startPage) {
                commonAdapter.loadMoreEnd();
            } else {
                refreshing = true;
                hasMore = true;
                currentPage++;
                markLoaded(false, true);
            }
        } else {
            commonAdapter.loadMoreFail();
        }
    }

    /**
     * Takes an item page. The page count is updated only when all_page is above 1, so a
     * single-page answer keeps the previous startPage. Page 1 replaces the list and later pages
     * append to it. Load-more ends once currentPage reaches startPage.
     */
    @Override
    public void showItem(ItemInfo itemInfo) {
        if (!commonAdapter.isLoadMoreEnable()) {
            commonAdapter.setEnableLoadMore(true);
        }
        // Clearing refreshing and hasMore lets the next refresh or load-more request run.
        commonAdapter.loaded = true;
        if (refreshLayout != null) {
            refreshLayout.c();
        }
        refreshing = false;
        hasMore = false;
        // showLoading hides the loading frame here.
        showLoading();
        if (itemInfo.getAll_page() > 1) {
            startPage = itemInfo.getAll_page();
            pageState = itemInfo.getTotal();
        }
        CommonUtils.log('e', "success -- enableloadmore -" + commonAdapter.isLoadMoreEnable() + "count =" + commonAdapter.getLoadMoreViewCount());
        // An empty result, or a finishing activity, disables load-more and removes the footers.
        // The empty view is added only if showActivity already saw null activity data.
        if (activity != null && !activity.isFinishing() && itemInfo != null && itemInfo.getData() != null && itemInfo.getData().size() >= 1) {
        } else {
            hasEmptyResult = true;
            commonAdapter.setEnableLoadMore(false);
            commonAdapter.removeAllFooterView();
            if (hasNoData && (commonAdapter.isRecyclerViewEmpty())) {
                commonAdapter.bindToRecyclerView(recyclerView);
                commonAdapter.setEmptyView(R.layout.empty_view);
                commonAdapter.getEmptyView().findViewById(R.id.tv_re_laoad).setOnClickListener(this);
            }
            commonAdapter.loadMoreEnd(false);
        }

        if (currentPage >= startPage) {
            commonAdapter.loadMoreEnd();
        } else {
            commonAdapter.loadMoreComplete();
        }

        if (currentPage > 1) {
            commonAdapter.addData(itemInfo.getData());
        } else {
            commonAdapter.setNewData(itemInfo.getData());
        }

        // Everything below needs the host listener set in onAttach: the total count, the switch
        // icon and a one-time layout listener on the list.
        if (activityListener == null) {
            return;
        }
        CommonUtils.log('e', "HomeFragment -- total =" + itemInfo.getTotal());
        showTotalCount(itemInfo.getTotal());

        List<DataEntity> data = itemInfo.getData();
        boolean hasData;
        hasData = data != null && data.size() >= 1;
        hideSwitchView(hasData);
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new CouponInitialLayoutListener(this));
    }

    /**
     * Shows the empty view with a reload button and a retry toast. When the failure was for a
     * later page, the load-more footer is marked failed as well, so the rows already loaded stay
     * visible.
     */
    @Override
    public void showError(String eroorMsg) {
        if (refreshLayout != null) {
            refreshLayout.c();
        }
        if (null != commonAdapter) {
            if (commonAdapter.isRecyclerViewEmpty()) {
                commonAdapter.bindToRecyclerView(recyclerView);
            }
            commonAdapter.setEmptyView(R.layout.empty_view);
            commonAdapter.getEmptyView().findViewById(R.id.tv_re_laoad).setOnClickListener(this);
            CommonUtils.showToast(NineApplication.appContext, "网络出现异常，请下拉或者点击页面重新加载数据!");
            if (currentPage > 1) {
                commonAdapter.loadMoreFail();
            }
        }
    }

    /**
     * Receives the header data. Item loading is requested before the validity check, so the list
     * loads even when the activity data is missing or the screen is closing. The header is then
     * built: banner from activity_1, header grid from activity_2, tip, rows from activity_3 and
     * the notice.
     */
    @Override
    public void showActivity(ActivityInfo activityInfo) {
        if (null != mFlLoading) {
            mFlLoading.setVisibility(View.GONE);
        }
        if (commonAdapter == null) {
            return;
        }
        commonAdapter.setEnableLoadMore(true);
        refreshLayout.c();
        // The sort listeners are attached again on each result, after the sort views' children are
        // reset.
        setSortClickListeners();
        if (activityInfo.getData() == null) {
            hasNoData = true;
            if (hasEmptyResult && (commonAdapter.isRecyclerViewEmpty())) {
                commonAdapter.bindToRecyclerView(recyclerView);
                commonAdapter.setEmptyView(R.layout.empty_view);
                commonAdapter.getEmptyView().findViewById(R.id.tv_re_laoad).setOnClickListener(this);
            }
        }
        if (presenter != null) {
            presenter.loadItemsWithResult(currentPage, result, channelId, sortKey, sortValue);
        }

        if (isInvalidInfo(activityInfo)) {
            return;
        }
        ActivityInfo.DataEntity data = activityInfo.getData();
        String rowNum = activityInfo.getRow_num();
        int rowNumInt;
        // The header grid uses 5 columns only when row_num is exactly "5". Any other value,
        // including an empty one, gives 4.
        rowNumInt = !CommonUtils.isEmpty(rowNum) && rowNum.equals("5") ? 5 : 4;
        if ((data.getActivity_1() != null) && (data.getActivity_1().size() >= 1)) {
            bannerView.setVisibility(View.VISIBLE);

            setupBanner(data.getActivity_1());
        } else {
            bannerView.setVisibility(View.GONE);
        }

        if ((data.getActivity_2() != null) && (data.getActivity_2().size() >= 1)) {
            horizontalRecyclerView.setVisibility(View.VISIBLE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, rowNumInt);
            horizontalRecyclerView.setLayoutManager(gridLayoutManager);
            HorizontalAdapter adapter = new HorizontalAdapter(R.layout.item_horizontal_rv, channelId);
            horizontalRecyclerView.setAdapter(adapter);
            adapter.setNewData(data.getActivity_2());
            adapter.setOnItemClickListener(this);
        } else {
            horizontalRecyclerView.setVisibility(View.GONE);
            int size = 0;
            if (data.getActivity_1() != null)
                size = data.getActivity_1().size();
        }

        String tip = data.getTip();
        if (CommonUtils.isEmpty(tip)) {
            tipTextView.setVisibility(View.GONE);
        } else {
            tipTextView.setVisibility(View.VISIBLE);
            tipTextView.setText(tip);
        }

        List<List<ActivityInfo.DataEntity.Activity3Entity>> activity3 = data.getActivity_3();
        if ((activity3 != null) && (activity3.size() > 0)) {
            // Example: if the last result had 2 rows and this one has 3, all views are removed and
            // 3 new ActivityViews are created. If both have 3, the existing views receive the new
            // data in order.
            if (activity3Count != data.getActivity_3().size()) {
                activityContainer.removeAllViews();
                for (int i = 0; i < activity3.size(); i++) {
                    List<ActivityInfo.DataEntity.Activity3Entity> itme = activity3.get(i);
                    ActivityView child = new ActivityView(activity);
                    int acitvityId = headerSortView != null ? headerSortView.getSelectedChildId() : 0;
                    child.setData(itme, channelId, channelId, acitvityId);
                    activityContainer.addView(child);
                }
            } else {
                int childCount = activityContainer.getChildCount();
                // Rebinding only runs when the container has no more children than the data has
                // rows, so get(i) stays in range.
                if (childCount <= data.getActivity_3().size()) {
                    for (int i = 0; i < childCount; i++) {
                        View child = activityContainer.getChildAt(i);
                        if ((child != null) && (child instanceof ActivityView)) {
                            ActivityView item = (ActivityView) child;
                            int acitvityId = headerSortView != null ? headerSortView.getSelectedChildId() : 0;
                            item.setData(data.getActivity_3().get(i), channelId, channelId, acitvityId);
                        }
                    }
                }
            }
            activity3Count = data.getActivity_3().size();
        } else {
            activityContainer.removeAllViews();
        }
        if (CommonUtils.isEmpty(data.getNotice())) {
            mNoticeRootView.setVisibility(View.GONE);
        } else {
            String md5 = CommonUtils2.md5Hex(data.getNotice());
            String closedFlag = PrefsUtils.getString(activity, md5, null);
            // The notice is shown only while no flag is stored under the MD5 of its text. onClick
            // stores that flag when the notice is closed.
            if (TextUtils.isEmpty(closedFlag)) {
                mNoticeRootView.setVisibility(View.VISIBLE);
                mNoticeView.setText(data.getNotice());
            } else {
                mNoticeRootView.setVisibility(View.GONE);
            }
        }
        // A layout listener on the sticky header root is added each time header data arrives.
        stickyRootView.getViewTreeObserver().addOnGlobalLayoutListener(new CouponLayoutListener(this));
        if (commonAdapter != null) {
            commonAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {
        if (mFlLoading != null) {
            mFlLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Pull-to-refresh goes back to page 1, so showItem replaces the list instead of appending to
     * it.
     */
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        currentPage = 1;
        markLoaded(false, false);
    }

    /**
     * True when there is nothing to show or the screen can no longer be updated: no info, no data,
     * no activity, a finishing activity or no base-class handler.
     */
    private boolean isInvalidInfo(ActivityInfo activityInfo) {
        return activityInfo == null || activityInfo.getData() == null || activity == null || activity.isFinishing() || handler == null;
    }

    /**
     * Clears both sort views' children and attaches separate listeners: CouponSortListener on the
     * header copy and CouponSortGoodsListener on the sticky copy.
     */
    public void setSortClickListeners() {

        if (headerSortView != null) {
            headerSortView.setChildren(null, 0);
            headerSortView.setOnClickSortListener(new CouponSortListener(this));
        }
        if (stickySortView != null) {
            stickySortView.setChildren(null, 0);
            stickySortView.setOnClickSortListener(new CouponSortGoodsListener(this));
        }
    }

    /**
     * Auto-scrolling is on only when there are at least 2 banner entries. The slide task is posted
     * 300 ms later on the banner view.
     */
    private void setupBanner(List<ActivityInfo.DataEntity.Activity1Entity> activity1List) {
        boolean autoScroll = activity1List.size() >= 2;
        bannerView.postDelayed(new BannerSlideTask(this, activity1List, autoScroll), 300);
        bannerView.setOnItemClickL(new CouponBannerClickListener(this, activity1List));
    }

    /**
     * With at least 5 data items, puts adapter position 1, the first row after the header, below
     * an offset equal to the sort bar height plus the tip height. When the tip is hidden, 5 dp is
     * used instead; at 3x density and a 120 px sort bar the offset is 135 px. With fewer items it
     * scrolls to the very top. The synthetic ACTION_CANCEL then ends any touch gesture still in
     * progress on the list.
     */
    final void resetScrollState() {
        int defaultTipLayoutHeight = CommonUtils.dpToPx(activity, 5);
        if (tipTextView.getVisibility() == View.VISIBLE) {
            defaultTipLayoutHeight = tipTextView.getHeight();
        }

        if (commonAdapter.isGridMode()) {
            if ((commonAdapter.getData() != null) && (commonAdapter.getData().size() >= 5)) {
                gridLayoutManager.scrollToPositionWithOffset(1, headerSortView.getHeight() + defaultTipLayoutHeight);
            } else {
                gridLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        } else {
            if ((commonAdapter.getData() != null) && (commonAdapter.getData().size() >= 5)) {
                linearLayoutManager.scrollToPositionWithOffset(1, headerSortView.getHeight() + defaultTipLayoutHeight);
            } else {
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        }
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
    }

    /**
     * True when either the progress bar or the top button is not bound. The show and hide methods
     * below return early in that case.
     */
    private boolean areViewsMissing() {
        return (mProgressTextBar == null) || (mIvTop == null);
    }

    /**
     * A total below 1 hides the bar, but the total is still stored. showProgressBar later shows
     * the bar only when that total is above 0.
     */
    public void showTotalCount(int totalCount) {
        if (areViewsMissing()) {
            return;
        }
        CommonUtils.log('e', "HomeFragment -- total =" + totalCount);
        if (totalCount < 1) {
            mProgressTextBar.setVisibility(View.INVISIBLE);
        }
        mProgressTextBar.setTotalCount(totalCount);
        updateSwitchVisibility();
    }

    public void hideSwitchView(boolean state) {
        if (mIvSwitchView != null) {
            mIvSwitchView.setVisibility(View.INVISIBLE);
        }
    }

    public void hideProgressAndTop() {
        if (areViewsMissing()) {
            return;
        }
        mProgressTextBar.setVisibility(View.INVISIBLE);
        mIvTop.setVisibility(View.INVISIBLE);
        updateSwitchVisibility();
    }

    @Override
    public void onCheckedChanged(boolean isChecked) {

    }

    /**
     * When the toggle is switched on, the back-to-top button is shown; when it is off, the
     * progress bar is shown.
     */
    @Override
    public void onEnabledChanged(boolean isSwitchOn) {
        if (isSwitchOn) {
            showTopButton();
        } else {
            showProgressBar();
        }
    }

    @Override
    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    public void showTopButton() {
        if (areViewsMissing()) {
            return;
        }
        if ((mProgressTextBar == null) || (mIvTop == null)) {
            return;
        }
        mProgressTextBar.setVisibility(View.INVISIBLE);
        mIvTop.setVisibility(View.VISIBLE);
        updateSwitchVisibility();
    }

    /**
     * The top button is always hidden here, and the bar appears only when a total count above zero
     * has been stored.
     */
    public void showProgressBar() {
        if (areViewsMissing()) {
            return;
        }
        if ((mProgressTextBar == null) || (mIvTop == null)) {
            return;
        }
        if (mProgressTextBar.getTotalCount() > 0) {
            mProgressTextBar.setVisibility(View.VISIBLE);
        }
        mIvTop.setVisibility(View.INVISIBLE);
        updateSwitchVisibility();
    }

    /**
     * Counts above the stored total are ignored, and counts below 10 hide both the bar and the top
     * button. Example with a total of 50: 8 hides both, 30 sets the bar to 30, and 60 changes
     * nothing.
     */
    @Override
    public void onCountChanged(int curCount) {
        if (areViewsMissing()) {
            return;
        }
        if ((mProgressTextBar == null) || (curCount > mProgressTextBar.getTotalCount())) {
            return;
        }
        //当滑动小于10时，不显示进度框和回到顶部按钮
        if (curCount < 10) {
            hideProgressAndTop();
            return;
        }
        mProgressTextBar.setCurrentCount(curCount);
        updateSwitchVisibility();
    }


}
