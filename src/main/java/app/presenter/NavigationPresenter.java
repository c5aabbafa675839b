/*
 * Requests the homepage navigation menus of a given type and lets HomepageMenusCallback pass them
 * to the view. destroy clears the view, so later replies are dropped.
 */
package app.presenter;

import api.ApiClient;
import common.CommonUtils;
import app.contract.HomepageContract;

public class NavigationPresenter implements HomepageContract.HomepagePresenter {
    HomepageContract.HomepageView view;

    public NavigationPresenter(HomepageContract.HomepageView view) {
        this.view = view;
        // The presenter is registered with the view before any menus can be requested.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    public void loadMenus(String type) {
        CommonUtils.log('i', "检查---导航接口请求了");
        ApiClient.getNavigation(type, new HomepageMenusCallback(this));
    }

    @Override
    public void destroy() {
        if (this.view != null) {
            this.view = null;
        }
    }
}
