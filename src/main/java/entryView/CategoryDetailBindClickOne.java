/*
 * Each click that DebouncingOnClickListener lets through reaches doClick, which hands the clicked
 * view straight to CategryDetailActivity.onClick so the activity can tell which control was
 * pressed.
 */
package entryView;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CategoryDetailBindClickOne extends DebouncingOnClickListener {
    final CategryDetailActivity_ViewBinding binding;
    final CategryDetailActivity target;

    CategoryDetailBindClickOne(CategryDetailActivity_ViewBinding binding, CategryDetailActivity activity) {
        this.binding = binding;
        this.target = activity;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
