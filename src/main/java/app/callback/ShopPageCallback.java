/*
 * Page hooks for shops: a loaded list, an empty result, and the page start and end.
 */
package app.callback;

import java.util.List;

import javaBean.ShopInfo;

public interface ShopPageCallback {
    void onShopPageLoaded(List<ShopInfo> result);

    void onPageEmpty();

    void onPageStart();

    void onPageEnd();
}
