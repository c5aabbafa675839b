/*
 * Handles one page of goods requested by CommonPresenter.loadItems: the "result" text is converted
 * to ItemInfo and shown. A first page with items is also stored in preferences, so
 * CommonPresenter.checkCache can show it next time without a request. The key includes the price
 * range when one was given, matching the key checkCache builds.
 */
package app.presenter;

import javaBean.ItemInfo;

import org.json.JSONObject;

import app.callback.JsonCallback;
import common.CommonUtils;
import common.JsonConverter;
import common.PrefsUtils;
import manage.AppCore;

class CommonItemCallback implements JsonCallback {
    /**
     * The request arguments are kept so the reply can be cached under the key of the request that
     * produced it.
     */
    final int childId;
    final int page;
    final String minPrice;
    final String maxPrice;
    final CommonPresenter presenter;

    CommonItemCallback(CommonPresenter innerPresenter, int childId, int page, String minPrice, String maxPrice) {
        this.presenter = innerPresenter;
        this.childId = childId;
        this.page = page;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        CommonUtils.log('i', "key--checkCache--loadContentData" + this.childId);
        if (this.presenter.view != null) {
            String content = response.optString("result");
            if (content != null) {
                ItemInfo info = JsonConverter.parseObject(content, ItemInfo.class);
                // Caches only when page is 1 and the list has at least one entry; later pages and
                // empty results are shown but not stored.
                if (!(this.page != 1 || info == null || info.getData() == null || info.getData().size() <= 0)) {
                    if (CommonUtils.isEmpty(this.minPrice)) {
                        // int plus String concatenates, so childId 12 gives the key "12cache".
                        PrefsUtils.putString(AppCore.appContext, String.valueOf(this.childId + "cache"), content);
                    } else {
                        // With childId 12, minPrice "10" and maxPrice "50" the key is "121050".
                        PrefsUtils.putString(AppCore.appContext, String.valueOf(this.childId + this.minPrice + this.maxPrice), content);
                    }
                }
                this.presenter.view.showItem(info);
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
        // Logged whether or not the view is still attached.
        CommonUtils.log('i', "key--checkCache--loadContentData————onErrorResponse" + this.childId);
    }
}
