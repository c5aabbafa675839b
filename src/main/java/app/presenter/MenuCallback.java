/*
 * Turns a seckill page response into an ItemInfo for MenuPresenter's view, or into an error when
 * "result" is missing. Responses that arrive after destroy() are dropped.
 */
package app.presenter;

import app.callback.JsonCallback;

import common.JsonConverter;

import javaBean.ItemInfo;

import org.json.JSONObject;

class MenuCallback implements JsonCallback {

    final MenuPresenter presenter;

    MenuCallback(MenuPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onJsonReceived(JSONObject result) {
        if (presenter.view != null) {
            // isNull is true both for an absent key and for JSON null, so either case leads to
            // showError(null).
            String payload = result.isNull("result") ? null : result.optString("result");
            if (payload != null) {
                ItemInfo item = JsonConverter.parseObject(payload, ItemInfo.class);
                presenter.view.showItem(item);
            } else {
                presenter.view.showError(null);
            }
        }
    }

    @Override
    public void onJsonCodeReceived(String message, int code) {
        if (presenter.view != null) {
            presenter.view.showError(message);
        }

    }
}
