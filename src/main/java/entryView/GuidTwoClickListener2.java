/*
 * Debounced ButterKnife click binding for GuidTwoActivity. Each click the base class accepts
 * reaches the activity's onClick with the tapped view.
 */
package entryView;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuidTwoClickListener2 extends DebouncingOnClickListener {
    final GuidTwoActivity_ViewBinding binding;
    final GuidTwoActivity activity;

    GuidTwoClickListener2(GuidTwoActivity_ViewBinding binding, GuidTwoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
