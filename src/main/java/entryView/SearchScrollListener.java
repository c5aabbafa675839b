/*
 * Manages the search result list's back-to-top icon and progress text bar during scrolling. The
 * listener also refreshes visible items each time scrolling stops. The icon shows at rest and the
 * bar shows while moving, but only past the seventh item. Above that point both are hidden.
 * onScrolled keeps the bar's count tied to the last visible item.
 */
package entryView;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import common.CommonUtils;

class SearchScrollListener extends RecyclerView.OnScrollListener {
    final SearchActivity activity;

    SearchScrollListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // Both views must be bound. Before that, the state change is ignored, including the
        // refresh below.
        if (null == activity.mIvtop || null == activity.mProgressTextBar)
            return;

        // Positions are zero-based, so 6 means the seventh item is visible.
        if (CommonUtils.getLastVisiblePosition(recyclerView) >= 6) {
            if (recyclerView.getScrollState() == 0) { //静止不动
                activity.mIvtop.setVisibility(View.VISIBLE);
                activity.mProgressTextBar.setVisibility(View.INVISIBLE);
            } else { //滑动
                activity.mIvtop.setVisibility(View.INVISIBLE);
                activity.mProgressTextBar.setVisibility(View.VISIBLE);
            }
        } else {
            activity.mIvtop.setVisibility(View.INVISIBLE);
            activity.mProgressTextBar.setVisibility(View.INVISIBLE);
        }

        // 0 is RecyclerView.SCROLL_STATE_IDLE, so visible items are refreshed only once scrolling
        // has fully stopped.
        if (newState == 0) { //停止滑动
            CommonUtils.log('i', "滑动状态---" + newState);

            activity.refreshVisibleItems();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // The position plus one gives a count. For example, last position 5 gives 6, the first
        // value passed on. Values above the bar's total are skipped.
        int currentItemIndex = CommonUtils.getLastVisiblePosition(recyclerView) + 1;
        if (null != activity.resultAdapter && null != activity.mProgressTextBar && currentItemIndex >= 6) {
            if (activity.mProgressTextBar.getTotalCount() >= currentItemIndex) {
                activity.mProgressTextBar.setCurrentCount(currentItemIndex);
            }
        }
    }
}
