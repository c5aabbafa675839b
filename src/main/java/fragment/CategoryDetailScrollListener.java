/*
 * Scroll listener for CategoryDetailFragment's list. Both overrides only call the
 * RecyclerView.OnScrollListener defaults, so scrolling changes no fragment state.
 */
package fragment;

import android.support.v7.widget.RecyclerView;

class CategoryDetailScrollListener extends RecyclerView.OnScrollListener {
    final CategoryDetailFragment fragment;

    CategoryDetailScrollListener(CategoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
