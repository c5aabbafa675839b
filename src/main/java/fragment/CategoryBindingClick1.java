/*
 * CategoryFragment_ViewBinding attaches this click listener to a view. The butterknife
 * DebouncingOnClickListener base ignores rapid repeat clicks and calls doClick, which hands the
 * view to CategoryFragment.onClick.
 */
package fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CategoryBindingClick1 extends DebouncingOnClickListener {
    final CategoryFragment target;
    final CategoryFragment_ViewBinding binding;

    CategoryBindingClick1(CategoryFragment_ViewBinding binding, CategoryFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
