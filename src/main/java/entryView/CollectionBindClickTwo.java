/*
 * Each debounced click reaches doClick and is passed, with its view, to
 * CollectionActivity.onClick; the activity stays the one place that reacts to these clicks.
 */
package entryView;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CollectionBindClickTwo extends DebouncingOnClickListener {
    final CollectionActivity_ViewBinding binding;
    final CollectionActivity target;

    CollectionBindClickTwo(CollectionActivity_ViewBinding binding, CollectionActivity activity) {
        this.binding = binding;
        this.target = activity;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
