/*
 * Requests one page of seckill items and hands the response to MenuCallback. The presenter
 * registers itself on the view in its constructor and nulls the view on destroy.
 */
package app.presenter;

import api.ApiClient;

import app.contract.ItemContract;

public class MenuPresenter implements ItemContract.ItemPresenter {


    ItemContract.ItemView view;

    public MenuPresenter(ItemContract.ItemView view) {
        this.view = view;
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

    public void loadPage(int page, int size) {
        // Page and size are sent as decimal strings, so page 2 with size 20 becomes "2" and "20".
        ApiClient.getSeckillAll(String.valueOf(page), String.valueOf(size), new MenuCallback(this));
    }



}
