/*
 * Shows a paged income list of one type inside a StickyView, with pull-to-refresh and
 * BaseQuickAdapter load-more. The type comes from the arguments and is passed both to
 * IncomeAdapter and to each ApiClient.getZtcCenter request. Refresh resets currentPage and
 * startPage to 1 and fetches; load-more advances currentPage only while it is below startPage.
 * Every fetch goes through markLoaded, with results handled by IncomeDataCallback.
 */
package fragment;

import adapter.IncomeAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import api.ApiClient;
import app.callback.ClickCallback;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.xg.bjkjby.R;

import common.CommonUtils;
import common.CommonUtils2;
import com.chanven.lib.cptr.PtrDefaultHandler;
import widget.LoadEndView;
import widget.StickyView;
import widget.XgLinearLayoutManager;

public class IncomFragment extends RefreshBaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Set in onAttach; the host context must implement ClickCallback or the cast throws.
     */
    ClickCallback listener;

    private XgLinearLayoutManager layoutManager;
    @BindView(R.id.sticky_view)
    StickyView mStickyView;
    IncomeAdapter adapter;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    private String type;

    public static IncomFragment newInstance(String type) {
        IncomFragment fragment = new IncomFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull is allowed only when the content can be pulled down and no load is running.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header) && !refreshing;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        currentPage = 1;
        startPage = 1;
        // Page 1 is requested with both flags false.
        markLoaded(false, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.listener = (ClickCallback) context;
    }

    @Override
    public void initArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
            CommonUtils.log('i', "类型--" + type);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_income;
    }

    @Override
    public void initViews(View view) {

        // mStickyView must already be bound from the layout, because its RecyclerView is used
        // below.
        refreshLayout = (PtrClassicFrameLayout) view.findViewById(R.id.refresh_list_view_frame);
        refreshLayout.a(true);
        refreshLayout.setPtrHandler(this);

        recyclerView = mStickyView.getRecyclerView();

        recyclerView.setHasFixedSize(true);
        layoutManager = new XgLinearLayoutManager(activity);
        layoutManager.setOrientation(XgLinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Starts with null data; rows come from IncomeDataCallback.
        adapter = new IncomeAdapter(R.layout.item_income, null, type);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recyclerView);
        // The adapter requests more data when the list is scrolled to within 4 items of its end.
        adapter.setPreLoadNumber(4);
        LoadEndView loadEndView = new LoadEndView();
        loadEndView.setEndText(getString(R.string.str_load_end_texts));
        adapter.setLoadMoreView(loadEndView);
    }

    @Override
    protected void loadData() {
        delayRefresh();
    }

    @Override
    protected void onVisibleAgain() {
    }

    public void tryLoad() {
        // Requests currentPage again without resetting the page counters.
        markLoaded(false, false);
    }

    @Override
    protected void notifyLastPage() {
    }

    @Override
    protected void markLoaded(boolean refresh, boolean more) {
        super.markLoaded(refresh, more);
        /** 加载数据*/
        ApiClient.getZtcCenter(type, currentPage, new IncomeDataCallback(this));
    }

    @Override
    public void onLoadMoreRequested() {
        // A network type of 0 makes the adapter show its failed state without changing
        // currentPage.
        if (CommonUtils2.getNetworkType(activity) == 0) {
            adapter.loadMoreFail();
            return;
        }
        // Example: currentPage 1 and startPage 1 ends loading; with startPage 3 currentPage
        // becomes 2 and page 2 is requested.
        if (currentPage >= startPage) {
            adapter.loadMoreEnd();
        } else {
            refreshing = true;
            hasMore = true;
            currentPage++;
            markLoaded(false, true);
        }
    }
}
