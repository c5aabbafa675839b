/*
 * Receives the start and end of a goods load, the raw JSON together with its parsed GoodsInfo, and
 * a selected item.
 */
package app.callback;

import javaBean.GoodsInfo;

public interface GoodsCallback {
    void onLoadStart();

    void onGoodsUpdated(String jsonResult, GoodsInfo result);

    void onGoodsSelected(GoodsInfo entity);

    void onLoadEnd();
}
