/*
 * Debounced ButterKnife click binding. The base class drops rapid repeat taps, and doClick
 * forwards the view to MyIntegralActivity.onClick.
 */
package entryView;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyIntegralClickListener1 extends DebouncingOnClickListener {
    final MyIntegralActivity_ViewBinding binding;
    final MyIntegralActivity activity;

    MyIntegralClickListener1(MyIntegralActivity_ViewBinding binding, MyIntegralActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
