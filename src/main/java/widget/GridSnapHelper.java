/*
 * findSnapView picks the laid-out child whose decorated start is nearest the start padding, and
 * calculateDistanceToFinalSnap returns the horizontal scroll that brings it there.
 * findTargetSnapPosition turns the fling direction into a target one page away. The
 * OrientationHelper is cached and recreated only when the layout manager changes, and only
 * horizontal movement is handled.
 */
package widget;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;

/**
 * Page snapping for a horizontal grid: a fling or drag ends with a column at the start edge, and a
 * fling moves by one screenful of columns.
 */
public class GridSnapHelper extends SnapHelper {
    private OrientationHelper helper;

    private OrientationHelper getHelper(RecyclerView.LayoutManager layoutManager) {
        if (helper == null || helper.getLayoutManager() != layoutManager) {
            helper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return helper;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        OrientationHelper h = getHelper(layoutManager);
        // A positive x distance scrolls forward: a view starting 40px after the padding edge needs
        // 40px more. The y distance is always 0.
        return new int[]{h.getDecoratedStart(targetView) - h.getStartAfterPadding(), 0};
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        OrientationHelper h = getHelper(layoutManager);
        View closest = null;
        int distance = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            // The absolute value lets a child partly scrolled past the edge win. On a tie, the
            // earlier child is kept.
            int d = Math.abs(h.getDecoratedStart(child) - h.getStartAfterPadding());
            if (d < distance) {
                distance = d;
                closest = child;
            }
        }
        return closest;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // Other layout managers, or an empty one, get NO_POSITION, meaning this helper gives no
        // snap target.
        if (!(layoutManager instanceof GridLayoutManager) || layoutManager.getChildCount() == 0) {
            return RecyclerView.NO_POSITION;
        }
        View snap = findSnapView(layoutManager);
        if (snap == null) return RecyclerView.NO_POSITION;
        OrientationHelper h = getHelper(layoutManager);
        int rows = ((GridLayoutManager) layoutManager).getSpanCount();
        // The snap view's width stands in for every column, and the minimum of 1 avoids dividing
        // by zero.
        int columnWidth = Math.max(1, h.getDecoratedMeasurement(snap));
        // One page is as many items as fill the visible columns.
        int page = Math.max(1, h.getTotalSpace() / columnWidth) * rows;
        int position = layoutManager.getPosition(snap);
        // Only the sign of velocityX matters, not its size.
        int target = velocityX > 0 ? position + page : velocityX < 0 ? position - page : position;
        // Rounding down to a multiple of rows moves the target to the first position of its
        // column, and the clamp keeps it within 0..itemCount-1. Example: 2 rows, 360px of space
        // and 90px columns give a page of 8, so a forward fling from position 6 targets 14, and a
        // raw 15 would round down to 14.
        return Math.max(0, Math.min(layoutManager.getItemCount() - 1, target - target % rows));
    }
}
