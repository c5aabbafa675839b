/*
 * Runs 1000 ms after a coupon bottom load; clearing loadingMore lets CouponScrollListener call
 * onRetry again.
 */
package fragment;

/**
 *  Reset scroll flag.
 */
class ScrollFlagResetTask implements Runnable
{
    final CouponScrollListener scrollListener;

    ScrollFlagResetTask(CouponScrollListener scrollListener)
    {
        this.scrollListener = scrollListener;
    }

    @Override
    public void run()
    {
        scrollListener.loadingMore=false;
    }
}
