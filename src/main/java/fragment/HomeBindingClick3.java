/*
 * HomeFragment_ViewBinding attaches this click listener to a view. The butterknife debouncing base
 * filters rapid repeat clicks and forwards each accepted one to HomeFragment.onClick.
 */
package fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeBindingClick3 extends DebouncingOnClickListener {
    final HomeFragment target;
    final HomeFragment_ViewBinding binding;

    HomeBindingClick3(HomeFragment_ViewBinding binding, HomeFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
