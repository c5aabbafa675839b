/*
 * One-shot layout listener that runs once views are measured and stores stickyRootView's top in
 * rowCount. It sets mFlLoading's top margin to the tip text height plus the header sort view
 * height plus 25 dp, and passes rowCount to mStickyView as its sticky height.
 */
package fragment;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import common.CommonUtils;

class CouponLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final CouponsFragment fragment;

    CouponLayoutListener(CouponsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout()
    {
        fragment.rowCount=fragment.stickyRootView.getTop();
        RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams)fragment.mFlLoading.getLayoutParams();
        layoutParams.setMargins(0,fragment.tipTextView.getHeight()+fragment.headerSortView.getHeight()+CommonUtils.dpToPx(fragment.activity,25),0,0);
        fragment.mStickyView.setStickyHeight(fragment.rowCount);

        // Removed after the first pass, so later layouts leave rowCount and the margin alone.
        fragment.stickyRootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
