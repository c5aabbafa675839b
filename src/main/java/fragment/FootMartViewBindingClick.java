/*
 * Debounced Butter Knife click listener; each click that survives the debounce goes, with its
 * view, to FootMartFragment.onClick.
 */
package fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FootMartViewBindingClick extends DebouncingOnClickListener {
    final FootMartFragment_ViewBinding binding;
    final FootMartFragment fragment;

    FootMartViewBindingClick(FootMartFragment_ViewBinding binding, FootMartFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {
        fragment.onClick(p0);
    }
}
