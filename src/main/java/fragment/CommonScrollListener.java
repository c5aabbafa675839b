/*
 * Starts loading the next page when the user scrolls down to the bottom of the list, with the
 * application-wide active flag guarding against repeated triggers.
 */
package fragment;

import android.support.v7.widget.RecyclerView;

import common.CommonUtils;

import manage.NineApplication;

class CommonScrollListener extends RecyclerView.OnScrollListener {
    final CommonFragment commonFragment;

    CommonScrollListener(CommonFragment fragment) {
        commonFragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        CommonUtils.log('e', "onScroll"
                + "  isButton" + commonFragment.isScrolledToBottom(recyclerView)
                + "curPage =" + commonFragment.currentPage
                + "allPage=" + commonFragment.startPage
                + "isLoading =" + commonFragment.refreshing
                + "hasScroll" + NineApplication.getInstance().isActive()
                + "isLoading =" + commonFragment.refreshing);
        // All five conditions must hold, e.g. bottom reached, flag active, currentPage 2 with
        // startPage 1, not refreshing and dy 5; a dy of 0 or less never triggers.
        if (commonFragment.isScrolledToBottom(recyclerView) && NineApplication.getInstance().isActive() && commonFragment.currentPage >= commonFragment.startPage
                && !commonFragment.refreshing && dy > 0) {
            // Clearing the flag before posting keeps later scroll events from queuing more retries
            // until it is set true again; the retry runs 3000 ms later.
            NineApplication.getInstance().setActive(false);
            commonFragment.handler.postDelayed(new CommonLoadMoreRunnable(this), 3000L);

        }
    }
}
