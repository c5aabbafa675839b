/*
 * Shows a paged list fetched by ApiClient.getAntistop for itemId and curPage, in a
 * SearchADListAdapter on the base class's recycler. Pull-to-refresh resets curPage to 1, and
 * load-more advances it while pages remain. Each response sets totalPages and the progress total,
 * then replaces page 1 or appends later pages. The switch button toggles between grid and linear
 * layouts and stores the choice. An item click reports a statistic, shifts the father id into the
 * grandpa id and opens the detail screen.
 */
package entryView.list;

import adapter.SearchADListAdapter;

import android.view.View;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.xg.bjkjby.R;

import api.ApiClient;

import common.ActivityRouter;
import common.CommonUtils;
import common.CommonUtils2;
import common.JsonConverter;
import common.PrefsUtils;
import common.StatisticsReporter;

import javaBean.SearchADListInfo;

import manage.NineApplication;

import org.json.JSONObject;

public class SearchADListActivity extends BaseListActivity {
    SearchADListAdapter adapter;
    @Override
    protected void initViews() {
        super.initViews();
        adapter = new SearchADListAdapter(null);
        recyclerView.setAdapter(adapter);
        initGridListener();
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this,recyclerView);
        // The next page is requested once three items remain.
        adapter.setPreLoadNumber(3);
        loadMoreView.setEndText(getString(R.string.str_mu_you_le));
        adapter.setLoadMoreView(loadMoreView);

        // Same no-network empty view as in CommonListActivity; the base onClick handles its reload
        // button.
        if (CommonUtils2.getNetworkType(this) == 0) {
            if (adapter.isRecyclerViewEmpty())
                adapter.bindToRecyclerView(recyclerView);
            adapter.setEmptyView(R.layout.empty_view);
            adapter.getEmptyView().findViewById(R.id.tv_re_laoad).setOnClickListener(this);
        }
    }

    private void requestList() {
        ApiClient.getAntistop(itemId, curPage, this);
    }

    @Override
    public void onJsonReceived(JSONObject jsonObject) {
        super.onJsonReceived(jsonObject);
        String json = jsonObject.optString("result");
        if (CommonUtils.isEmpty(json)) {
            return;
        }
        SearchADListInfo itemInfo = JsonConverter.parseObject(json, SearchADListInfo.class);
        if (itemInfo == null) {
            return;
        }
        // Example with all_page 4: pages 1 to 3 call loadMoreComplete and page 4 calls
        // loadMoreEnd(false). An all_page of 1 leaves totalPages at its previous value.
        if (itemInfo.getAll_page() > 1) {
            totalPages = itemInfo.getAll_page();
        }
        mProgressTextBar.setTotalCount(itemInfo.getTotal());

        CommonUtils.log('e', "curpage =" + curPage + "all =" + totalPages +adapter.isLoadMoreEnable());
        if (curPage >= totalPages) {
            //数据全部加载完毕
            adapter.loadMoreEnd(false);
        } else {
            //成功获取更多数据
            adapter.loadMoreComplete();
        }
        if (curPage > 1) {
            adapter.addData(itemInfo.getData());
        } else {
            adapter.setNewData(itemInfo.getData());
        }
    }

    @Override
    @OnClick(R.id.iv_switch_view)
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.iv_switch_view) {
            toggleLayout();
        }
    }

    private void initGridListener() {
        gridLayoutManager.setSpanSizeLookup(new SearchADSpanSizeLookup(this));
    }

    private void toggleLayout() {
        // The view state flips first, so the layout manager, stored preference and icon all follow
        // the new state: grid with the double icon, linear with the single one.
        adapter.toggleViewState();
        recyclerView.setLayoutManager(adapter.isSwitchViewState() ? gridLayoutManager : linearLayoutManager);
        PrefsUtils.putBoolean(this, "switch_view_state", adapter.isSwitchViewState());
        mIvSwitchView.setImageResource(adapter.isSwitchViewState() ? R.drawable.switch_double : R.drawable.switch_single);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        // Setting curPage to 1 makes the response replace the list.
        curPage = 1;
        requestList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        SearchADListInfo.DataEntity entity = (SearchADListInfo.DataEntity) adapter.getData().get(position);
        if (statInfo != null) {
            //统计跳转数据
            statInfo.setKey("ztc_click");
            statInfo.setType(7);
            statInfo.setGood_type(7);
            statInfo.setJ_id(entity.getId());
            statInfo.setP(position + 1);
        }
        // The stat is reported before the father and grandpa ids shift for the next screen.
        StatisticsReporter.reportStat(statInfo);
        if (statInfo != null) {
            // The current father id becomes the grandpa id. The father id changes only when the
            // entity id is non-empty and differs, and Integer.valueOf needs that id to be numeric
            // or it throws NumberFormatException.
            statInfo.setGrandpa_id(statInfo.getFather_id());
            if (entity != null && !CommonUtils.isEmpty(entity.getId())
                    && !entity.getId().equals(statInfo.getFather_id())) {
                statInfo.setFather_id(Integer.valueOf(entity.getId()));
            }
        }

        ActivityRouter.openSearchAdDetail(this, entity, statInfo);
    }

    @Override
    public void onLoadMoreRequested() {
        if (CommonUtils2.getNetworkType(this) == 0) {
            adapter.loadMoreFail();
            return;
        }
        CommonUtils.log('e', "onLoadMoreRequested -- onLoadMoreRequested" + "curPage =" + curPage + "all =" + totalPages);
        // curPage advances before requestList, so with 3 pages a call at page 2 fetches page 3,
        // and the next call ends loading.
        if (curPage >= totalPages) {
            adapter.loadMoreEnd();
        } else {
            curPage++;
            requestList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NineApplication.userId = "";

    }
}
