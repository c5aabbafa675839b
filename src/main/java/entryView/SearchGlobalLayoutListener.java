/*
 * Runs refreshVisibleItems once, after the results list has laid out.
 */
package entryView;

import android.view.ViewTreeObserver;

class SearchGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SearchActivity activity;

    SearchGlobalLayoutListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.refreshVisibleItems();

        // Removing itself makes this a one-shot listener. If it stayed registered, it would
        // refresh again on every later layout pass.
        activity.mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
