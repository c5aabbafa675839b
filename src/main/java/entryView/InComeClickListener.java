/*
 * Debounced ButterKnife click binding. The base class drops rapid repeat clicks, and doClick hands
 * the view to InComneActivity.onClick.
 */
package entryView;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InComeClickListener extends DebouncingOnClickListener {
    final InComneActivity_ViewBinding binding;
    final InComneActivity activity;

    InComeClickListener(InComneActivity_ViewBinding binding, InComneActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
