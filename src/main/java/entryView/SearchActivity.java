/*
 * Runs a product search screen. Typing fetches suggestions through loadSuggest. Submitting a query
 * from the keyboard, the search button, a hot tag, a history chip or a suggestion goes through
 * doSearch, which resets the page, ad and merge state and asks the presenter for page 1. The
 * presenter answers through showItem or showError. showItem may start an AliSearch ad request;
 * both the goods path and the ad callbacks end in refreshList, which adds the ads once the
 * adLoaded and allDataLoaded or firstLoadSuccess flags allow it. Later pages come from the scroll
 * listener or the adapter's load-more callback, and exposure stats are sent when scrolling stops
 * or a page finishes layout.
 */
package entryView;

import adapter.CommonAdapter;
import adapter.ThinKeyAdapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alimama.mobile.search.AliSearch;
import com.alimama.mobile.search.AliSearchAdInfo;
import com.alimama.mobile.search.AliSearchListener;
import com.alimama.mobile.search.AlimmSearchParams;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chanven.lib.cptr.PtrClassicDefaultHeader;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrHandler;
import com.google.android.flexbox.FlexboxLayout;
import com.umeng.analytics.MobclickAgent;
import com.xg.bjkjby.R;

import app.callback.JsonCallback;
import app.presenter.ItemListPresenter;
import app.contract.FavoriteContract;
import api.ApiClient;
import cache.ConfigManager;
import cache.HistoryManager;
import common.ActivityRouter;
import common.CommonUtils;
import common.PrefsUtils;
import common.StatisticsReporter;
import network.ImageLoader;
import sharing.AnalyticsTracker;
import widget.LoadEndView;

import entryView.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import javaBean.ConfigInfo;
import javaBean.DataEntity;
import javaBean.HotSearchBean;
import javaBean.ItemInfo;
import javaBean.StatInfo;
import javaBean.ThinkKeyBean;

import org.json.JSONException;
import org.json.JSONObject;

import service.XgService;

import widget.CircleImageView;
import widget.FlowLayout;
import widget.MultipleStatusView;
import widget.MyListSortView;
import widget.PercentProgressBar;
import widget.XgGridLayoutManager;
import widget.XgLinearLayoutManager;
import widget.XgRecyclerView;

/**
 * Serves as the presenter's view (showItem, showError, showList, clearList), the AliSearch result
 * listener, the load-more and item-click listener for both adapters, and a pull-to-refresh handler
 * whose checkCanDoRefresh returns false.
 */
