/*
 * Caller queries loading and completion state, requests more and reports footer taps.
 */
package widget.pulltoload;

/**
 * Load-more callback of PullToLoadView.
 */
public interface CouponNavigator {
    boolean isLoading();

    boolean hasLoadedAllItems();

    void onLoadMore();

    void onFooterClick();
}
