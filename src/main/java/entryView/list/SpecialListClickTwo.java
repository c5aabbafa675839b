/*
 * Forwards a debounced click to SpecialListActivity.onClick with the tapped view.
 * DebouncingOnClickListener ignores further clicks until it re-enables itself on the main thread,
 * so rapid taps run doClick once.
 */
package entryView.list;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SpecialListClickTwo extends DebouncingOnClickListener {
    final SpecialListActivity_ViewBinding binding;
    final SpecialListActivity activity;

    SpecialListClickTwo(SpecialListActivity_ViewBinding specialListActivity_ViewBinding, SpecialListActivity specialListActivity) {
        this.binding = specialListActivity_ViewBinding;
        this.activity = specialListActivity;
    }

    @Override
    public void doClick(View view) {
        // Passing the view lets onClick tell which bound view was tapped.
        this.activity.onClick(view);
    }
}
