/*
 * Lays out a grid with the given span count, catching any IndexOutOfBoundsException thrown during
 * layout and printing its trace.
 */
package widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * GridLayoutManager that survives the adapter changing under a pending layout, like
 * XgLinearLayoutManager.
 */
public class XgGridLayoutManager extends GridLayoutManager {

    public XgGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // The exception is not rethrown, so the app keeps running and a later layout pass lays
            // the grid out again.
            e.printStackTrace();
        }
    }
}
