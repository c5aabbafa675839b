/*
 * Each click that DebouncingOnClickListener lets through reaches doClick, which hands the clicked
 * view straight to CollectionActivity.onClick so the activity can tell which control was pressed.
 */
package entryView;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CollectionBindClickOne extends DebouncingOnClickListener {
    final CollectionActivity_ViewBinding binding;
    final CollectionActivity target;

    CollectionBindClickOne(CollectionActivity_ViewBinding binding, CollectionActivity activity) {
        this.binding = binding;
        this.target = activity;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
