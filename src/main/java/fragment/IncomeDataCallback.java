/*
 * Handles the JSON reply for one page of IncomFragment's income list. A "success" reply is parsed
 * into IncomeBean, which resets the fragment's refresh flags and records the page count. It saves
 * the oath nick, openid and image through PrefsUtils, passes the balance and amount strings to the
 * fragment's listener, then replaces or extends the adapter's rows according to currentPage. A
 * failed status or a failed request calls refreshLayout.c() and loadMoreFail; a failed request
 * also steps currentPage back.
 */
package fragment;

import android.view.View;

import app.callback.JsonCallback;
import common.CommonUtils;
import common.JsonConverter;
import common.PrefsUtils;
import javaBean.IncomeBean;

import org.json.JSONException;
import org.json.JSONObject;

class IncomeDataCallback implements JsonCallback {
    final IncomFragment fragment;

    IncomeDataCallback(IncomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onJsonReceived(JSONObject object) throws JSONException {
        // Only a "success" status updates the list; any other status leaves the list and empty view
        // untouched and only ends the refresh and load-more states.
        if (object.optString("status").equals("success")) {
            // The empty view is shown again below if no rows arrive.
            this.fragment.rl_empty.setVisibility(View.GONE);
            // Load-more is turned back on for each successful reply because an empty result below
            // turns it off.
            if (!this.fragment.adapter.isLoadMoreEnable()) {
                this.fragment.adapter.setEnableLoadMore(true);
            }
            if (this.fragment.refreshLayout != null) {
                this.fragment.refreshLayout.c();
            }
            IncomeBean incomeBean = JsonConverter.parseObject(object.toString(), IncomeBean.class);
            // If parsing gives null or there is no result object, nothing further happens: the
            // empty view stays hidden and refreshing is not cleared.
            if (incomeBean != null && incomeBean.getResult() != null) {
                this.fragment.refreshing = false;
                this.fragment.hasMore = false;
                // An empty page, or a null or finishing activity, disables load-more and shows
                // rl_empty; processing then continues below.
                if (this.fragment.activity == null || this.fragment.activity.isFinishing() || incomeBean.getResult().getResult() == null || incomeBean.getResult().getResult().size() < 1) {
                    this.fragment.adapter.setEnableLoadMore(false);
                    this.fragment.adapter.removeAllFooterView();
                    this.fragment.adapter.loadMoreEnd(false);
                    this.fragment.rl_empty.setVisibility(View.VISIBLE);
                }
                // startPage and pageState change only when all_page exceeds 1; a single-page reply
                // keeps their earlier values.
                if (incomeBean.getResult().getAll_page() > 1) {
                    this.fragment.startPage = incomeBean.getResult().getAll_page();
                    this.fragment.pageState = incomeBean.getResult().getTotal();
                }
                IncomeBean.ResultBeanX.OathBean oathBean = incomeBean.getResult().getOath();
                // The oath values are stored under wx_nick, wx_openid and wx_img on each reply
                // that carries an oath object.
                if (oathBean != null) {
                    PrefsUtils.put(this.fragment.getActivity(), "wx_nick", oathBean.getNick());
                    PrefsUtils.put(this.fragment.getActivity(), "wx_openid", oathBean.getOpenid());
                    PrefsUtils.put(this.fragment.getActivity(), "wx_img", oathBean.getImg());
                }
                if (this.fragment.listener != null) {
                    // Each amount reaches the listener only when CommonUtils.isEmpty reports it
                    // non-empty, so a blank field produces no call for that amount.
                    if (!CommonUtils.isEmpty(incomeBean.getResult().getBalance())) {
                        this.fragment.listener.onBalance(incomeBean.getResult().getBalance());
                    }
                    if (!CommonUtils.isEmpty(incomeBean.getResult().getIncome())) {
                        this.fragment.listener.onGetMoney(incomeBean.getResult().getIncome());
                    }
                    if (!CommonUtils.isEmpty(incomeBean.getResult().getAmount())) {
                        this.fragment.listener.onGetAllMoney(incomeBean.getResult().getAmount());
                    }
                    if (!CommonUtils.isEmpty(incomeBean.getResult().getMin_amount())) {
                        this.fragment.listener.onMinAmount(incomeBean.getResult().getMin_amount());
                    }
                }
                // For example, with startPage 3, currentPage 3 calls loadMoreEnd and currentPage 2
                // calls loadMoreComplete.
                if (this.fragment.currentPage >= this.fragment.startPage) {
                    this.fragment.adapter.loadMoreEnd();
                } else {
                    this.fragment.adapter.loadMoreComplete();
                }
                if (this.fragment.currentPage > 1) {
                    this.fragment.adapter.addData(incomeBean.getResult().getResult());
                } else {
                    this.fragment.adapter.setNewData(incomeBean.getResult().getResult());
                }
            }
        } else {
            if (this.fragment.refreshLayout != null) {
                this.fragment.refreshLayout.c();
            }
            this.fragment.refreshing = false;
            this.fragment.adapter.loadMoreFail();
        }
    }

    @Override
    public void onJsonCodeReceived(String json, int responseCode) {
        if (this.fragment.refreshLayout != null) {
            this.fragment.refreshLayout.c();
        }
        this.fragment.refreshing = false;
        // Stepping back from a failed page keeps the next load-more on the same page; page 1 stays
        // at 1.
        if (this.fragment.currentPage > 1) {
            this.fragment.currentPage--;
        }
        this.fragment.adapter.loadMoreFail();
    }
}
