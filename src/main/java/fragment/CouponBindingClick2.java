/*
 * Butter Knife debounced click listener; each click that passes the debounce goes, with its view,
 * to CouponsFragment.onClick.
 */
package fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CouponBindingClick2 extends DebouncingOnClickListener {
    final CouponsFragment_ViewBinding binding;
    final CouponsFragment fragment;

    CouponBindingClick2(CouponsFragment_ViewBinding binding, CouponsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {
        fragment.onClick(p0);
    }
}
