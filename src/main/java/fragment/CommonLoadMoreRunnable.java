/*
 * Deferred step of the scroll listener's load-more, which calls onRetry on the fragment's
 * callback.
 */
package fragment;

class CommonLoadMoreRunnable implements Runnable {
  final CommonScrollListener scrollListener;

  CommonLoadMoreRunnable(CommonScrollListener scrollListener) {
    this.scrollListener = scrollListener;
  }

  @Override
  public void run() {
    scrollListener.commonFragment.callback.onRetry();
  }
}
