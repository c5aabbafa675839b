/*
 * Logs the first visible item position of RecommondFragment's grid, read from gridLayoutManager,
 * under the MyPagerSnapHelper tag on each scroll-state change and scroll step. No state is
 * changed.
 */
package fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

class RecommendScrollListener extends RecyclerView.OnScrollListener {
    final RecommondFragment fragment;

    RecommendScrollListener(RecommondFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // mRecyclerView's layout manager must be a GridLayoutManager, otherwise the cast on the
        // next line throws ClassCastException.
        super.onScrollStateChanged(recyclerView, newState);
        ((GridLayoutManager) this.fragment.mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        Log.i("MyPagerSnapHelper", "page--onScrollStateChanged" + this.fragment.gridLayoutManager.findFirstVisibleItemPosition());
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        Log.i("MyPagerSnapHelper", "page--onScrolled" + this.fragment.gridLayoutManager.findFirstVisibleItemPosition());
    }
}
