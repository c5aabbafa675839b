/*
 * Debounced Butter Knife click listener that passes each accepted click and its view to
 * FootMarksFragment.onClick; no other work happens here.
 */
package fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FootMarksViewBindingClick extends DebouncingOnClickListener {
    final FootMarksFragment_ViewBinding binding;
    final FootMarksFragment fragment;

    FootMarksViewBindingClick(FootMarksFragment_ViewBinding binding, FootMarksFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {
        fragment.onClick(p0);
    }
}
