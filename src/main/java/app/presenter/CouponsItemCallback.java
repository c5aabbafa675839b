/*
 * Shows one page of goods requested by CouponsPresenter.loadItemsWithResult and stores non-empty
 * first pages in preferences. The keys have the same form as CommonItemCallback's, categoryId +
 * "cache" or categoryId + minPrice + maxPrice. As a result, CommonPresenter.checkCache finds these
 * entries for an equal id, and each writer replaces the other's entry.
 */
package app.presenter;

import javaBean.ItemInfo;

import org.json.JSONObject;

import app.callback.JsonCallback;
import common.CommonUtils;
import common.JsonConverter;
import common.PrefsUtils;
import manage.AppCore;

class CouponsItemCallback implements JsonCallback {
    final int categoryId;
    final int page;
    final String minPrice;
    final String maxPrice;
    final CouponsPresenter presenter;

    CouponsItemCallback(CouponsPresenter couponsPresenter, int categoryId, int page, String minPrice, String maxPrice) {
        this.presenter = couponsPresenter;
        this.categoryId = categoryId;
        this.page = page;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        CommonUtils.log('i', "key--checkCache--loadContentData" + this.categoryId);
        if (this.presenter.view != null) {
            String content = response.optString("result");
            if (content != null) {
                ItemInfo items = JsonConverter.parseObject(content, ItemInfo.class);
                // Only page 1 with at least one item is cached; other pages are shown without
                // being stored.
                if (this.page == 1 && items != null && items.getData() != null && items.getData().size() > 0) {
                    if (CommonUtils.isEmpty(this.minPrice)) {
                        // categoryId 7 gives the key "7cache".
                        PrefsUtils.putString(AppCore.appContext, String.valueOf(this.categoryId + "cache"), content);
                    } else {
                        // categoryId 7 with minPrice "0" and maxPrice "100" gives "70100".
                        PrefsUtils.putString(AppCore.appContext, String.valueOf(this.categoryId + this.minPrice + this.maxPrice), content);
                    }
                }
                this.presenter.view.showItem(items);
                return;
            }
            this.presenter.view.showItem(null);
        }
    }

    @Override
    public void onJsonCodeReceived(String msg, int errorNo) {
        if (this.presenter.view != null) {
            this.presenter.view.showError(msg);
        }
        // Logged after the view check, so it appears even when the view is gone.
        CommonUtils.log('i', "key--checkCache--loadContentData————onErrorResponse" + this.categoryId);
    }
}
