/*
 * Each debounced click reaches doClick and is passed, with its view, to
 * CategryDetailActivity.onClick; the activity stays the one place that reacts to these clicks.
 */
package entryView;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CategoryDetailBindClickTwo extends DebouncingOnClickListener {
    final CategryDetailActivity_ViewBinding binding;
    final CategryDetailActivity target;

    CategoryDetailBindClickTwo(CategryDetailActivity_ViewBinding binding, CategryDetailActivity activity) {
        this.binding = binding;
        this.target = activity;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
