/*
 * Forwards debounced clicks on a bound search view to SearchActivity.onClick, which picks the
 * action by view. Rapid repeats are filtered by the base listener.
 */
package entryView;

import android.view.View;

class SearchClearClickAction extends butterknife.internal.DebouncingOnClickListener {
    final SearchActivity_ViewBinding binding;
    final SearchActivity activity;

    SearchClearClickAction(SearchActivity_ViewBinding binding, SearchActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
