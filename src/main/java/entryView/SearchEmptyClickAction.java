/*
 * Hands debounced clicks from a bound search view to SearchActivity.onClick for dispatch by view.
 * The base listener drops quick repeat clicks.
 */
package entryView;

import android.view.View;

class SearchEmptyClickAction extends butterknife.internal.DebouncingOnClickListener {
    final SearchActivity_ViewBinding binding;
    final SearchActivity activity;

    SearchEmptyClickAction(SearchActivity_ViewBinding binding, SearchActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
