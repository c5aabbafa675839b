/*
 * Shows one tab of a paged goods list in a pull-to-refresh RecyclerView, fetching pages through a
 * MenuPresenter that answers through showItem or showError. newInstance packs the tab index, pid
 * and stat info into the arguments, and initArguments reads them and creates the presenter;
 * initViews builds the adapter from index, so it depends on initArguments having run first,
 * otherwise the adapter gets -1. A refresh resets currentPage to 1, clears the adapter and asks
 * markLoaded to request that page. Scrolling near the end calls onLoadMoreRequested, which
 * advances currentPage until it reaches startPage, the total page count from the last response.
 * Item taps open the entry and report a click statistic.
 */
package fragment;

import adapter.SeckillListAdapter;

import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.callback.ToggleCallback;
import app.contract.ItemContract;
import app.presenter.MenuPresenter;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.xg.bjkjby.R;

import common.ActivityRouter;
import common.CommonUtils;
import common.CommonUtils2;
import common.MainMenuHelper;
import common.StatisticsReporter;
import common.TimeUtils;

import java.util.List;

import javaBean.DataEntity;
import javaBean.ItemInfo;
import javaBean.StatInfo;

import widget.LoadEndView;
import widget.MultipleStatusView;
import widget.StickyView;
import widget.XgLinearLayoutManager;
import widget.XgRecyclerView;

