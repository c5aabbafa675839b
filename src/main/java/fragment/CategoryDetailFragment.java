/*
 * Shows a category's goods in a two-column paged list with pull-to-refresh, a sort bar and a
 * sticky view. initViews reads the category id and content type from the arguments and wires the
 * adapter and listeners. For type 1 it starts a delayed refresh at once; other types wait for
 * BaseFragment's loadData. Every request goes through markLoaded, which asks for page currentPage
 * with the current sort field and order. Pull-to-refresh resets to page 1, and load-more advances
 * one page at a time until startPage is reached. currentPage, startPage, refreshing, hasMore and
 * pageState are inherited from RefreshBaseFragment.
 */
package fragment;

import adapter.CommonAdapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import api.ApiClient;

import app.callback.CategoryDetailCallback;
import app.callback.IndexCallback;
import app.callback.ToggleCallback;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.xg.bjkjby.R;

import common.ActivityRouter;
import common.CommonUtils;

import javaBean.DataEntity;
import javaBean.StatInfo;

import widget.LoadEndView;
import widget.MultipleStatusView;
import widget.MyListSortView;
import widget.StickyView;
import widget.XgGridLayoutManager;

public class CategoryDetailFragment extends RefreshBaseFragment implements IndexCallback, View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    protected View emptyRetryView;
    @BindView(R.id.list_sort)
    MyListSortView list_sort;
    @BindView(R.id.fl_loading)
    FrameLayout mFlLoading;
    @BindView(R.id.sticky_view)
    StickyView mStickyView;
    @BindView(R.id.status_view)
    MultipleStatusView multipleStatusView;

    /**
     * onAttach throws ClassCastException unless the host implements CategoryDetailCallback.
     */
    CategoryDetailCallback host;
    /**
     * Null until assigned, and sent unchanged with every list request.
     */
    String sortField, sortOrder;//排序字段
    private String categoryId;
    private int contentType;
    private TextView retryText;
    CommonAdapter adapter;
    private XgGridLayoutManager gridLayoutManager;
    private RecyclerView.OnScrollListener scrollListener;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_act_detail;
    }

    public static CategoryDetailFragment newInstance(String categoryId, int contentType) {
        CategoryDetailFragment fragment = new CategoryDetailFragment();
        Bundle args = new Bundle();
        args.putString("id", categoryId);
        args.putInt("type", contentType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments() {


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host = (CategoryDetailCallback) context;
    }

    @Override
    public void initViews(View view) {
        Bundle args = getArguments();
        // Read here rather than in initArguments, which is empty. getArguments must be non-null,
        // so instances should come from newInstance.
        categoryId = args.getString("id");
        contentType = args.getInt("type", 0);
        emptyRetryView = view.findViewById(R.id.empty_retry_view);
        retryText = (TextView) emptyRetryView.findViewById(R.id.tv_re_laoad);
        retryText.setOnClickListener(this);

        refreshLayout = (PtrClassicFrameLayout) view.findViewById(R.id.refresh_list_view_frame);
        refreshLayout.a(true);
        refreshLayout.setPtrHandler(this);
        recyclerView = mStickyView.getRecyclerView();
        // Two spans per row.
        gridLayoutManager = new XgGridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        scrollListener = new CategoryDetailScrollListener(this);
        recyclerView.addOnScrollListener(scrollListener);

        adapter = new CommonAdapter(null, true);
        recyclerView.setAdapter(adapter);
        mStickyView.setListeners(this);
        // The activity must also implement ToggleCallback, or this cast throws.
        mStickyView.setListener((ToggleCallback) activity);
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        // Load-more triggers while four items still remain below the last visible one.
        adapter.setPreLoadNumber(4);
        LoadEndView loadMoreEndView = new LoadEndView();
        loadMoreEndView.setEndText(getString(R.string.str_load_end_text));
        adapter.setLoadMoreView(loadMoreEndView);

        if (adapter.isRecyclerViewEmpty()) {
            adapter.bindToRecyclerView(recyclerView);
        }
        mFlLoading.setVisibility(View.GONE);

        list_sort.setOnClickSortListener(new CategoryDetailSortListener(this));

        // Type 1 refreshes as soon as the views exist; other types load through lazyLoad.
        if (contentType == 1) {
            delayRefresh();
        }
    }

    @Override
    public void onIndexSelected(int position) {

    }

    @Override
    protected void onVisibleAgain() {

    }

    @Override
    protected void notifyLastPage() {

    }

    @Override
    protected void loadData() {
        CommonUtils.log('i', "第一次加载");
        delayRefresh();
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Pull-to-refresh always restarts at page 1 and passes false for both flags.
        currentPage = 1;
        this.markLoaded(false, false);
    }

    @Override
    protected void markLoaded(boolean displayProgress, boolean forceReload) {
        // The base class's markLoaded runs before the request; refresh, load-more and delayed
        // loads all send their requests from here.
        super.markLoaded(displayProgress, forceReload);
        ApiClient.getCatGoodsList(categoryId, currentPage, sortField, sortOrder, new CategoryDetailDataCallback(this));
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_re_laoad) {
            delayRefresh();
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Assumes every adapter item is a DataEntity; the route opens with no stat info and a null
        // string.
        DataEntity entity = (DataEntity) adapter.getData().get(position);
        ActivityRouter.openEntity(activity, entity, (StatInfo) null, (String) null);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with startPage 5, pages 2 to 5 are requested one at a time, and a call at
        // currentPage 5 ends load-more. currentPage goes up before markLoaded so that the request
        // asks for the new page.
        if (currentPage >= startPage) {
            adapter.loadMoreEnd();
        } else {
            refreshing = true;
            hasMore = true;
            this.currentPage++;
            markLoaded(false, true);
        }
    }

    public void tryLoad() {
        // Null before the views are bound, so callers may invoke this at any time.
        if (null != mFlLoading) {
            mFlLoading.setVisibility(View.GONE);
        }
    }

    public int getScrollOffset(){
        // Returns 0 until initViews has assigned the RecyclerView.
        if(recyclerView==null){
            return 0;
        }
        return CommonUtils.getScrollDistance(recyclerView);
    }

    public int getPageCount(){
        return pageState;
    }
}
