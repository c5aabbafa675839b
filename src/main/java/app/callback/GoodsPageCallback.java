/*
 * Hooks for a goods page: a clicked item, an empty result, and the page start and end.
 */
package app.callback;

import javaBean.GoodsInfo;

public interface GoodsPageCallback {
    void onGoodsClicked(GoodsInfo entity);

    void onPageEmpty();

    void onPageStart();

    void onPageEnd();
}
