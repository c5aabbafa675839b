/*
 * Debounced ButterKnife click binding. The base class drops repeat taps until its posted re-enable
 * runs, and doClick passes the view to IdentityVerifyActivity.onClick.
 */
package entryView;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IdentityVerifyClickListener1 extends DebouncingOnClickListener {
    final IdentityVerifyActivity_ViewBinding binding;
    final IdentityVerifyActivity activity;

    IdentityVerifyClickListener1(IdentityVerifyActivity_ViewBinding binding, IdentityVerifyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
