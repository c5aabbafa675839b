/*
 * Handles the JSON reply for one page of CategoryDetailFragment's item list. onJsonReceived parses
 * the "result" string into ItemInfo, shows or hides the sort bar and resets the fragment's refresh
 * flags. It then replaces the list on page 1 or appends to it on later pages. onJsonCodeReceived
 * handles a failed request. Both methods read and write the fragment's paging fields currentPage
 * and startPage.
 */
package fragment;

import android.view.View;

import app.callback.JsonCallback;
import common.CommonUtils;
import common.JsonConverter;
import javaBean.ItemInfo;

import org.json.JSONException;
import org.json.JSONObject;

class CategoryDetailDataCallback implements JsonCallback {
    final CategoryDetailFragment fragment;

    CategoryDetailDataCallback(CategoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onJsonReceived(JSONObject response) throws JSONException {
        this.fragment.emptyRetryView.setVisibility(View.GONE);
        String jsonStr = response.optString("result");
        if (jsonStr != null) {
            ItemInfo info = JsonConverter.parseObject(jsonStr, ItemInfo.class);
            // An is_show_search value of 0 hides list_sort; any other value shows it.
            if (info.getIs_show_search() == 0) {
                this.fragment.list_sort.setVisibility(View.GONE);
            } else {
                this.fragment.list_sort.setVisibility(View.VISIBLE);
            }
            if (!this.fragment.adapter.isLoadMoreEnable()) {
                this.fragment.adapter.setEnableLoadMore(true);
            }
            // These flags are set before the data check, so an empty page still clears refreshing
            // and hasMore and calls tryLoad.
            this.fragment.adapter.loaded = true;
            if (this.fragment.refreshLayout != null) {
                this.fragment.refreshLayout.c();
            }
            this.fragment.refreshing = false;
            this.fragment.hasMore = false;
            this.fragment.tryLoad();
            if (info.getData() != null && info.getData().size() >= 1) {
                // startPage follows every result; pageState changes only when there is more than one page.
                this.fragment.startPage = info.getAll_page();
                if (info.getAll_page() > 1) {
                    this.fragment.pageState = info.getTotal();
                }
                // Page 1 replaces the adapter's list; for example, currentPage 3 appends the new
                // items to those already shown.
                if (this.fragment.currentPage > 1) {
                    this.fragment.adapter.addData(info.getData());
                } else {
                    this.fragment.adapter.setNewData(info.getData());
                }
                // With all_page 4, pages 1 to 3 call loadMoreComplete so that another page can be
                // requested, and page 4 calls loadMoreEnd.
                if (this.fragment.currentPage >= this.fragment.startPage) {
                    this.fragment.adapter.loadMoreEnd();
                } else {
                    this.fragment.adapter.loadMoreComplete();
                }
                this.fragment.host.showTotal(info.getTotal());
            }
        }
    }

    @Override
    public void onJsonCodeReceived(String json, int responseCode) {
        // A failed load ends the refresh (so the retry can start another), shows the retry view
        // and keeps the current list.
        CommonUtils.log('i',"jiazaishibai" + json);
        this.fragment.emptyRetryView.setVisibility(View.VISIBLE);
        // Stepping currentPage back makes the next load-more ask for the same page again; page 1
        // is never decremented.
        if (this.fragment.currentPage > 1) {
            this.fragment.currentPage--;
            this.fragment.adapter.loadMoreFail();
        }
        if (this.fragment.refreshLayout != null) {
            this.fragment.refreshLayout.c();
        }
    }
}
