/*
 * Debounced Butter Knife listener that forwards each accepted click, with its view, to
 * HomeFragment.onClick.
 */
package fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeViewBindingClick extends DebouncingOnClickListener {
    final HomeFragment_ViewBinding binding;
    final HomeFragment fragment;

    HomeViewBindingClick(HomeFragment_ViewBinding binding, HomeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {
        fragment.onClick(p0);
    }
}
