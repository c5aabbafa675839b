/*
 * CategoryFragments_ViewBinding attaches this click listener to a view. The butterknife debouncing
 * base filters rapid repeat clicks, and each accepted click is forwarded to
 * CategoryFragments.onClick with its view.
 */
package fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CategoriesBindingClick3 extends DebouncingOnClickListener {
    final CategoryFragments target;
    final CategoryFragments_ViewBinding binding;

    CategoriesBindingClick3(CategoryFragments_ViewBinding binding, CategoryFragments target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
