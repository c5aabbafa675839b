/*
 * Connects a ShopListLoader to a ShopPageCallback for one menu. loadData and refresh start
 * loading, and the loader answers through the ShopCallback methods, which become page start, end,
 * empty and shop-list events. When shops are updated, the presenter also records an event and
 * stores the current time as the menu's update time through MainMenuHelper.
 */
package app.presenter;

import android.app.Activity;

import java.util.List;

import app.callback.ShopCallback;
import app.callback.ShopPageCallback;
import common.MainMenuHelper;
import javaBean.MainMenuDetail;
import javaBean.ShopInfo;
import app.listing.ShopListLoader;
import manage.AppCore;

public class CouponPresenter extends BasePresenter2 implements ShopCallback {
    private Activity activity;
    private ShopPageCallback callback;
    private MainMenuDetail menuDetail;
    private String menuId;

    public CouponPresenter(Activity context, MainMenuDetail main, ShopPageCallback callback) {
        this.activity = context;
        this.menuId = main.menuId;
        this.callback = callback;
        this.menuDetail = main;
        // loader is inherited from BasePresenter2; the casts in loadData and refresh rely on it
        // being this ShopListLoader.
        this.loader = new ShopListLoader(context, this);
    }

    public void loadData() {
        ((ShopListLoader) this.loader).loadShops(this.menuId);
    }

    public void refresh() {
        ((ShopListLoader) this.loader).requestShopList(this.menuDetail);
    }

    public void onShopSelected(String tag) {
        // menuId must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException.
        AppCore.recordEvent(tag, 10, Integer.parseInt(this.menuId), 0);
        MainMenuHelper.saveUpdateTime(this.activity, String.valueOf(this.menuId), System.currentTimeMillis());
    }

    @Override
    public void onShopsUpdated(String tag, List<ShopInfo> shops) {
        this.callback.onPageEnd();
        // The page is ended before the shops are handed over, and onShopSelected then records the
        // event under the given tag.
        this.callback.onShopPageLoaded(shops);
        onShopSelected(tag);
    }

    @Override
    public void onLoadStart() {
        // The page is started and ended at once.
        this.callback.onPageStart();
        this.callback.onPageEnd();
    }

    @Override
    public void onShopsLoaded(List<ShopInfo> shops) {
        this.callback.onShopPageLoaded(shops);
    }

    @Override
    public void onLoadEnd() {
        this.callback.onPageEmpty();
    }
}