public class SeckillListFragment
        extends RefreshBaseFragment
        implements View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        ItemContract.ItemView {
    @BindView(R.id.sticky_view)
    StickyView mStickyView;
    @BindView(R.id.status_view)
    MultipleStatusView outerStatusView;
    /**
     * Items of the most recent response only; the adapter holds the accumulated list.
     */
    List<DataEntity> dataList;
    /**
     * Tab index from the arguments; it keys both the presenter's page requests and the saved
     * update time, and stays -1 until initArguments runs.
     */
    int index = -1;
    private MenuPresenter presenter;
    private XgRecyclerView recyclerView5;
    private XgLinearLayoutManager layoutManager;
    private SeckillListAdapter adapter;
    private LinearLayout loadMoreFooter;
    /**
     * Passed unchanged to the entry screen on every item click.
     */
    private String pid;
    /**
     * One shared object that is overwritten on each click before it is reported; when it is null,
     * no click statistic is sent.
     */
    private StatInfo statInfo;

    @Override
    public void setPresenter(Object presenter) {
        // The cast throws ClassCastException for any other presenter type, and bindPresenter
        // ignores the value, so page loading always goes through the MenuPresenter created in
        // initArguments.
        bindPresenter((ItemContract.ItemPresenter) presenter);
    }

    public void bindPresenter(ItemContract.ItemPresenter presenter) {
    }

    /**
     * The "INDEX", "PID" and "STATINFO" keys must match those read in initArguments; "TAB" is
     * stored but not read in this class.
     */
    public static SeckillListFragment newInstance(int type, String title, StatInfo statInfo, String pid) {
        SeckillListFragment fragment = new SeckillListFragment();
        Bundle args = new Bundle();
        args.putInt("INDEX", type);
        args.putString("TAB", title);
        args.putString("PID", pid);
        args.putSerializable("STATINFO", statInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void markLoaded(boolean success, boolean hasMore) {
        super.markLoaded(success, hasMore);
        CommonUtils.log('i', "----刷新了-----");
        if (presenter != null) {
            presenter.loadPage(index, currentPage);
        }
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Reset before either branch so that a later load-more counts from page 1 even when
        // offline.
        currentPage = 1;
        // Network type 0 is handled as no connection: the refresh layout is told to finish and the
        // retry view is shown instead of a request.
        if (CommonUtils2.getNetworkType(activity) == 0) {
            refreshLayout.c();
            showLoadFailView();
        } else {
            // Load-more is re-enabled because an earlier end or failure can leave it off, and the
            // old items are cleared so page 1 does not get appended after them.
            if (adapter != null) adapter.setEnableLoadMore(true);
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            markLoaded(false, false);
        }
    }

    private void showLoadFailView() {
        // The retry button in the empty view calls back into onClick, which starts another
        // refresh; loadMoreFail switches the footer to its failed state.
        adapter.setEmptyView(R.layout.empty_view);
        View view = adapter.getEmptyView();
        view.findViewById(R.id.tv_re_laoad).setOnClickListener(this);
        adapter.loadMoreFail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_seckill;
    }

    @Override
    public void initArguments() {
        Bundle args = getArguments();
        index = args.getInt("INDEX");
        pid = args.getString("PID");
        statInfo = (StatInfo) args.getSerializable("STATINFO");
        presenter = new MenuPresenter(this);
    }

    @Override
    public void initViews(View view) {
        refreshLayout = view.findViewById(R.id.refresh_list_view_frame);
        refreshLayout.a(true);
        // Pulling the list down calls onRefreshBegin on this fragment.
        refreshLayout.setPtrHandler(this);
        recyclerView5 = mStickyView.getRecyclerView();
        recyclerView5.setHasFixedSize(true);
        layoutManager = new XgLinearLayoutManager(activity);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView5.setLayoutManager(layoutManager);
        adapter = new SeckillListAdapter(index);
        recyclerView5.setAdapter(adapter);

        loadMoreFooter = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.loadmore_footer, null);

        // The host activity must implement ToggleCallback, or this cast throws ClassCastException.
        mStickyView.setListener((ToggleCallback) activity);
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView5);
        // Load-more is requested once the list is scrolled to within 4 items of its end.
        adapter.setPreLoadNumber(4);
        LoadEndView loadEndView = new LoadEndView();
        loadEndView.setEndText(getString(R.string.str_load_end_text));
        adapter.setLoadMoreView(loadEndView);
        // setEmptyView with a layout id inflates against the bound RecyclerView, so the adapter is
        // bound here when it has no items yet.
        if (adapter.isRecyclerViewEmpty()) {
            adapter.bindToRecyclerView(recyclerView5);
        }
    }

    @Override
    protected void loadData() {
        // The first load takes the same delayed refresh path as the retry button and the expiry
        // check.
        delayRefresh();
    }


    @Override
    protected void onVisibleAgain() {
        if (menuBean != null) {
            // showItem saves this time under the tab index; once it has expired, the list scrolls
            // to the top and reloads from page 1.
            long lastUpdate = MainMenuHelper.getUpdateTime(activity,
                    String.valueOf(index));
            boolean isExpired = CommonUtils.isExpired(lastUpdate);
            CommonUtils.log('i', "XG--->BaseTabFragment,isExpired=" + isExpired + "；" +
                    "time =" + TimeUtils.formatDateTime(activity, lastUpdate) + ";id =" + menuBean.getId());
            if (isExpired) {
                scrollToTop();
                delayRefresh();
            }
        }
    }

    @Override
    protected void notifyLastPage() {

    }

    @Override
    public void showItem(ItemInfo data) {
        dataList = data.getData();
        // startPage holds the total page count: with all_page 3, pages 1 and 2 end in
        // loadMoreComplete and page 3 ends in loadMoreEnd.
        startPage = data.getAll_page();
        // An empty page returns early, leaving the adapter untouched and the update time unsaved.
        if (dataList.size() == 0) {
            refreshLayout.c();
            outerStatusView.showEmpty();
            return;
        }
        outerStatusView.showContent();
        if (!adapter.isLoadMoreEnable()) {
            adapter.setEnableLoadMore(true);
        }
        adapter.loaded = true;
        if (refreshLayout != null)
            refreshLayout.c();
        // tryLoad first marks the footer as ended; the page comparison below then sets its final
        // state.
        refreshing = false;
        hasMore = false;
        tryLoad();
        // Lets onVisibleAgain treat this tab as fresh until the stored time expires.
        MainMenuHelper.saveUpdateTime(activity, String.valueOf(index),
                System.currentTimeMillis());
        CommonUtils.log('e', "success -- enableloadmore -" + adapter.isLoadMoreEnable() + "count =" + adapter.getLoadMoreViewCount());
        if (activity != null && !activity.isFinishing() && data != null
                && dataList != null && dataList.size() >= 1) {
            if (currentPage >= startPage) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
            // Appends the page; page 1 lands in the list that onRefreshBegin cleared.
            adapter.addData(dataList);
        } else {
            // Reached when the activity is missing or finishing, because an empty list has already
            // returned above.
            if (adapter.isRecyclerViewEmpty()) {
                adapter.bindToRecyclerView(recyclerView5);
                adapter.setEmptyView(R.layout.empty_view);
                // 空的时候，可以设置 view，这个参考外面的，设置点击事件就好了。

                View view = adapter.getEmptyView();
                view.findViewById(R.id.tv_re_laoad).setOnClickListener(this);
            }
            adapter.loadMoreEnd(false);
        }
    }

    @Override
    public void showError(String error) {
        // Clears the adapter's items and swaps the list for the outer error state.
        refreshLayout.c();
        adapter.getData().clear();
        outerStatusView.showError();
    }

    public void tryLoad() {
        adapter.loadMoreEnd();
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Guards the get(position) below when the list has no items.
        if (adapter.getData().size() == 0) {
            CommonUtils.showToast(activity, "没有更新到数据");
            return;
        }
        // Assumes that every adapter item is a DataEntity.
        DataEntity dataEntity = (DataEntity) adapter.getData().get(position);
        ActivityRouter.openPresaleEntity(getActivity(), dataEntity, pid);
        if (statInfo != null) {
            // Positions are reported from 1, so a tap on the first item sends 1.
            statInfo.setP((position + 1));
            statInfo.setType(dataEntity.getType());
            statInfo.setKey("goods_click");
            statInfo.setJ_id(dataEntity.getPid() + "");
            StatisticsReporter.reportStat(statInfo);
        }
        CommonUtils.log('i', "秒杀列表当前的位置" + position);
    }

    @Override
    public void onLoadMoreRequested() {
        // When offline, the footer shows its failed state and currentPage stays unchanged, so a
        // retry asks for the same page.
        if (CommonUtils2.getNetworkType(activity) == 0) {
            adapter.loadMoreFail();
            return;
        }
        // With startPage 3, currentPage 3 ends the list, while currentPage 2 becomes 3 and that
        // page is requested.
        if (currentPage >= startPage) {
            adapter.loadMoreEnd();
        } else {
            // Both flags are raised before the request and cleared again in showItem.
            refreshing = true;
            hasMore = true;
            currentPage += 1;
            presenter.loadPage(index, currentPage);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Only the retry button in the empty view is handled here.
        if (i == R.id.tv_re_laoad) {
            delayRefresh();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
