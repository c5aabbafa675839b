/*
 * Debounced ButterKnife click binding. The base class drops clicks until a runnable it posted on
 * the first click re-enables them, and doClick passes the view to GuidOneActivity.onClick.
 */
package entryView;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuidOneClickListener1 extends DebouncingOnClickListener {
    final GuidOneActivity_ViewBinding binding;
    final GuidOneActivity activity;

    GuidOneClickListener1(GuidOneActivity_ViewBinding binding, GuidOneActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