public class SearchActivity extends BaseActivity implements JsonCallback, View.OnClickListener, TextView.OnEditorActionListener,
        AliSearchListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, PtrHandler, FavoriteContract.FavoriteView {

    @BindView(R.id.edit_input)
    EditText editInput;

    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.tv_everoyong_in_search)
    TextView tv_everoyong_in_search;

    @BindView(R.id.recyclerviewForSearch)
    RecyclerView recyclerView_for_serach;

    @BindView(R.id.rl_close)
    ImageView closeButton;

    @BindView(R.id.flexbox_layout)
    FlexboxLayout mHotSearchLayout;

    @BindView(R.id.progress)
    ProgressBar mProgress;

    @BindView(R.id.progress_text_bar)
    PercentProgressBar mProgressTextBar;

    @BindView(R.id.img_foot_mark)
    ImageView img_foot_mark;

    @BindView(R.id.rl_other)
    RelativeLayout rl_other;

    @BindView(R.id.rl_content_key)
    RelativeLayout rl_content_key;

    @BindView(R.id.circle_iv_top)
    CircleImageView mIvtop;


    @BindView(R.id.rv_list)
    XgRecyclerView mRecyclerView;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView statusView;

    @BindView(R.id.rl_not_guide_goods_links_layout_root)
    RelativeLayout notGoodsGuideRoot;

    @BindView(R.id.search_history_flowLayout)
    FlowLayout mSearchHistoryContent;

    @BindView(R.id.search_page_history_layout)
    RelativeLayout mSearchHistoryRoot;

    @BindView(R.id.list_sort_view)
    MyListSortView list_sort_view;

    @BindView(R.id.rl_search_history)
    RelativeLayout mLayoutHistory;

    @BindView(R.id.btn_delete)
    TextView mBtnDeleteHistory;


    @BindView(R.id.iv_switch_view)
    ImageView mIvSwitchView;

    /**
     * Reloaded from the "switch_view_state" preference each time reportVisibleExposure runs; the
     * scroll listener reads whatever value was last loaded.
     */
    private boolean switchViewState;
    /**
     * Replaced by a new instance on every searchAd call, so each ad request has its own client
     * bound to that call's pid.
     */
    private AliSearch aliSearch;

    ThinKeyAdapter thinKeyAdapter;
    /**
     * Suggestion rows. Every submit path (search button, editor action, close button, suggestion
     * tap) clears this list and swaps rl_content_key back to rl_other when it holds rows.
     */
    List<ThinkKeyBean.ThinkeyInfo.DataBean> thinKeydatas = new ArrayList<>();

    /**
     * Both sort values stay null until SortChangeListener sets them, so early searches pass null
     * sorting to the presenter.
     */
    String sortField;
    String sortOrder;
    @BindView(R.id.refresh_view)
    PtrFrameLayout ptrFrame;

    /**
     * Gate read by the text watcher before fetching suggestions. onItemClick turns it off while it
     * writes a chosen suggestion into the input.
     */
    boolean suggestEnabled = true;

    /**
     * Sends the raw text with a SearchThinkKeyCallback bound to this activity; the text watcher
     * calls it on each change while suggestEnabled is true.
     */
    public void loadSuggest(String text) {
        ApiClient.searchSuggest(text, new SearchThinkKeyCallback(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_search_content;
    }

    /**
     * refreshHistory near the end reads historyManager, which initDatas assigns, so that field
     * must be set before this runs.
     */
    @Override
    protected void initViews() {
        /* thinKeyAdapter */
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(SearchActivity.this);
        // The suggestion list uses a plain vertical list; only the results list below uses the
        // two-column grid.
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_for_serach.setLayoutManager(linearLayoutManager1);

        mIvSwitchView.setVisibility(View.GONE);

        editInput.setFocusable(true);
        editInput.requestFocus();
        //延迟显示键盘
        editInput.postDelayed(new ShowKeyboardTask(), 300);
        // textWatcher is a field initializer, so it already exists when it is attached here.
        editInput.addTextChangedListener(textWatcher);
        editInput.setOnClickListener(new CancelClickListener());
        editInput.setOnEditorActionListener(this);
        initHotSearch();
        statusView.setOnRetryClickListener(new RetryClickListener());
        list_sort_view.setOnClickSortListener(new SortChangeListener());

        CommonUtils.showKeyboard(editInput);


        // 下拉刷新
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        ptrFrame.setHeaderView(header);
        ptrFrame.a(header);
        ptrFrame.setPtrHandler(this);
        // Both managers are built, but only the two-column grid is installed on the results list.
        // reportVisibleExposure and the scroll listener also read the grid.
        gridLayoutManager = new XgGridLayoutManager(this, 2);
        linearLayoutManager = new XgLinearLayoutManager(this);

        // 设置布局管理器
        mRecyclerView.setLayoutManager(gridLayoutManager);
        //设置添加数据的监听事件，实现上拉加载功能
        mRecyclerView.addOnScrollListener(scrollListener);
        // mRecyclerView is the results list; the suggestion list above is a separate RecyclerView.
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.main_bottom_line));

        ptrFrame.a(true);
        // 设置Adapter
        commonAdapter = new CommonAdapter(null, true);
        initSpanLookup();
        mRecyclerView.setAdapter(commonAdapter);
        // 设置加载更多监听
        commonAdapter.setOnLoadMoreListener(this, mRecyclerView);

        LoadEndView view = new LoadEndView();
        // The footer shown once loadMoreEnd is called carries the end-of-list string.
        view.setEndText(getString(R.string.str_mu_you_le));

        commonAdapter.setLoadMoreView(view);
        commonAdapter.setOnItemClickListener(this);
        // Binds only when isRecyclerViewEmpty reports true; showError repeats the same guard
        // before it sets its empty view.
        if (commonAdapter.isRecyclerViewEmpty()) {
            commonAdapter.bindToRecyclerView(mRecyclerView);
        }

        refreshHistory();

        // An extra named "clipboadrContent" pre-fills the input and starts a search at once with
        // the current, still unset, sort values.
        if (!CommonUtils.isEmpty(getIntent().getStringExtra("clipboadrContent"))) {
            editInput.setText(getIntent().getStringExtra("clipboadrContent"));
            doSearch(sortField, sortOrder);
        }
    }

    /**
     * Posted with a 300 ms delay from initViews so the keyboard request runs after the input has
     * focus.
     */
    class ShowKeyboardTask implements Runnable {
        @Override
        public void run() {
            CommonUtils.showKeyboard(editInput);
        }
    }

    /**
     * Attached to the status view's retry action. It re-runs the current keyword with the stored
     * sort values.
     */
    class RetryClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            doSearch(sortField, sortOrder);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The hint comes from the "search_tag" preference, falling back to the built-in prompt
        // text; reading it on each resume picks up changes made elsewhere.
        String text = PrefsUtils.getString(this, "search_tag", "搜索商品，发现更多优惠");
        if (editInput != null) {
            editInput.setHint(text);
        }
        // Hides the spinner that onItemClick may show before opening an item, so it is gone on
        // return.
        if (mProgress != null) {
            mProgress.setVisibility(View.GONE);
        }
    }


    /**
     * 上报当前可见商品的曝光
     */
    public void reportVisibleExposure() {
        switchViewState = PrefsUtils.getBoolean(this, "switch_view_state", false);

        if (switchViewState) {
            if (gridLayoutManager == null) {
                return;
            }
        } else {
            if (gridLayoutManager == null) {
                return;
            }
        }

        // Counts come from the grid manager, including any header or footer views in the visible
        // range.
        int visiblecount = gridLayoutManager.getChildCount();
        int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();

        int itemCount = gridLayoutManager.getItemCount();
        CommonUtils.log('i', "当前可见视图的个数--" + visiblecount + "--当前第一个可见视图的位置--" + firstVisibleItemPosition + "---头部的数量————" + commonAdapter.getHeaderLayoutCount() + "===lastvisibleitemcount==" + lastVisibleItemPosition);
        if (commonAdapter == null) {
            return;
        }
        List<DataEntity> datas = commonAdapter.getData();

        // Nothing is reported for an empty or null data list.
        if (datas != null && datas.size() > 0) {
            int startPosition = 0;
            int endPosition = 0;
            // The adapter position is one larger than the data index when a header is present, so
            // one is subtracted.
            if (commonAdapter.getHeaderLayoutCount() > 0) {
                if (firstVisibleItemPosition == 0) {
                    startPosition = 0;
                    if (firstVisibleItemPosition + visiblecount >= itemCount) {
                        endPosition = datas.size();
                    } else {
                        endPosition = visiblecount - 1;
                    }

                } else {
                    if (visiblecount + firstVisibleItemPosition >= itemCount) {
                        startPosition = firstVisibleItemPosition - 1;
                        endPosition = datas.size();
                    } else {
                        startPosition = firstVisibleItemPosition - 1;
                        endPosition = visiblecount + startPosition;
                    }
                }

            } else {
                if (firstVisibleItemPosition == 0) {
                    startPosition = 0;
                    if (firstVisibleItemPosition + visiblecount >= itemCount) {
                        endPosition = datas.size();
                    } else {
                        endPosition = visiblecount + startPosition;
                    }

                } else {
                    if (visiblecount + firstVisibleItemPosition >= itemCount) {
                        startPosition = firstVisibleItemPosition;
                        endPosition = datas.size();
                    } else {
                        startPosition = firstVisibleItemPosition;
                        endPosition = visiblecount + startPosition;
                    }

                }
            }


            if (startPosition >= 0 && endPosition >= 0) {

                for (int i = startPosition; i < endPosition; i++) {
                    // Each reported stat carries the data index i as its position and the row's
                    // pid as source id; other row types are skipped.
                    if (datas.get(i).getType() == 1 || datas.get(i).getType() == 6) {

                        StatisticsReporter.reportGoodsExposure(StatisticsReporter.buildStatInfo("goods_exposure",
                                channel,
                                0,
                                0,
                                4,
                                datas.get(i).getType(),
                                0,
                                0,
                                "" + datas.get(i).getPid(), i, datas.get(i).getItem_id()
                                , datas.get(i).getBc_adzoneId()));
                    }

                }
            }
        }

    }

    /**
     * Hot tags come from XgService. A null or empty list hides both the caption and the flex
     * container.
     */
    private void initHotSearch() {
        List<HotSearchBean> hotSearchList = XgService.getHotSearchList();
        if (hotSearchList == null || hotSearchList.size() < 1) {
            tv_everoyong_in_search.setVisibility(View.GONE);
            mHotSearchLayout.setVisibility(View.GONE);
        } else {
            tv_everoyong_in_search.setVisibility(View.VISIBLE);
            mHotSearchLayout.setVisibility(View.VISIBLE);
            addHotSearchTags(hotSearchList);
        }

    }

    /**
     * Inflates one chip per entry. A non-empty color sets the text color and a white rounded
     * background (radius 30) with a 1 px stroke in that color. A non-empty image shows the small
     * badge. Each chip gets 20 dp right and 16 dp bottom margins.
     */
    private void addHotSearchTags(final List<HotSearchBean> hotSearchList) {
        for (int i = 0; i < hotSearchList.size(); i++) {
            View child = View.inflate(SearchActivity.this, R.layout.search_list_item_view, null);
            TextView content = (TextView) child.findViewById(R.id.tv_name);
            RelativeLayout rl_root = (RelativeLayout) child.findViewById(R.id.rl_root);
            ImageView img_sall_tag = (ImageView) child.findViewById(R.id.img_sall_tag);
            // The final copy of i is handed to the click listener so each chip keeps its own
            // index.
            final int position = i;
            HotSearchBean hotSearchBean = hotSearchList.get(i);
            String name = hotSearchBean.getName();
            if (!TextUtils.isEmpty(hotSearchBean.getColor())) {

                content.setTextColor(Color.parseColor(hotSearchBean.getColor()));
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(30f);
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setStroke(1, Color.parseColor(hotSearchBean.getColor()));
                drawable.setColor(Color.parseColor("#ffffff"));
                rl_root.setBackgroundDrawable(drawable);

            }

            if (!CommonUtils.isEmpty(hotSearchBean.getImg())) {
                img_sall_tag.setVisibility(View.VISIBLE);
                ImageLoader.load(this, hotSearchBean.getImg(), img_sall_tag);
            }

            content.setText(name);
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, CommonUtils.dpToPx(this, 20), CommonUtils.dpToPx(this, 16));
            rl_root.setLayoutParams(params);

            rl_root.setOnClickListener(new HotSearchClickListener(position, hotSearchList));
            mHotSearchLayout.addView(rl_root);

        }

    }

    /**
     * Holds the chip index and the shared list, and defers to onHotSearchClick, which looks the
     * entry up on click.
     */
    class HotSearchClickListener implements View.OnClickListener {

        int mPosition;
        List<HotSearchBean> mList;

        public HotSearchClickListener(int position, List<HotSearchBean> list) {
            mPosition = position;
            mList = list;
        }

        @Override
        public void onClick(View v) {
            onHotSearchClick(mPosition, mList);
        }

    }

    /**
     * 热搜标签点击事件
     */
    private void onHotSearchClick(int position, List<HotSearchBean> data) {
        HotSearchBean hotSearchBean = data.get(position);
        if (hotSearchBean == null) {
            CommonUtils.showToast(SearchActivity.this, getString(R.string.data_is_null));
            return;
        }
        // The analytics event fires for both branches, before the type is checked.
        MobclickAgent.onEvent(SearchActivity.this, "ev_hot_words");
        if (hotSearchBean.getType() == 0) {
            String name = hotSearchBean.getName();
            if (!TextUtils.isEmpty(name)) {
                editInput.setText(name);
                // Puts the cursor after the inserted name so further typing appends to it.
                editInput.setSelection(name.length());
                if (commonAdapter != null) {
                    // doSearch clears the adapter data too; this clear runs first, before any
                    // other step.
                    commonAdapter.getData().clear();
                }
                // Skipped when the name is empty, so nothing is searched.
                doSearch(sortField, sortOrder);
            }

        } else {
            ActivityRouter.openHotSearch(SearchActivity.this, hotSearchBean, null);
        }
    }

    /**
     * Comes from the "channel" extra (default 1) and is passed as the channel in every exposure
     * and click stat.
     */
    private int channel;

    /**
     * Besides the channel, it loads the ad config used for image sizes, takes the history
     * singleton on the application context, builds the presenter around this view and calls its
     * showList. initialChannel gets the same extra with the same default of 1.
     */
    @Override
    protected void initDatas() {
        Intent intent = getIntent();
        if (intent != null) {
            channel = intent.getIntExtra("channel", 1);
        }
        subwayEntity = ConfigManager.getSubwayEntity();
        historyManager = HistoryManager.getInstance(getApplicationContext());
        presenter = new ItemListPresenter(this, historyManager);
        presenter.showList();
        initialChannel = getIntent().getIntExtra("channel", 1);
    }

    /**
     * One-based page index: doSearch resets it to 1, and each next-page request increments it
     * before calling loadPage.
     */
    int page = 1;
    /**
     * Page count from the last response. doSearch sets it to 0, so onLoadMoreRequested ends
     * loading until the first response arrives.
     */
    private int allPage = 0;
    ItemListPresenter presenter;

    /**
     * Handles the bound views. It also receives the empty view's reload button, which showError
     * wires to this method.
     */
    @Override
    @OnClick({R.id.tv_re_laoad, R.id.iv_switch_view, R.id.tv_search, R.id.circle_iv_top, R.id.rl_close, R.id.img_foot_mark, R.id.iv_back, R.id.btn_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_re_laoad:
                doSearch(sortField, sortOrder);
                break;
            // Jumps to the top and hides the floating button; the scroll listener shows it again
            // when the list scrolls past page 1.
            case R.id.circle_iv_top:

                if (mRecyclerView != null) {
                    mRecyclerView.scrollToPosition(0);
                }
                if (mIvtop != null) {
                    mIvtop.setVisibility(View.INVISIBLE);
                }
                break;

            case R.id.iv_switch_view:
                commonAdapter.toggleLayout();
                break;

            case R.id.img_foot_mark:
                startActivity(new Intent(SearchActivity.this, CollectionActivity.class).putExtra("from_other", 1));
                break;
            // The confirm dialog opens only when the presenter reports stored history.
            case R.id.btn_delete:
                if (!presenter.hasData()) {
                    return;
                }
                showClearHistoryDialog();
                break;

            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.tv_search:
                // The search runs first; the suggestion panel is then collapsed, showing the
                // normal content again.
                doSearch(sortField, sortOrder);
                if (thinKeydatas.size() > 0 && thinKeyAdapter != null) {
                    thinKeydatas.clear();
                    thinKeyAdapter.notifyDataSetChanged();
                    rl_content_key.setVisibility(View.GONE);
                    rl_other.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.rl_close:
                if (editInput != null) {
                    // Clearing the text fires the text watcher with empty input, which shows the
                    // history section again.
                    editInput.setText("");
                }
                if (thinKeydatas.size() > 0 && thinKeyAdapter != null) {
                    thinKeydatas.clear();
                    thinKeyAdapter.notifyDataSetChanged();
                    rl_content_key.setVisibility(View.GONE);
                    rl_other.setVisibility(View.VISIBLE);
                }
                if (mIvtop != null) {
                    mIvtop.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * onInitDialog must create currentDialog before its content is set. The buttons are looked up
     * after the layout is applied, so they come from the dialog layout.
     */
    private void showClearHistoryDialog() {
        onInitDialog(true);
        currentDialog.setContentView(R.layout.dialog_clear_history);
        currentDialog.show();

        TextView cancelButton = (TextView) currentDialog.findViewById(R.id.textview_btn_left);
        TextView closeButton = (TextView) currentDialog.findViewById(R.id.textview_btn_right);
        cancelButton.setOnClickListener(new DialogCloseListener());
        closeButton.setOnClickListener(new CloseClickListener());

    }

    /**
     * Tapping the input brings back the history area that doSearch hides; it does nothing when it
     * is already shown.
     */
    class CancelClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (mSearchHistoryRoot != null && mSearchHistoryRoot.getVisibility() == View.GONE) {
                mSearchHistoryRoot.setVisibility(View.VISIBLE);
            }

        }
    }

    class DialogCloseListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onCloseDialog();
        }
    }


    /**
     * Confirm action: deletes stored history, empties the chip layout, hides the section and
     * closes the dialog.
     */
    class CloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            historyManager.clearHistory();
            if (mSearchHistoryContent != null) {
                mSearchHistoryContent.removeAllViews();
            }
            if (mLayoutHistory != null) {
                mLayoutHistory.setVisibility(View.GONE);
            }
            onCloseDialog();
        }
    }


    /**
     * A history chip fills the input and searches. An empty chip text leaves the input as is, so
     * doSearch searches whatever is already typed.
     */
    class SearchHistoryItemClickListener implements FlowLayout.OnItemClickListener {

        @Override
        public void onHistoryItemClick(String historyText) {
            if (!TextUtils.isEmpty(historyText)) {
                editInput.setText(historyText);
                editInput.setSelection(historyText.length());
            }
            if (commonAdapter != null) {
                commonAdapter.getData().clear();
            }
            doSearch(sortField, sortOrder);
        }
    }

    /**
     * The section's visibility follows the manager's stored state. The chip click listener is
     * attached here once.
     */
    private void refreshHistory() {
        boolean hasHistory = historyManager.hasHistory();
        mLayoutHistory.setVisibility(hasHistory ? View.VISIBLE : View.GONE);
        mSearchHistoryContent.setMarkClickListener(new SearchHistoryItemClickListener());
    }

    /**
     * Null info counts as not last. Page 3 with all_page 3 gives true; page 2 with all_page 3
     * gives false.
     */
    private boolean isLastPage(ItemInfo itemInfo) {
        return itemInfo != null && page >= itemInfo.getAll_page();
    }


    private XgLinearLayoutManager linearLayoutManager;
    GridLayoutManager gridLayoutManager;
    CommonAdapter commonAdapter;

    /**
     * Footer and foot-mark rows take both columns, and every other row takes one. A negative
     * position also takes both.
     */
    public void initSpanLookup() {
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                if (position >= 0) {
                    if (commonAdapter.getItemViewType(position) == CommonAdapter.TYPE_VALUE_FOOT) {
                        return 2;
                    } else if (commonAdapter.getItemViewType(position) == CommonAdapter.TYPE_VALUE_FOOT_MARK) {
                        return 2;
                    } else {
                        return 1;
                    }
                } else {
                    return 2;
                }
            }
        });


    }

    private AlimmSearchParams searchParams;

    /**
     * Both prices go through Double.parseDouble, which throws on null or non-numeric text. isMall
     * 1 restricts ads to mall goods, 2 excludes them, and 0 or other values leave the flag unset.
     * The async request asks for num ads, and results arrive in onRequestAdSuccess or
     * onRequestFail.
     */
    private void searchAd(String title, int num, String begin_price, String end_price, int isMall, String pid) {
        aliSearch = new AliSearch(this, pid);
        searchParams = new AlimmSearchParams();

        double beginPrice = Double.parseDouble(begin_price);
        double endPrice = Double.parseDouble(end_price);
        // 设置价格范围
        searchParams.setGprice(beginPrice, endPrice);
        // 搜索天猫商品
        if (isMall == 0) {
        } else if (isMall == 1) {
            searchParams.setIsmall(true);
        } else if (isMall == 2) {
            searchParams.setIsmall(false);
        }


        // Sets an offset of 0 for this title before the request.
        aliSearch.setOffset(title, searchParams, 0);
        aliSearch.setAliSearchListener(this);
        aliSearch.asynRequestAd(title, searchParams, num);
    }

    /**
     * Handles a page of results from the presenter. It clears the loading flag, may start the ad
     * request, stores paging and mode data, adds the rows when mode is 0, marks the end when the
     * last page is reached, and then merges ads through refreshList.
     */
    @Override
    public void showItem(ItemInfo info, String query) {

        // A finishing activity ignores late responses.
        if (isFinishing()) {
            return;
        }

        if (ptrFrame != null) {
            ptrFrame.c();
        }
        // Lets the scroll listener ask for the next page again.
        loading = false;
        firstLoadSuccess = true;
        String keyWord = editInput.getText().toString().trim();
        // 如果有广告配置，则请求广告
        if (info != null && info.getSubway() != null && info.getSubway().getNum() != 0 && !adLoaded) {
            searchAd(keyWord, info.getSubway().getNum(), info.getSubway().getBegin_price(), info.getSubway().getEnd_price(),
                    info.getSubway().getIs_tmall(), info.getSubway().getPid());
        } else {
            adLoaded = true;
        }

        // A screen value of 1 shows the sort bar; any other value hides it.
        if (info.getScreen() == 1) {
            list_sort_view.setVisibility(View.VISIBLE);
        } else {
            list_sort_view.setVisibility(View.GONE);
        }

        mIvSwitchView.setVisibility(View.GONE);
        notGoodsGuideRoot.setVisibility(View.GONE);
        mSearchHistoryRoot.setVisibility(View.GONE);
        if (statusView != null) {
            statusView.showContent();
        }
        lastPage = isLastPage(info);
        allPage = info.getAll_page();
        total = info.getTotal();
        mode = info.getMode();
        // The same list object the response holds. In modes other than 0, refreshList moves rows
        // out of it into the adapter.
        goodsDatas = info.getData();
        CommonUtils.log('i', "isFirstLoadDataSuccess==" + firstLoadSuccess + "==mode===" + info.getMode());
        // In mode 0 the goods go straight into the adapter: page 1 replaces the data and later
        // pages append. In other modes nothing is added here.
        if (info.getMode() == 0) {
            if (info.getData() != null && info.getData().size() > 0) {
                if (page > 1) {
                    commonAdapter.addData(info.getData());
                    CommonUtils.log('i', "isFirstLoadDataSuccess==" + "searchGoodsInfo.getData()===" + info.getData());
                } else {
                    commonAdapter.setNewData(info.getData());
                    CommonUtils.log('i', "isFirstLoadDataSuccess==" + "searchGoodsInfo.getData()===" + info.getData());
                }

            }
        }
        // On the last page the footer switches to its end state, and allDataLoaded stops the
        // scroll listener and lets refreshList append ads in mode 0.
        if (page >= allPage) {
            commonAdapter.loadMoreEnd(false);
            commonAdapter.loadMoreEnd();
            allDataLoaded = true;
        } else {
            commonAdapter.loadMoreComplete();
        }
        // The flag argument only appears in the log; 0 marks the call from the goods path.
        refreshList(0);
        // After a new query's first page, the list returns to the top.
        if (page == 1 && mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
            onFirstPageLoaded();
        }

        // A one-time layout listener: it removes itself on the first layout pass and then reports
        // exposure for the rows now on screen.
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mRecyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                reportVisibleExposure();
            }
        });
    }

    private void onFirstPageLoaded() {


    }

    private int total;
    private int mode = 0;
    private int initialChannel = 0;

    /**
     * 刷新列表
     */
    public void refreshList(int flag) {

        if (adLoaded && adDatas != null) {
            // The progress total counts server goods plus ads once the ads have settled.
            mProgressTextBar.setTotalCount(total + adDatas.size());
        }
        CommonUtils.log('i', "type===" + flag + "isFirstLoadAllDataSuccess==" + allDataLoaded + "isAdFirstLoadDataSuccess==" + adLoaded + "isFirstLoadDataSuccess==" + firstLoadSuccess + "adapter集合的大小" + commonAdapter.getData());

        if (mode == 0) {
            if (allDataLoaded && adLoaded) {
                if (adDatas != null && adDatas.size() > 0) {
                    commonAdapter.addData(adDatas);
                }
            }

            // The guide layout shows only after every page and the ads have settled and the
            // adapter still has no rows.
            if (allDataLoaded && adLoaded && commonAdapter != null && commonAdapter.getData() != null && commonAdapter.getData().size() <= 0) {
                commonAdapter.setEmptyView(R.layout.not_search_goods_guide);
            }

        } else {
            // Both the goods page and the ads must have arrived. Until then nothing is added, and
            // the later ad callback calls refreshList again.
            if (firstLoadSuccess && adLoaded && adDatas != null && goodsDatas != null) {
                mergedDatas.clear();
                if (goodsDatas.size() < adDatas.size()) {
                    if (goodsDatas.size() > 0) {
                        if (page < allPage) {
                            for (int i = 0; i < goodsDatas.size(); i++) {
                                mergedDatas.add(goodsDatas.get(i));
                                // remove(0) consumes ads, so any left over stay in adDatas for the
                                // next page's merge.
                                mergedDatas.add(adDatas.remove(0));
                            }
                        } else {
                            for (int i = 0; i < goodsDatas.size(); i++) {
                                mergedDatas.add(goodsDatas.get(i));
                                mergedDatas.add(adDatas.remove(0));

                            }
                            mergedDatas.addAll(adDatas);
                        }

                        commonAdapter.addData(mergedDatas);
                    } else {
                        // A page with no goods gets all remaining ads, and the method returns
                        // before the empty-view check.
                        commonAdapter.addData(adDatas);
                        return;
                    }

                } else {
                    if (page <= allPage) {
                        if (adDatas.size() > 0) {
                            while (adDatas.size() > 0) {
                                mergedDatas.add(goodsDatas.remove(0));
                                mergedDatas.add(adDatas.remove(0));

                            }
                            mergedDatas.addAll(goodsDatas);
                        } else {
                            // With no ads left, the page is added unchanged.
                            commonAdapter.addData(goodsDatas);
                            return;
                        }

                    }

                    commonAdapter.addData(mergedDatas);
                }
            }
            if (allDataLoaded && adLoaded && commonAdapter != null && commonAdapter.getData() != null && commonAdapter.getData().size() <= 0) {
                commonAdapter.setEmptyView(R.layout.not_search_goods_guide);
            }
        }

    }

    private boolean firstLoadSuccess = false;

    /**
     * A failed later page puts the adapter footer into its failed state. A failed first page shows
     * the empty layout, wires its reload button to onClick, and shows the network-error toast.
     */
    @Override
    public void showError(String msg) {
        if (isFinishing()) {
            return;
        }

        // Cleared here as well, so a failed request does not block later scroll loads.
        loading = false;

        if (page > 1) {
            commonAdapter.loadMoreFail();
        } else {
            if (statusView != null) {
                statusView.showContent();
                if (commonAdapter.isRecyclerViewEmpty()) {
                    commonAdapter.bindToRecyclerView(mRecyclerView);
                }
                commonAdapter.setEmptyView(R.layout.empty_view);
                View view = commonAdapter.getEmptyView();
                View reloadView = view.findViewById(R.id.tv_re_laoad);
                reloadView.setOnClickListener(this);
                CommonUtils.showToast(SearchActivity.this, getString(R.string.net_error));
            }

        }
    }

    /**
     * Filled by showList; the text watcher shows the history section on empty input only when this
     * list has entries.
     */
    ArrayList<String> historyList;
    private HistoryManager historyManager = null;

    @Override
    public void setPresenter(Object presenter) {

    }

    /**
     * Its size setting selects the image link size for ad rows in onRequestAdSuccess.
     */
    private ConfigInfo.SubwayEntity subwayEntity;

    private boolean lastPage = false;

    /**
     * Shows the section only for a non-empty list, then hands the list to the chip layout in every
     * case, including null or empty.
     */
    @Override
    public void showList(ArrayList<String> history) {
        historyList = history;
        if (history == null || history.size() <= 0) {
        } else {
            mLayoutHistory.setVisibility(View.VISIBLE);
        }
        mSearchHistoryContent.setData(history, this, 14, 0, 0, 0, 0, 10, 10, 10, 10);
    }

    /**
     * The section is hidden only when the chip layout exists.
     */
    @Override
    public void clearList() {
        if (mSearchHistoryContent != null) {
            mSearchHistoryContent.removeAllViews();
            if (mLayoutHistory != null) {
                mLayoutHistory.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Any editor action, whatever its id or key event, runs the search and collapses suggestions.
     * Returning true marks the action consumed.
     */
    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        doSearch(sortField, sortOrder);
        if (thinKeydatas.size() > 0 && thinKeyAdapter != null) {
            thinKeydatas.clear();
            thinKeyAdapter.notifyDataSetChanged();
            rl_content_key.setVisibility(View.GONE);
            rl_other.setVisibility(View.VISIBLE);
        }
        return true;
    }


    /**
     * Fetches a given page for the current trimmed keyword with the stored sort. An empty keyword
     * shows the hint toast instead.
     */
    private void loadPage(int tempPage) {
        String keyword = editInput.getText().toString().trim();
        if (!CommonUtils.isEmpty(keyword) && keyword.length() >= 1) {
            presenter.search(keyword, tempPage, sortField, sortOrder);
        } else {
            CommonUtils.showToast(SearchActivity.this, getString(R.string.search_empty_tips));
        }

    }

    /**
     * The parameters shadow the sort fields, and every caller passes those fields. Clearing ads,
     * merged rows and goods and resetting the three flags makes showItem request ads again and
     * refreshList wait for the new results.
     */
    private void doSearch(String sortField, String sortOrder) {
        allPage = 0;
        // allPage 0 makes onLoadMoreRequested end loading until the first response sets the real
        // count.
        mProgressTextBar.setTotalCount(0);

        if (commonAdapter != null && commonAdapter.getData().size() > 0) {
            commonAdapter.getData().clear();
        }

        if (adDatas != null && adDatas.size() > 0) {
            adDatas.clear();
        }

        adLoaded = false;
        allDataLoaded = false;
        firstLoadSuccess = false;


        if (goodsDatas != null && goodsDatas.size() > 0) {
            goodsDatas.clear();
        }

        if (mergedDatas != null && mergedDatas.size() > 0) {
            mergedDatas.clear();
        }


        // Hides the keyboard and the history area before the request, so results have the screen.
        CommonUtils.hideKeyboard(this);

        if (mIvtop != null) {
            mIvtop.setVisibility(View.INVISIBLE);
        }

        if (mSearchHistoryRoot != null) {
            mSearchHistoryRoot.setVisibility(View.GONE);
        }
        String keyword = editInput.getText().toString().trim();

        CommonUtils.log('i', "输入的字符串的长度----" + keyword.length());
        if (!CommonUtils.isEmpty(keyword) && keyword.length() >= 1) {
            // The search event is sent only for a non-empty keyword, right before the page-1
            // request.
            AnalyticsTracker.trackEventForced(this, "ev_search");
            page = 1;
            presenter.search(keyword, page, sortField, sortOrder);
            statusView.setVisibility(View.VISIBLE);
            // The footprint button is shown only when the "detail_footprint" preference equals 1.
            if (PrefsUtils.getInt(this, "detail_footprint", 0) == 1) {
                img_foot_mark.setVisibility(View.VISIBLE);
            } else {
                img_foot_mark.setVisibility(View.GONE);
            }

        } else {
            // No search replaces the cleared rows: the list is told here.
            commonAdapter.notifyDataSetChanged();
            CommonUtils.showToast(SearchActivity.this, getString(R.string.search_empty_tips));
        }

    }

    /**
     * Hides the item-opening spinner before the normal back handling.
     */
    @Override
    public void onBackPressed() {
        if (mProgress != null) {
            mProgress.setVisibility(View.GONE);
        }
        super.onBackPressed();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        CommonUtils.log('i', "XG--->SearchActivity,onSaveInstanceState");
    }

    /**
     * The presenter is destroyed and nulled, and scroll listeners are removed before the base
     * teardown.
     */
    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        mRecyclerView.clearOnScrollListeners();
        super.onDestroy();

    }

    /**
     * Converts each ad into a DataEntity that keeps the ad object, so clicks can route through it.
     * is_tmall becomes 1 for mall ads and 2 otherwise, the same codes searchAd takes. The && test
     * binds tighter than ||, so the merge branch runs when ads are present, or when goods are not
     * yet marked loaded and the adapter already has rows.
     */
    @Override
    public void onRequestAdSuccess(List<AliSearchAdInfo> aliSearchAdInfos) {
        if (this.isFinishing()) {
            return;
        }
        // Set before anything else so refreshList treats the ads as settled.
        adLoaded = true;
        if (aliSearchAdInfos != null && aliSearchAdInfos.size() >= 1 || !firstLoadSuccess && commonAdapter.getData() != null && commonAdapter.getData().size() >= 1) {

            CommonUtils.log('e', "onRequestAdSuccess -- Data.size =" + aliSearchAdInfos.size());
            if (adDatas == null) {
                adDatas = new ArrayList<>();
            }
            // Earlier ads are replaced, not added to.
            adDatas.clear();
            for (int i = 0; i < aliSearchAdInfos.size(); i++) {

                AliSearchAdInfo adInfo = aliSearchAdInfos.get(i);

                DataEntity dataEntity = new DataEntity();

                dataEntity.setTitle(adInfo.getTitle());
                dataEntity.setIs_tmall(adInfo.isMall() ? 1 : 2);
                dataEntity.setPrice(String.valueOf(adInfo.getSellPrice()));
                dataEntity.setOriginal_price(String.valueOf(adInfo.getGoodsPrice()));
                dataEntity.setBuy_num("已售" + adInfo.getSell() + "件");
                dataEntity.setImg(adInfo.getGoodsImgLink(subwayEntity.getSize()));
                dataEntity.setAliSearchAdInfo(adInfo);

                adDatas.add(dataEntity);
            }
            CommonUtils.log('i', "isAdFirstLoadDataSuccess==" + adLoaded + "mAdDatas===" + adDatas.size());

            refreshList(1);
        } else {
            // With no ads, the guide empty view is set and the switch icon hidden.
            firstLoadSuccess = false;
            commonAdapter.setEmptyView(R.layout.not_search_goods_guide);
            mIvSwitchView.setVisibility(View.GONE);
            CommonUtils.log('e', "onRequestAdSuccess -- setEmptyView");
        }


    }

    /**
     * A failed ad request still counts as settled, so refreshList can finish with goods only.
     */
    @Override
    public void onRequestFail(String s) {
        CommonUtils.log('i', "直通车搜索错误" + s);
        adLoaded = true;
        refreshList(1);
    }

    private String refreshKey = "refresh.data";


    /**
     * Ad rows waiting to be placed; refreshList removes them from the front as it interleaves.
     */
    private List<DataEntity> adDatas = new ArrayList<>();
    /**
     * Scratch list that refreshList clears and rebuilds on each merge pass.
     */
    private List<DataEntity> mergedDatas = new ArrayList<>();

    /**
     * Empty text hides the close button and the suggestions, shows the main content, and shows
     * history if any exists. If results are already listed, suggestions are still requested for
     * the empty text. Non-empty text hides that content and the history, shows the close button
     * and fetches suggestions.
     */
    class SearchTextWatcher implements TextWatcher {


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (mIvSwitchView != null) {
                mIvSwitchView.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(s) || s.toString().length() < 1) {
                closeButton.setVisibility(View.GONE);
                if (rl_content_key != null) {
                    rl_content_key.setVisibility(View.GONE);
                }
                if (rl_other != null) {
                    rl_other.setVisibility(View.VISIBLE);
                }

                if (mLayoutHistory != null && historyList != null && historyList.size() > 0) {
                    mLayoutHistory.setVisibility(View.VISIBLE);
                }
                List<DataEntity> datas = commonAdapter.getData();
                if (datas == null || datas.size() < 1) {
                    // With no results listed, the status view returns to its content state.
                    statusView.showContent();
                } else {
                    if (suggestEnabled) {
                        loadSuggest(s.toString());
                    }
                }
            } else {
                if (rl_other != null) {
                    rl_other.setVisibility(View.GONE);
                }

                if (mLayoutHistory != null) {
                    mLayoutHistory.setVisibility(View.GONE);
                }
                closeButton.setVisibility(View.VISIBLE);
                if (suggestEnabled) {
                    loadSuggest(s.toString());
                }

            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    private TextWatcher textWatcher = new SearchTextWatcher();

    @Override
    public void onJsonCodeReceived(String str, int code) {

    }

    /**
     * The received JSON is stored as remote config.
     */
    @Override
    public void onJsonReceived(JSONObject response) throws JSONException {
        ConfigManager.saveRemoteConfig(this, response);
    }

    /**
     * Set true before each scroll-driven page request and cleared by showItem or showError, so one
     * request runs at a time.
     */
    private boolean loading = false;

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
    }

    /**
     * Returning false means a pull never starts a refresh, so onRefreshBegin stays empty.
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return false;
    }

    /**
     * Called by the adapter near the list end. With page 2 of 5, page becomes 3 and loadPage(3)
     * runs. Once page reaches allPage, only the end footer is set.
     */
    @Override
    public void onLoadMoreRequested() {
        if (page >= allPage) {
            commonAdapter.loadMoreEnd(false);
        } else {
            page++;
            loadPage(page);
        }
    }

    /**
     * Suggestion taps fill the input and search. Result taps open the item, either as an ad
     * through its own click handler or through ActivityRouter with a stat.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        if (adapter.getData() == null) {
            return;
        }

        if (adapter instanceof ThinKeyAdapter) {
            rl_content_key.setVisibility(View.GONE);
            rl_other.setVisibility(View.VISIBLE);
            // The panels are already swapped back before this check, so an empty list only hides
            // the suggestions.
            if (thinKeydatas == null || thinKeydatas.size() <= 0) {
                return;
            }
            if (commonAdapter != null) {
                commonAdapter.getData().clear();
            }

            String key = thinKeydatas.get(position).getSuggest();

            // Keeps the setText below from fetching suggestions again; it is set back to true once
            // the text is in place.
            suggestEnabled = false;

            Log.i("morgan", "search--ThinKeyAdapter-的位置" + position + "当前点击的结果为——————" + key);
            if (!TextUtils.isEmpty(key)) {
                editInput.setText(key);
                editInput.setSelection(key.length());
                doSearch(sortField, sortOrder);
            }
            suggestEnabled = true;
        } else if (adapter instanceof CommonAdapter) {
            // Ad rows carry their AliSearchAdInfo. The tap is handed to it, and a "ztc_good" stat
            // that includes the trimmed query is reported.
            DataEntity dataEntity = (DataEntity) adapter.getData().get(position);
            if (dataEntity.getAliSearchAdInfo() != null) {
                dataEntity.getAliSearchAdInfo().onClickAd(this);
                StatInfo statInfo = StatisticsReporter.buildStatInfo("ztc_good",
                        channel,
                        0,
                        0,
                        5,
                        dataEntity.getType(),
                        0,
                        0,
                        dataEntity.getSource_id(), position, dataEntity.getItem_id()
                        , dataEntity.getBc_adzoneId());
                statInfo.setZtc_key(editInput.getText().toString().trim());
                StatisticsReporter.reportStat(statInfo);
            } else {
                StatInfo statInfo = null;
                // Type 2 rows build no stat, so the router gets null. Types 1, 6 and 30 map to
                // goods clicks, 3 to shop, 4 to special and 7 to ztc; any other type sends an
                // empty event name.
                if (dataEntity.getType() != 2) {
                    String event = "";
                    if (dataEntity.getType() == 1 || dataEntity.getType() == 6
                            || dataEntity.getType() == 30) {
                        event = "goods_click";
                    } else if (dataEntity.getType() == 3) {
                        event = "shop_click";
                    } else if (dataEntity.getType() == 4) {
                        event = "special_click";

                    } else if (dataEntity.getType() == 7) {
                        event = "ztc_click";
                    }

                    // The source id is the pid as text.
                    String sourceId = dataEntity.getPid() + "";
                    if (sourceId == null && dataEntity.getResult() != null &&
                            !CommonUtils.isEmpty(dataEntity.getResult().getId())) {
                        sourceId = dataEntity.getResult().getId();
                    }

                    statInfo = StatisticsReporter.buildStatInfo(event,
                            channel,
                            0,
                            0,
                            5,
                            dataEntity.getType(),
                            0,
                            0,
                            sourceId, position, dataEntity.getItem_id()
                            , dataEntity.getBc_adzoneId());

                }

                // Types 1 and 6 show the spinner only when ConfigManager's client-call setting is
                // on; onResume and onBackPressed hide it again.
                if ((dataEntity.getType() == 1 || dataEntity.getType() == 6)) {
                    if (ConfigManager.isCallTaobaoClient()) {
                        mProgress.setVisibility(View.VISIBLE);
                    }
                }

                // Passes the "dg_pid" preference, or null when it is not set.
                ActivityRouter.openEntity(SearchActivity.this, dataEntity, statInfo, PrefsUtils.getString(this, "dg_pid", null));
            }
        }

    }

    /**
     * Each sort choice stores the two values and re-runs the search from page 1. Code 1 and the
     * favorable button reset both to empty strings. Codes other than 1 to 4 keep the previous
     * values but still search.
     */
    class SortChangeListener implements MyListSortView.ListSortInterface {

        @Override
        public void onClickFavorable(View view) {
            sortField = "";
            sortOrder = "";
            doSearch(sortField, sortOrder);

        }

        @Override
        public void onClickSortFactoray(int sort) {
            if (sort == 1) {
                sortField = "";
                sortOrder = "";
            } else if (sort == 2) {
                sortField = "asc";
                sortOrder = "sales_price";
            } else if (sort == 3) {
                sortField = "desc";
                sortOrder = "sales_price";
            } else if (sort == 4) {
                sortField = "desc";
                sortOrder = "sales";
            }
            doSearch(sortField, sortOrder);

        }
    }

    /**
     * Whether the ad request for this query has settled, by result, failure or no config. doSearch
     * resets it.
     */
    private boolean adLoaded = false;
    /**
     * Set on the last page; it stops scroll loading and lets mode 0 append ads.
     */
    private boolean allDataLoaded = false;

    private RecyclerView.OnScrollListener scrollListener = new SearchScrollListener();

    /**
     * Loads the next page when the last visible position is within 2 of the item count: with 20
     * items, a last visible position of 18 gives 18 + 2 >= 20. It is skipped while a load runs or
     * after the last page. The back-to-top button shows only past page 1 while the list can still
     * scroll down.
     */
    class SearchScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int lastVisibleItem = 0;
            if (switchViewState) {
                lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
            } else {
                lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
            }

            CommonUtils.log('i', "switchViewStatse==" + switchViewState + "gridLayoutManager的值---" + gridLayoutManager);
            if (switchViewState) {
                if (lastVisibleItem + 2 >= gridLayoutManager.getItemCount()) {
                    if (!allDataLoaded && !loading) {
                        CommonUtils.log('i', "LoadMore -- load");
                        loading = true;
                        page++;
                        loadPage(page);
                    }
                }
            } else {
                if (lastVisibleItem + 2 >= gridLayoutManager.getItemCount()) {
                    if (!allDataLoaded && !loading) {
                        CommonUtils.log('i', "LoadMore -- load");
                        loading = true;
                        page++;
                        loadPage(page);
                    }
                }
            }

            if (mRecyclerView.canScrollVertically(1) && page > 1) {
                mIvtop.setVisibility(View.VISIBLE);
            } else {
                mIvtop.setVisibility(View.INVISIBLE);
            }

        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Exposure is reported only once scrolling comes to rest, not for every frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                reportVisibleExposure();
            }

        }
    }

    /**
     * Goods from the latest response. showItem points it at that response's list, and refreshList
     * drains it while interleaving ads.
     */
    private List<DataEntity> goodsDatas = new ArrayList<>();
}
