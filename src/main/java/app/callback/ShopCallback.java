/*
 * Receives the start and end of a shop load, the raw JSON together with its parsed shop list, and
 * a loaded list.
 */
package app.callback;

import java.util.List;

import javaBean.ShopInfo;

public interface ShopCallback {
    void onLoadStart();

    void onShopsUpdated(String jsonResult, List<ShopInfo> result);

    void onShopsLoaded(List<ShopInfo> result);

    void onLoadEnd();
}
