/*
 * A search presenter backed by a HistoryManager. Each search records its label in history before
 * the request is sent, and the result reaches the view through ItemCallback. The constructor
 * registers the presenter on the view, and destroy() nulls the view so that late callbacks are
 * skipped. showList and clear use the view directly, so they must run before destroy().
 */
package app.presenter;

import java.util.ArrayList;

import api.ApiClient;

import app.contract.FavoriteContract;

import cache.HistoryManager;

public class ItemListPresenter implements FavoriteContract.FavoritePresenter {


    FavoriteContract.FavoriteView view;
    private HistoryManager history;

    public ItemListPresenter(FavoriteContract.FavoriteView view1, HistoryManager history1) {
        this.view = view1;
        this.history = history1;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void destroy() {
        if (view != null) {
            this.view = null;
        }
    }

    public void search(String label, int page, String keyword, String orderField) {
        this.history.addHistory(label);
        ApiClient.searchGoods(label, page, keyword, orderField, new ItemCallback(this, keyword));
    }

    public void showList() {
        ArrayList<String> items = this.history.getHistory();
        this.view.showList(items);
    }

    public void clear() {
        this.history.clearHistory();
        this.view.clearList();
    }

    /**
     * Returns true only when history holds at least one entry; a null list counts as empty.
     */
    public boolean hasData() {
        ArrayList<String> items = this.history.getHistory();
        if (items != null && items.size() >= 1) {
            return true;
        } else {
            return false;
        }
    }



}
