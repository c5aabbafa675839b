/*
 * Finds which adapter positions of a RecyclerView are on screen by testing each laid-out child's
 * decorated bounds against the padded viewport. The layout manager is read once, when the helper
 * is built. Both find methods scan through findVisibleChild, forward or backward, and accept
 * partially visible children. They map the child they find to its adapter position, or return -1
 * when none is found.
 */
package widget.pulltoload;

import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PositionHelper {
    final RecyclerView recyclerView;
    final RecyclerView.LayoutManager layoutManager;

    PositionHelper(RecyclerView rv) {
        recyclerView = rv;
        layoutManager = recyclerView.getLayoutManager();
    }

    /**
     * Fails fast on a null view. The constructor is package-private, so outside callers go through
     * here.
     */
    public static PositionHelper create(RecyclerView rv) {
        if (rv == null) throw new NullPointerException("Recycler View is null");
        return new PositionHelper(rv);
    }

    public int getItemCount() {
        return this.layoutManager == null ? 0 : this.layoutManager.getItemCount();
    }

    public int findFirstVisibleItemPosition() {
        // Scans indices 0 up to childCount. With no children the loop never runs and -1 is
        // returned.
        final View child = findVisibleChild(0, this.layoutManager.getChildCount(), false, true);
        return child == null ? -1 : recyclerView.getChildAdapterPosition(child);
    }

    public int findLastVisibleItemPosition() {
        // The scan starts at the last child and runs down to index 0, because -1 is the exclusive
        // stop.
        final View child = findVisibleChild(
                this.layoutManager.getChildCount() - 1, -1, false, true);
        return child != null ? recyclerView.getChildAdapterPosition(child) : -1;
    }

    /**
     * Walks the children from fromIndex towards toIndex and returns the first one
     * inside the visible bounds, or a partially visible one as fallback.
     */
    public View findVisibleChild(int fromIndex, int toIndex,
                                 boolean acceptOnlyFullVisible, boolean acceptPartiallyVisible) {
        final OrientationHelper orientationHelper;
        if (layoutManager.canScrollVertically()) {
            orientationHelper = OrientationHelper.createVerticalHelper(layoutManager);
        } else {
            orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        final int start = orientationHelper.getStartAfterPadding();
        final int end = orientationHelper.getEndAfterPadding();
        // The step follows the sign of toIndex minus fromIndex, and the loop stops when i equals
        // toIndex, so toIndex is exclusive in either direction.
        final int next = toIndex > fromIndex ? 1 : -1;
        View partiallyVisible = null;
        for (int i = fromIndex; i != toIndex; i += next) {
            final View child = this.layoutManager.getChildAt(i);
            final int childStart = orientationHelper.getDecoratedStart(child);
            final int childEnd = orientationHelper.getDecoratedEnd(child);
            // With start 0 and end 1000, a child spanning 950 to 1100 overlaps and counts, while
            // one spanning 1000 to 1100 does not.
            if (childStart < end && childEnd > start) {
                if (!acceptOnlyFullVisible) {
                    return child;
                } else if (childStart >= start && childEnd <= end) {
                    return child;
                } else if (acceptPartiallyVisible && partiallyVisible == null) {
                    partiallyVisible = child;
                }
            }
        }
        return partiallyVisible;
    }

}
