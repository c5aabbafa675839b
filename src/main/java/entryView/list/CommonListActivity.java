/*
 * Shows goods for one of four server sources, chosen by the intent's type (9, 1, 4 or 7), in a
 * grid CommonAdapter. A refresh sets curPage to 1 and a load-more request increments it; both go
 * through requestData. onJsonReceived parses the "result" string into ItemInfo, updates the page
 * count, total, share button and sort bar, then replaces or appends the list. The scroll and
 * layout listeners registered here lead to reportVisibleExposure, which maps the visible adapter
 * positions to data indices and reports exposure for goods types 1 and 6. Item clicks fill the
 * shared statInfo and hand the item to ActivityRouter.
 */
package entryView.list;

import adapter.CommonAdapter;

import android.util.Log;
import android.view.View;

import api.ApiClient;

import butterknife.BindView;
import butterknife.OnClick;

import cache.ConfigManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.xg.bjkjby.R;

import common.ActivityRouter;
import common.CommonUtils;
import common.CommonUtils2;
import common.JsonConverter;
import common.PrefsUtils;
import common.ShareHelper;
import common.StatisticsReporter;

import java.util.List;

import javaBean.DataEntity;
import javaBean.ItemInfo;
import javaBean.ShareContentEntity;

import manage.NineApplication;

import org.json.JSONObject;

import widget.MyListSortView;

public class CommonListActivity extends BaseListActivity {
    /**
     * Last share content from the server, stored even when it has no title; null until the first
     * parsed response.
     */
    ShareContentEntity shareContent;
    CommonAdapter adapter;
    @BindView(R.id.list_sort_view)
    MyListSortView mSortView;
    private String sourceId;
    private String attachData;
    private boolean useGridLayout;

    @Override
    protected void initViews() {
        super.initViews();
        // Passed to the router with every item click.
        sourceId = getIntent().getStringExtra("_id");
        // Sent as an extra parameter with the type 9, 1 and 7 requests; type 4 requests omit it.
        attachData = getIntent().getStringExtra("attach");
        mTvTitle.setText(decodedTitle);
        initSortListener();
        adapter = new CommonAdapter(null, true);
        // Grid mode matches the two-column grid manager the base class installs.
        adapter.setGridMode(true);
        recyclerView.setAdapter(adapter);
        initGridListener();
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this,recyclerView);
        // The adapter asks for the next page once three items remain below the visible ones.
        adapter.setPreLoadNumber(3);
        // This end text appears once loadMoreEnd marks the last page.
        loadMoreView.setEndText(getString(R.string.str_mu_you_le));
        adapter.setLoadMoreView(loadMoreView);

        // 无网络时显示空布局
        if (CommonUtils2.getNetworkType(this) == 0) {
            // setEmptyView with a layout id inflates against the bound RecyclerView, so the
            // adapter is bound first when isRecyclerViewEmpty reports true.
            if (adapter.isRecyclerViewEmpty())
                adapter.bindToRecyclerView(recyclerView);
            adapter.setEmptyView(R.layout.empty_view);
            // Reload clicks reach the base onClick, whose tv_re_laoad case handles them.
            adapter.getEmptyView().findViewById(R.id.tv_re_laoad).setOnClickListener(this);


        }

