/*
 * Each debounced click reaches doClick and is passed, with its view, to
 * ChageBindMobileActivity.onClick; the activity stays the one place that reacts to these clicks.
 */
package entryView;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeMobileBindClickTwo extends DebouncingOnClickListener {
    final ChageBindMobileActivity_ViewBinding binding;
    final ChageBindMobileActivity target;

    ChangeMobileBindClickTwo(ChageBindMobileActivity_ViewBinding binding, ChageBindMobileActivity activity) {
        this.binding = binding;
        this.target = activity;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
