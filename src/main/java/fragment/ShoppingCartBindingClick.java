/*
 * ShoppingCartFragment_ViewBinding attaches this click listener to a view. The butterknife
 * DebouncingOnClickListener base filters rapid repeat clicks and passes each accepted one to
 * ShoppingCartFragment.onClick.
 */
package fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShoppingCartBindingClick extends DebouncingOnClickListener {
    final ShoppingCartFragment target;
    final ShoppingCartFragment_ViewBinding binding;

    ShoppingCartBindingClick(ShoppingCartFragment_ViewBinding binding, ShoppingCartFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
