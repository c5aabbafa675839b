/*
 * Receives the reply to CategoryPresenter.loadContent, turns it into a CategoryContentBean through
 * the presenter's parseContent and hands that to the presenter's view. An error reply becomes a
 * toast with the server message.
 */
package app.presenter;

import javaBean.CategoryContentBean;

import org.json.JSONObject;

import app.callback.JsonCallback;

class CategoryContentCallback implements JsonCallback {
    final CategoryPresenter presenter;

    CategoryContentCallback(CategoryPresenter categoryPresenter) {
        this.presenter = categoryPresenter;
    }

    @Override
    public void onJsonReceived(JSONObject response) {
        // view is null once CategoryPresenter.destroy has run, so replies that arrive after that
        // are dropped.
        if (this.presenter.view != null && response != null) {
            CategoryContentBean bean = this.presenter.parseContent(response);
            if (bean != null) {
                this.presenter.view.showContent(bean);
            }
        }
    }

    @Override
    public void onJsonCodeReceived(String msg, int errorNo) {
        if (this.presenter.view != null) {
            this.presenter.view.showToast(msg);
        }
    }
}
