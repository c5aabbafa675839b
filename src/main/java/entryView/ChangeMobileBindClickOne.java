/*
 * Each click that DebouncingOnClickListener lets through reaches doClick, which hands the clicked
 * view straight to ChageBindMobileActivity.onClick so the activity can tell which control was
 * pressed.
 */
package entryView;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeMobileBindClickOne extends DebouncingOnClickListener {
    final ChageBindMobileActivity_ViewBinding binding;
    final ChageBindMobileActivity target;

    ChangeMobileBindClickOne(ChageBindMobileActivity_ViewBinding binding, ChageBindMobileActivity activity) {
        this.binding = binding;
        this.target = activity;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