        // This listener is removed again in the base class's onDestroy.
        recyclerView.addOnScrollListener(new CommonListScrollListener(this));

    }

    /**
     * 统计当前可见商品的曝光
     */
    final void reportVisibleExposure() {

        useGridLayout = PrefsUtils.getBoolean(this, "switch_view_state", false);
        if (gridLayoutManager == null)
            return;
        // The visible range comes from the grid manager in adapter positions and is mapped to
        // indices of the adapter's data list below.
        int visibleItemCount = gridLayoutManager.getChildCount();
        int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemCount = gridLayoutManager.findLastVisibleItemPosition();
        int totalItemCount = gridLayoutManager.getItemCount();
        CommonUtils.log('i', "当前可见视图的个数" + "--" + visibleItemCount + "--" + "当前第一个可见视图的位置" + "--" + firstVisibleItemPosition + "---头部的数量————" + adapter.getHeaderLayoutCount()+ "===lastvisibleitemcount=="+ lastVisibleItemCount );

        if (adapter == null)
            return;
        int startIndex = 0;
        int endIndex = 0;
        List<DataEntity> item = adapter.getData();
        // A missing or empty data list reports nothing.
        if ((item == null) || (item != null && item.size() <= 0)) {
            return;
        }
        // 根据是否有头部计算可见数据的起止下标
        if (adapter.getHeaderLayoutCount() > 0) {// have header

            // With a header at adapter position 0, a data index is the position minus 1. Example:
            // first visible 3, 6 visible, 30 total gives start 2 and end 8, so data 2 to 7 are
            // reported. When the first position is 0, the header fills one slot, so 6 visible
            // gives end 5 and data 0 to 4.
            if (firstVisibleItemPosition == 0) {
                // Once the visible window reaches the last adapter position, the range runs to the
                // end of the data list instead of start plus count; e.g. first 25, 5 visible, 30
                // total.
                if ((firstVisibleItemPosition + visibleItemCount) >= totalItemCount) {//尾部
                    startIndex = firstVisibleItemPosition;
                    endIndex = item.size() ;
                } else {
                    startIndex = firstVisibleItemPosition ;
                    endIndex = visibleItemCount - 1;
                }
            }else{
                if ((firstVisibleItemPosition + visibleItemCount) >= totalItemCount) {//尾部
                    startIndex = firstVisibleItemPosition  - 1;
                    endIndex = item.size();
                } else {
                    startIndex = firstVisibleItemPosition - 1;
                    endIndex = startIndex + visibleItemCount;
                }
            }

        } else { // No header
            // Without a header, adapter positions equal data indices; first 4 with 6 visible
            // reports data 4 to 9.
            if (firstVisibleItemPosition == 0) {// first item
                if ((firstVisibleItemPosition + visibleItemCount) >= totalItemCount) {//尾部
                    startIndex = firstVisibleItemPosition ;
                    endIndex = item.size() ;
                } else {
                    startIndex = firstVisibleItemPosition ;
                    endIndex = visibleItemCount + firstVisibleItemPosition;
                }
            } else {
                if ((firstVisibleItemPosition + visibleItemCount) >= totalItemCount) {//尾部
                    startIndex = firstVisibleItemPosition ;
                    endIndex = item.size();
                } else {
                    startIndex = firstVisibleItemPosition;
                    endIndex = startIndex + visibleItemCount;
                }
            }

        }
        // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when nothing is laid
        // out, which makes start -1 or -2 here and skips the report.
        if ((startIndex < 0 ) || (endIndex < 0)) {
            return;
        }
        for (int i = startIndex; i < endIndex; i++) {
            CommonUtils.log('i', "当前可见视图的标题==" + CommonUtils2.decodeUrl(item.get(i).getTitle()) + "\n");
            int type = item.get(i).getType();
            // Only goods types 1 and 6 are reported. The channel defaults to 1 and both menu ids
            // default to 0 when statInfo is null, and i is the item's data index.
            if (type == 1 || type == 6) {
                StatisticsReporter.reportGoodsExposure(
                        StatisticsReporter.buildStatInfo(
                                "goods_exposure",
                                (statInfo == null || (statInfo != null && ("" + statInfo.getChannel()) == null)) ? 1 : statInfo.getChannel(),
                                (statInfo == null || (statInfo != null && ("" + statInfo.getMenu_id()) == null)) ? 0 : statInfo.getMenu_id(),
                                (statInfo == null || (statInfo != null && ("" + statInfo.getSub_menu_id()) == null)) ? 0 : statInfo.getSub_menu_id(),
                                4,
                                item.get(i).getType(),
                                0,
                                0,
                                item.get(i).getPid() + "",
                                i,
                                item.get(i).getItem_id(),
                                item.get(i).getBc_adzoneId()));
            }
        }
    }

    private void initSortListener() {
        // SortChangeListener is built with this activity.
        mSortView.setOnClickSortListener(new SortChangeListener(this));
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    protected void requestData(String keyState, String valueState) {
        // Any other type sends no request, so the list stays as it was.
        if (type == 9) {
            // Type 9 passes the page as a String; the other types pass the int.
            ApiClient.getCommonGoods(itemId, String.valueOf(curPage), keyState, valueState, attachData, this);
        } else if (type == 1) {
            ApiClient.getCategoryGoods(itemId, curPage, keyState, valueState, attachData, this);
        } else if (type == 4) {
            ApiClient.getOperateActivity(itemId, curPage, keyState, valueState, this);
        } else if (type == 7) {
            ApiClient.getCouponGoods(itemId, curPage, keyState, valueState, attachData, this);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        mIvSwitchView.setVisibility(View.INVISIBLE);
    }


    @Override
    public void onJsonReceived(JSONObject jsonObject) {
        super.onJsonReceived(jsonObject);
        ItemInfo itemInfo = null;
        // The payload sits under "result" as a JSON string; an empty value ends handling once the
        // base handler has run.
        String json = jsonObject.optString("result");
        if (CommonUtils.isEmpty(json)) {
            return;
        }
        try {
            itemInfo = JsonConverter.parseObject(json, ItemInfo.class);
        } catch (Exception e) {
            Log.e("amtf", e.getMessage());
        }
        if (itemInfo == null) {
            return;
        }
        updateShareInfo(itemInfo.getShare_content());
        // The sort bar is shown only when screen is 1.
        if (itemInfo.getScreen() == 1) {
            mSortView.setVisibility(View.VISIBLE);
        } else {
            mSortView.setVisibility(View.GONE);
        }
        List<DataEntity> infos = itemInfo.getData();
        // onNoData is empty, so an empty page leaves the current items and load-more state
        // untouched.
        if (infos == null || (infos != null && infos.size() < 1)) {
            onNoData();
        } else {
            if (type == 4) {
                // Items from type 4 sources are retagged as type 4, so a click reports
                // special_click and exposure skips them.
                for (int i = 0; i < infos.size(); i++) {
                    infos.get(i).setType(4);
                }
            }
            // Example with all_page 3: pages 1 and 2 call loadMoreComplete, and page 3 calls
            // loadMoreEnd(false), which keeps the end view and its text visible.
            if (itemInfo.getAll_page() > 1) {
                totalPages = itemInfo.getAll_page();
            }
            mProgressTextBar.setTotalCount(itemInfo.getTotal());
            if (curPage >= totalPages) {
                //数据全部加载完毕
                adapter.loadMoreEnd(false);
            } else {
                //成功获取更多数据
                adapter.loadMoreComplete();
            }
            // Page 1 (after a refresh) replaces the list; later pages append.
            if (curPage > 1) {
                adapter.addData(itemInfo.getData());
            } else {
                adapter.setNewData(itemInfo.getData());
            }

            // A new CommonLayoutListener is added after every non-empty response.
            recyclerView.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new CommonLayoutListener(this));

        }
    }

    private void onNoData() {
    }

    @Override
    public void onJsonCodeReceived(String msg, int code) {
        super.onJsonCodeReceived(msg, code);
        CommonUtils.log('i', "cuowu---" + msg);
    }

    private void updateShareInfo(ShareContentEntity sc) {
        // The share button shows only when the content has a title, but shareContent is stored
        // either way.
        if (sc != null && sc.getTitle() != null) {
            mBtnShare.setVisibility(View.VISIBLE);
        } else {
            mBtnShare.setVisibility(View.GONE);
        }
        this.shareContent = sc;
    }

    @Override
    @OnClick(R.id.iv_switch_view)
    public void onClick(View view) {
        // The base handles back, top and reload; only the switch button is handled here.
        super.onClick(view);
        if (view.getId() == R.id.iv_switch_view) {
            toggleLayout();
        }
    }

    @OnClick(R.id.imagebutton_share)
    public void onBackClick(View view) {
        // Bound to the share button; without parsed share content, a toast asks the user to
        // refresh first.
        if (shareContent == null) {
            CommonUtils.showToast(this, "没有获取到分享信息，暂时不能分享哦！建议刷新后重试");
            return;
        }
        ShareHelper.getInstance().showShareDialog(this, false, shareContent,null);
    }

    private void initGridListener() {
        // Decides how many of the two columns each position spans.
        gridLayoutManager.setSpanSizeLookup(new CommonSpanSizeLookup(this));
    }

    private void toggleLayout() {
        // Only the adapter changes its view mode; the layout manager is not swapped here.
        adapter.toggleLayout();

    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        // A refresh always restarts at page 1, so the response replaces the list. sortView is the
        // base-class field, and when it is null the request carries null sort keys.
        curPage = 1;
        if (sortView != null) {
            requestData(sortView.getSortKeyState(), sortView.getSortValueState());
        } else {
            requestData(null, null);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // With no network the adapter shows its load-failed state, and curPage stays unchanged.
        if (CommonUtils2.getNetworkType(this) == 0) {
            adapter.loadMoreFail();
            return;
        }
        CommonUtils.log('e', "onLoadMoreRequested -- onLoadMoreRequested" + "curPage =" + curPage + "all =" + totalPages);
        // curPage is incremented before the request, so the response handler sees the page it
        // asked for. Example: with totalPages 3, a call at curPage 2 requests page 3, and the next
        // call ends loading.
        if (curPage >= totalPages) {
            adapter.loadMoreEnd();
        } else {
            curPage++;

            if (mSortView != null) {
                requestData(mSortView.getSortKeyState(), mSortView.getSortValueState());
            } else {
                requestData(null, null);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // position indexes the adapter's data list.
        DataEntity dataEntity = (DataEntity) adapter.getData().get(position);
        int type = dataEntity.getType();
        // The progress bar shown here is hidden again by the base onResume when the user returns.
        if ((type == 1 || type == 6) && ConfigManager.isCallTaobaoClient()) {
            if (mProgress != null) {
                mProgress.setVisibility(View.VISIBLE);
            }
        }

        // 设置点击统计信息
        if (dataEntity.getType() != 2) {
            // Type 2 items leave the stat fields unchanged; types other than 1, 3, 4, 6 and 7 get
            // an empty key.
            String key = "";
            if (dataEntity.getType() == 1 || dataEntity.getType() == 6) {
                key = "goods_click";
            } else if (dataEntity.getType() == 3) {
                key = "shop_click";
            } else if (dataEntity.getType() == 4) {
                key = "special_click";
            } else if (dataEntity.getType() == 7) {
                key = "ztc_click";
            }

            if (statInfo != null) {
                statInfo.setKey(key);
                // P is 1-based. statInfo is changed in place, so values from the last click stay
                // in it for later clicks and exposure reports.
                statInfo.setP(position + 1);
                statInfo.setType(dataEntity.getType());
                statInfo.setGood_type(dataEntity.getType());
                statInfo.setJ_id(dataEntity.getPid() + "");
                statInfo.setItem_id(dataEntity.getItem_id());
                statInfo.setBc_adzoneId(dataEntity.getBc_adzoneId());
            }
        }

        // The router receives statInfo even when it is null or left unchanged for a type 2 item.
        ActivityRouter.openEntity(this, dataEntity, statInfo, sourceId);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both list screens reset the application-wide userId here when destroyed.
        NineApplication.userId = "";
        CommonUtils.log('i', "CommonListActivity");

    }
}
