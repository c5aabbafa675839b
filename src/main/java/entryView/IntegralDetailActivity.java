/*
 * Shows a paged list of points records for the stored user in a pull-to-refresh RecyclerView set
 * up by BaseListActivity. A refresh resets curPage to 1 and requests the first page. Load-more
 * asks for the next page until curPage reaches totalPages, then turns load-more off and adds a
 * footer. onJsonReceived replaces the list for page 1 and appends later pages. onJsonCodeReceived
 * steps curPage back so a failed page is asked for again.
 */
package entryView;

import adapter.IntegralDetailAdapter;

import android.view.View;

import api.ApiClient;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.xg.bjkjby.R;

import common.CommonUtils;
import common.JsonConverter;
import common.CommonUtils2;
import common.PrefsUtils;

import entryView.list.BaseListActivity;

import javaBean.IntegralDetailBean;

import org.json.JSONObject;

public class IntegralDetailActivity extends BaseListActivity {
    private IntegralDetailAdapter adapter;
    private String userId;

    @Override
    protected void initViews() {
        super.initViews();
        mTvTitle.setText("积分详情");
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new IntegralDetailAdapter(R.layout.activity_integral_detail, null);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.bindToRecyclerView(recyclerView);
        addHeaderView();
        // When getNetworkType returns 0, the empty view is shown at once, and its tv_re_laoad view
        // sends clicks to this activity.
        if (CommonUtils2.getNetworkType(this) == 0) {
            if (adapter.isRecyclerViewMissing()) {
                adapter.bindToRecyclerView(recyclerView);
            }
            adapter.setEmptyView(R.layout.empty_view);
            adapter.getEmptyView().findViewById(R.id.tv_re_laoad).setOnClickListener(this);
        }
        rl_switch.setVisibility(View.GONE);
    }

    private void addHeaderView() {
        contentView = View.inflate(this, R.layout.header_integral, null);
        adapter.setHeaderView(contentView);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // An empty userId, the default when none is stored, makes both onRefreshBegin and
        // requestData skip the request.
        userId = PrefsUtils.getString(this, "userid", "");
    }

    @Override
    public void onJsonReceived(JSONObject obj) {
        super.onJsonReceived(obj);
        if (mPtrFrame != null) {
            mPtrFrame.c();
        }
        if (CommonUtils.isEmpty(obj.optString("result"))) {
            adapter.setEmptyView(R.layout.empty_view);
            // An empty result hides the header along with showing the empty view.
            contentView.setVisibility(View.GONE);
            return;
        }

        IntegralDetailBean integralDetailBean = JsonConverter.parseObject(obj.toString(), IntegralDetailBean.class);
        // totalPages comes from all_page and caps paging in onLoadMoreRequested and in the check
        // below.
        totalPages = integralDetailBean.getResult().getAll_page();
        if (integralDetailBean.getResult().getData().size() > 0) {
            contentView.setVisibility(View.VISIBLE);
            // With all_page 3, pages 1 and 2 call loadMoreComplete, and page 3 calls loadMoreEnd.
            if (curPage >= totalPages) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
            // Page 1 comes from a refresh and replaces the list; later pages append to it.
            if (curPage > 1) {
                adapter.addData(integralDetailBean.getResult().getData());
            } else {
                adapter.setNewData(integralDetailBean.getResult().getData());
            }
        } else {
            adapter.setEmptyView(R.layout.layout_integral_empty);
            contentView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onJsonCodeReceived(String msg, int code) {
        super.onJsonCodeReceived(msg, code);
        if (mPtrFrame != null) {
            mPtrFrame.c();
        }
        if (curPage > 1) {
            // Undoes the increment made in onLoadMoreRequested, so the next load-more asks for the
            // same page again. For example, a failure on page 3 leaves curPage at 2, and the retry
            // requests 3.
            curPage -= 1;
            adapter.loadMoreFail();
        }
        adapter.setEmptyView(R.layout.empty_view);
        adapter.getEmptyView().findViewById(R.id.tv_re_laoad).setOnClickListener(this);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        curPage = 1;
        // Re-attaches the listener and re-enables load-more, because reaching the last page
        // removed both.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEnableLoadMore(true);
        if (!CommonUtils.isEmpty(userId)) {
            ApiClient.getPointsIndex(userId, curPage, this);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (CommonUtils2.getNetworkType(this) == 0) {
            adapter.loadMoreFail();
        } else {
            if (curPage >= totalPages) {
                adapter.setEnableLoadMore(false);
                adapter.setOnLoadMoreListener(null, recyclerView);
                // The footer is added only when none is present, so repeated calls at the last
                // page do not stack footers.
                if (adapter.getFooterLayoutCount() < 1) {
                    adapter.setFooterView(footerView);
                }
            } else {
                curPage += 1;
                requestData();
            }
        }
    }

    private void requestData() {
        if (!CommonUtils.isEmpty(userId)) {
            ApiClient.getPointsIndex(userId, curPage, this);
        }
    }
}
