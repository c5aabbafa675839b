package entryView;

import android.view.View;

/**
 * Forwards debounced clicks on a bound search view to SearchActivity.onClick. Rapid repeat clicks
 * are filtered by the base listener.
 */
class SearchSortClickAction extends butterknife.internal.DebouncingOnClickListener {
    final SearchActivity_ViewBinding binding;
    final SearchActivity activity;

    SearchSortClickAction(SearchActivity_ViewBinding binding, SearchActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
