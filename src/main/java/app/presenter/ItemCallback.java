/*
 * Delivers a goods-search response to ItemListPresenter's view, parsing the "result" string into
 * an ItemInfo and passing along the keyword the search used. Responses that arrive after destroy()
 * has nulled the view are ignored.
 */
package app.presenter;

import app.callback.JsonCallback;

import common.JsonConverter;

import javaBean.ItemInfo;

import org.json.JSONObject;

class ItemCallback implements JsonCallback {

    final ItemListPresenter presenter;
    final String itemId;

    ItemCallback(ItemListPresenter presenter, String itemId) {
        this.presenter = presenter;
        this.itemId = itemId;
    }

    @Override
    public void onJsonReceived(JSONObject result) {
        if (presenter.view != null) {
            // optString yields an empty string, not null, when "result" is absent.
            String payload = result.optString("result");
            ItemInfo item = JsonConverter.parseObject(payload, ItemInfo.class);
            presenter.view.showItem(item,itemId);
        }
    }

    @Override
    public void onJsonCodeReceived(String message, int statusCode) {
        if (presenter.view != null) {
            presenter.view.showError(message);
        }
    }
}
