/*
 * Loads an activity and its goods pages for one activity id and type. Replies go to
 * CouponsActivityCallback and CouponsItemCallback, which read the view back from this presenter
 * and skip it after destroy. Before requesting goods it reads no cache.
 */
package app.presenter;

import api.ApiClient;
import app.contract.ActivityContract;

public class CouponsPresenter implements ActivityContract.ActivityPresenter {
    private int activityId;
    ActivityContract.ActivityView2 view;
    private String type;

    public CouponsPresenter(ActivityContract.ActivityView2 view, int activityId, String type) {
        this.view = view;
        this.activityId = activityId;
        this.type = type;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void destroy() {
        if (this.view != null) {
            this.view = null;
        }
    }

    public void loadData(int page, boolean hasCache, int categoryId, String minPrice, String maxPrice) {
        // Each call makes one request: the activity info when hasCache is false, a goods page when
        // it is true.
        if (!hasCache) {
            ApiClient.getActivity(this.activityId, this.type, new CouponsActivityCallback(this));
        }
        if (hasCache) {
            // The stored type is used here. Direct calls to loadItemsWithResult may pass another type.
            loadItemsWithResult(page, this.type, categoryId, minPrice, maxPrice);
        }
    }

    public void loadItemsWithResult(int page, String type, int categoryId, String minPrice, String maxPrice) {
        // type goes to getGoodsList, but CouponsItemCallback caches by category and price only, so
        // different types share one cache key.
        ApiClient.getGoodsList(String.valueOf(categoryId), type, String.valueOf(page), minPrice, maxPrice, new CouponsItemCallback(this, categoryId, page, minPrice, maxPrice));
    }
}
