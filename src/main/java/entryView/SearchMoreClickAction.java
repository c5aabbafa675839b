package entryView;

import android.view.View;

/**
 * Forwards debounced clicks from a bound search view to SearchActivity.onClick. The base listener
 * drops rapid repeat clicks.
 */
class SearchMoreClickAction extends butterknife.internal.DebouncingOnClickListener {
    final SearchActivity_ViewBinding binding;
    final SearchActivity activity;

    SearchMoreClickAction(SearchActivity_ViewBinding binding, SearchActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
