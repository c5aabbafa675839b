// Stands in for BaseRecyclerViewAdapterHelper's LoadMoreView: the load-more row's layout and its loading/fail/end states.
package com.chad.library.adapter.base.loadmore;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int loadMoreStatus = STATUS_DEFAULT;
    private boolean loadEndGone = false;

    public void setLoadMoreStatus(int status) {
        this.loadMoreStatus = status;
    }

    public final void setLoadMoreEndGone(boolean gone) {
        this.loadEndGone = gone;
    }

    /** Shows the child of the current state and hides the others. */
    public void convert(BaseViewHolder holder) {
        holder.getView(getLoadingViewId()).setVisibility(loadMoreStatus == STATUS_LOADING ? android.view.View.VISIBLE : android.view.View.GONE);
        holder.getView(getLoadFailViewId()).setVisibility(loadMoreStatus == STATUS_FAIL ? android.view.View.VISIBLE : android.view.View.GONE);
        holder.getView(getLoadEndViewId()).setVisibility(loadMoreStatus == STATUS_END && !loadEndGone ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();
}
