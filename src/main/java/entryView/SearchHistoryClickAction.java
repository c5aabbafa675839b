/*
 * Sends debounced clicks from a bound search view on to SearchActivity.onClick. Quick repeated
 * taps are dropped by the base listener.
 */
package entryView;

import android.view.View;

class SearchHistoryClickAction extends butterknife.internal.DebouncingOnClickListener {
    final SearchActivity_ViewBinding binding;
    final SearchActivity activity;

    SearchHistoryClickAction(SearchActivity_ViewBinding binding, SearchActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
