/*
 * Connects a GoodsListLoader to a GoodsPageCallback for one menu. loadData and refresh start
 * loading, and the loader answers through the GoodsCallback methods, which become page start, end,
 * empty and item events. When goods are updated, the presenter also records an event and stores
 * the current time through MainMenuHelper.saveUpdateTime, the value that
 * CommonPresenter.checkCache reads back to judge cache age.
 */
package app.presenter;

import android.app.Activity;

import app.callback.GoodsCallback;
import app.callback.GoodsPageCallback;
import common.MainMenuHelper;
import javaBean.GoodsInfo;
import javaBean.MainMenuDetail;
import app.listing.GoodsListLoader;
import manage.AppCore;

public class ChannelPresenter extends BasePresenter2 implements GoodsCallback {
    private Activity activity;
    private GoodsPageCallback callback;
    private MainMenuDetail menuDetail;
    private String menuId;

    public ChannelPresenter(Activity activity, MainMenuDetail menuDetail, GoodsPageCallback callback) {
        this.activity = activity;
        this.menuId = menuDetail.menuId;
        this.callback = callback;
        this.menuDetail = menuDetail;
        // loader is inherited from BasePresenter2; the casts in loadData and refresh rely on it
        // being this GoodsListLoader.
        this.loader = new GoodsListLoader(activity, this);
    }

    public void loadData() {
        ((GoodsListLoader) this.loader).loadGoods(this.menuId);
    }

    public void refresh() {
        ((GoodsListLoader) this.loader).requestGoodsList(this.menuDetail);
    }

    public void onChannelSelected(String tag) {
        // menuId must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException.
        AppCore.recordEvent(tag, 10, Integer.parseInt(this.menuId), 0);
        MainMenuHelper.saveUpdateTime(this.activity, String.valueOf(this.menuId), System.currentTimeMillis());
    }

    @Override
    public void onGoodsUpdated(String tag, GoodsInfo goods) {
        // The page is ended before the goods are handed over, and the event is recorded last.
        this.callback.onPageEnd();
        this.callback.onGoodsClicked(goods);
        onChannelSelected(tag);
    }

    @Override
    public void onLoadStart() {
        // The page is started and ended at once.
        this.callback.onPageStart();
        this.callback.onPageEnd();
    }

    @Override
    public void onGoodsSelected(GoodsInfo goods) {
        this.callback.onGoodsClicked(goods);
    }

    @Override
    public void onLoadEnd() {
        this.callback.onPageEmpty();
    }
}
