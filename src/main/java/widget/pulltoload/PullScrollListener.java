/*
 * Drives three behaviours of the owning PullToLoadView from RecyclerView scroll events: showing or
 * hiding the sticky view, tracking scroll direction, and requesting more items near the end.
 * Direction state lives on the owner. stickyShown keeps the sticky view from being toggled again
 * on every scroll event. Each scroll-state change clears the direction, so the next onScrolled
 * only records a baseline first position.
 */
package widget.pulltoload;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import common.CommonUtils;

class PullScrollListener extends RecyclerView.OnScrollListener {
    final PullToLoadView owner;
    public boolean stickyShown = false;

    PullScrollListener(PullToLoadView pull) {
        owner = pull;
    }

    @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        owner.scrollDirection = null;
        owner.updateTopImage(newState);
    }

    @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int scrollY = owner.getScrolledYDistance();
        CommonUtils.log('e', "onScrolled == scrollY" + scrollY);
        // With stickyHeight 300, the sticky view appears once scrollY passes 300 and hides again
        // below 300. At exactly 300 nothing changes, and a height of 0 never shows it.
        if (scrollY > owner.stickyHeight && owner.stickyHeight > 0 && !stickyShown) {
            owner.stickyRootView.setVisibility(View.VISIBLE);
            stickyShown = true;
            CommonUtils.log('e', "onScrolled == VISIBLE");
        } else if (scrollY < owner.stickyHeight && stickyShown) {
            owner.stickyRootView.setVisibility(View.GONE);
            stickyShown = false;
            CommonUtils.log('e', "onScrolled == GONE");
        }
        if (owner.scrollDirection == null) {
            owner.scrollDirection = ScrollDirection.SAME;
            owner.previousFirstPosition = owner.positionHelper.findFirstVisibleItemPosition();
        } else {
            final int currentFirstVisible = owner.positionHelper.findFirstVisibleItemPosition();
            // UP means the first visible position grew, that is, the list moved toward later
            // items.
            if (currentFirstVisible > owner.previousFirstPosition) {
                owner.scrollDirection = ScrollDirection.UP;
            } else if (currentFirstVisible < owner.previousFirstPosition) {
                owner.scrollDirection = ScrollDirection.DOWN;
            } else {
                owner.scrollDirection = ScrollDirection.SAME;
            }
            owner.previousFirstPosition = currentFirstVisible;
        }
        // Loading is requested only when it is enabled, the list is moving toward later items, a
        // callback is bound, and that callback is neither loading nor finished.
        if (!(owner.canLoadMore && owner.scrollDirection == ScrollDirection.UP)) return;
        if (owner.pullCallback == null) return;
        if (owner.pullCallback.isLoading() || owner.pullCallback.hasLoadedAllItems())
            return;
        final int count = owner.positionHelper.getItemCount();
        final int firstVisibleItem = owner.positionHelper.findFirstVisibleItemPosition();
        final int visibleItemCount = Math.abs(owner.positionHelper.findLastVisibleItemPosition() - firstVisibleItem)
                - 1;
        // With count 20 and offset 2 the threshold is 17. First 13 and last 18 give
        // visibleItemCount 4, and 13 + 4 = 17 triggers loading. First 12 and last 17 give 16, so
        // the method returns.
        if (firstVisibleItem + visibleItemCount < count - 1 - owner.loadMoreOffset) return;
        if (owner.pullCallback != null) {
            // The footer is turned on before onLoadMore runs, with false and empty text where
            // setCompletedText passes true and its message.
            owner.adapter.setHasFooter(true);
            owner.adapter.setFooter(false, "");
            owner.pullCallback.onLoadMore();
        }
    }
}
