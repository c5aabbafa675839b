/*
 * Loads one channel's activity header and goods pages, with a preferences cache for the first
 * page. checkCache shows a stored page when the id's update time is under ten minutes old, and
 * CommonItemCallback and CommonOtherChannelCallback store fresh first pages. loadFilteredList
 * chooses between the activity request and the cached or network goods list, while loadList serves
 * pages without a price filter. The callbacks read the view back from this presenter and skip it
 * once destroy has cleared it.
 */
package app.presenter;

import api.ApiClient;
import common.CommonUtils;
import common.JsonConverter;
import common.MainMenuHelper;
import common.PrefsUtils;
import javaBean.HomepageMenuBean;
import javaBean.ItemInfo;
import manage.AppCore;
import app.contract.ActivityContract;

public class CommonPresenter implements ActivityContract.ActivityPresenter {
    /**
     * Used only for its id in the activity request; destroy clears it, so loadFilteredList with
     * hasCache false must not run after destroy.
     */
    private HomepageMenuBean menuBean = null;
    ActivityContract.ActivityView2 view;

    public CommonPresenter(ActivityContract.ActivityView2 view, HomepageMenuBean menuBean) {
        this.menuBean = menuBean;
        this.view = view;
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
        if (this.menuBean != null) {
            this.menuBean = null;
        }
    }

    public void loadFilteredList(int page, boolean hasCache, int childId, String minPrice, String maxPrice) {
        // With hasCache false only the activity info is requested and no goods are loaded in this
        // call.
        if (!hasCache) {
            ApiClient.getActivity(this.menuBean.getId(), null, new CommonActivityCallback(this));
        }
        // checkCache runs only when hasCache is true; a hit skips the goods request.
        if (hasCache && checkCache(childId, minPrice, maxPrice, page)) {
            return;
        }
        if (hasCache) {
            loadItems(page, childId, minPrice, maxPrice);
        }
    }

    public void loadItems(int page, int childId, String minPrice, String maxPrice) {
        ApiClient.getGoodsList(String.valueOf(childId), null, String.valueOf(page), minPrice, maxPrice, new CommonItemCallback(this, childId, page, minPrice, maxPrice));
    }

    /**
     * Returns true only after showing cached items: page must be 1 or less, the entry non-empty,
     * the update time for childId under 600000 ms old, and the stored text must convert to
     * ItemInfo.
     */
    private boolean checkCache(int childId, String minPrice, String maxPrice, int page) {
        boolean checked = false;
        if (page > 1) {
            return false;
        }
        CommonUtils.log('e', "checkCache -- childID =" + childId + "key =" + minPrice + "value =" + maxPrice + "page = " + page);
        if (AppCore.appContext != null) {
            String content;
            // Keys match what the item callbacks write: childId 12 with prices "10" and "50" reads
            // "121050", and with no minimum price reads "12cache".
            if (CommonUtils.isEmpty(minPrice)) {
                content = PrefsUtils.getString(AppCore.appContext, String.valueOf(childId + "cache"), null);
            } else {
                content = PrefsUtils.getString(AppCore.appContext, String.valueOf(childId + minPrice + maxPrice), null);
            }
            // The age comes from the update time stored through MainMenuHelper for this id, not
            // from when the cache entry was written.
            long mUpdatetime = MainMenuHelper.getUpdateTime(AppCore.appContext, String.valueOf(childId));
            // cached content is used for at most ten minutes
            if (!CommonUtils.isEmpty(content) && System.currentTimeMillis() - mUpdatetime < 600000) {
                ItemInfo items = JsonConverter.parseObject(content, ItemInfo.class);
                // showLoading runs before the null check, so text that fails to convert still
                // shows loading, returns false, and the caller then requests the network.
                this.view.showLoading();
                if (items != null) {
                    this.view.showItem(items);
                    checked = true;
                }
            }
        }
        return checked;
    }

    public void loadList(int page, int childId, boolean isRefresh) {
        // checkCache runs even when isRefresh is true, so a refresh can first show the cached page
        // and then still request the network one.
        if (!checkCache(childId, null, null, page) || isRefresh) {
            ApiClient.getGoodsList(String.valueOf(childId), null, String.valueOf(page), null, null, new CommonOtherChannelCallback(this, childId, page));
        } else {
            CommonUtils.log('i', "key--checkCache");
        }
    }
}
