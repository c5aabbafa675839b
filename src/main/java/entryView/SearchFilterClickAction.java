/*
 * Relays debounced clicks from a bound search view to SearchActivity.onClick, which decides the
 * action. Repeated fast clicks are suppressed upstream.
 */
package entryView;

import android.view.View;

class SearchFilterClickAction extends butterknife.internal.DebouncingOnClickListener {
    final SearchActivity_ViewBinding binding;
    final SearchActivity activity;

    SearchFilterClickAction(SearchActivity_ViewBinding binding, SearchActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
