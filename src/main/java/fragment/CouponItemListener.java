/*
 * Coupon list index listener: each settled index is passed to host.onPositionChanged, but only
 * while recyclerView3 is non-null.
 */
package fragment;

import widget.XgRecyclerView;

/**
 *  Listener for coupon recyclerview view item.
 */
class CouponItemListener implements XgRecyclerView.OnIndexChangedListener
{
    final CouponFragment fragment;

    CouponItemListener(CouponFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onIndexChanged(int index)
    {
        if(fragment.recyclerView3!=null)
        {
            fragment.host.onPositionChanged(index);
        }
    }
}
