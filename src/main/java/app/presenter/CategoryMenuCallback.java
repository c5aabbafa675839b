/*
 * Handles the reply to CategoryPresenter.loadMenu. The "result" object is converted with
 * JsonConverter into a CategoryMenuBean and shown as the menu. A missing result or an error reply
 * goes to the view's showError.
 */
package app.presenter;

import javaBean.CategoryMenuBean;

import org.json.JSONObject;

import app.callback.JsonCallback;
import common.CommonUtils;
import common.JsonConverter;

class CategoryMenuCallback implements JsonCallback {
    final CategoryPresenter presenter;

    CategoryMenuCallback(CategoryPresenter categoryPresenter) {
        this.presenter = categoryPresenter;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        if (this.presenter.view != null) {
            // A null response and a response without a "result" object both end in
            // showError(null), so the view shows an error with no message.
            JSONObject result = response == null ? null : response.optJSONObject("result");
            if (result == null) {
                this.presenter.view.showError(null);
                return;
            }
            String content = result.toString();
            if (!CommonUtils.isEmpty(content)) {
                CategoryMenuBean menuBean = JsonConverter.parseObject(content, CategoryMenuBean.class);
                // If the conversion yields null, nothing reaches the view.
                if (menuBean != null) {
                    this.presenter.view.showMenu(menuBean);
                }
            }
        }
    }

    @Override
    public void onJsonCodeReceived(String msg, int errorNo) {
        if (this.presenter.view != null) {
            this.presenter.view.showError(msg);
        }
    }
}
