/*
 * Drives two overlay views on the ad search list from scroll events. When the list is far enough
 * down, a back-to-top image shows while the list rests and a progress bar shows while it moves.
 * onScrolled keeps the bar's count in step with the last visible item and hides the bar again near
 * the top.
 */
package entryView;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import common.CommonUtils;

class AdSearchScrollListener extends RecyclerView.OnScrollListener {
    final AdSearchActivity activity;

    AdSearchScrollListener(AdSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Positions are zero-based, so this branch starts once the eleventh item is in view. Below
        // that, only onScrolled changes the bar.
        if (CommonUtils.getLastVisiblePosition(recyclerView) >= 10) {
            if (recyclerView.getScrollState() == 0) { //静止不动
                activity.topBackImage.setVisibility(View.VISIBLE);
                activity.percentProgressBar.setVisibility(View.INVISIBLE);
            } else { //滑动
                activity.percentProgressBar.setVisibility(View.VISIBLE);
                activity.topBackImage.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (null == activity.percentProgressBar)
            return;

        // Adding one turns the zero-based position into a count. For example, a last visible
        // position of 9 gives 10.
        int currentItemIndex = CommonUtils.getLastVisiblePosition(recyclerView) + 1;
        CommonUtils.log('i', "XG--->AdSearchActivity,onScrolled,slideCount="+currentItemIndex);

        // A count below 10 hides the bar. Counts above the bar's total are not passed on, so the
        // bar never shows more than its total.
        if (currentItemIndex < 10 && activity.percentProgressBar.isShown()) {
            activity.percentProgressBar.setVisibility(View.INVISIBLE);
        } else if (currentItemIndex >= 10 && currentItemIndex <= activity.percentProgressBar.getTotalCount()) {
            activity.percentProgressBar.setCurrentCount(currentItemIndex);
        }
    }
}
