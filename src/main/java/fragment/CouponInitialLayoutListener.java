package fragment;

import android.view.ViewTreeObserver;

/**
 *  OnGlobalLayoutListener that selects the first index once the layout is done.
 */
class CouponInitialLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final CouponsFragment fragment;

    CouponInitialLayoutListener(CouponsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout()
    {
        fragment.onIndexSelected(0);

        // Removed after the first pass, so index 0 is selected once and not on every later layout.
        fragment.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
