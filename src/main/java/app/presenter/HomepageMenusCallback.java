/*
 * Receives the navigation reply requested by NavigationPresenter.loadMenus and converts "result"
 * into a list of HomepageMenuBean for showMenus; error replies go to showError. Both paths log
 * first, and both skip the view once destroy has cleared it.
 */
package app.presenter;

import java.util.List;

import javaBean.HomepageMenuBean;

import org.json.JSONObject;

import app.callback.JsonCallback;
import common.CommonUtils;
import common.JsonConverter;

class HomepageMenusCallback implements JsonCallback {
    final NavigationPresenter presenter;

    HomepageMenusCallback(NavigationPresenter navigationPresenter) {
        this.presenter = navigationPresenter;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        CommonUtils.log('i', "检查---导航接口请求了成功");
        if (this.presenter.view != null) {
            String content = response.optString("result");
            if (content == null) {
                this.presenter.view.showError("empty");
            }
            List menuBeanList = JsonConverter.parseObjectList(content, HomepageMenuBean.class);
            // A null list leaves the view unchanged, with no error shown.
            if (menuBeanList != null) {
                this.presenter.view.showMenus(menuBeanList);
            }
        }
    }

    @Override
    public void onJsonCodeReceived(String msg, int errorNo) {
        CommonUtils.log('i', "检查---导航接口请求了失败");
        if (this.presenter.view != null) {
            this.presenter.view.showError(msg);
        }
    }
}
