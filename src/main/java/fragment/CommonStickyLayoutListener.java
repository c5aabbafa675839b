/*
 * On the first layout pass, records where the sticky root view starts, hands that to the sticky
 * view as its sticky height, and moves the loading overlay below the tip text and sort view by its
 * top margin.
 */
package fragment;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import common.CommonUtils;

class CommonStickyLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final CommonFragment commonFragment;

  CommonStickyLayoutListener(CommonFragment fragment) {
    commonFragment = fragment;
  }

  @Override
  public void onGlobalLayout() {
    commonFragment.totalCount = commonFragment.stickyRootView.getTop();
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) commonFragment.mFlLoading.getLayoutParams();
    layoutParams.setMargins(0,
        commonFragment.tipText.getHeight() + commonFragment.sortView.getHeight() + CommonUtils.dpToPx(commonFragment.activity, 25), 0, 0);

    commonFragment.mStickyView.setStickyHeight(commonFragment.totalCount);
    // Removing the listener keeps these values from being recomputed on later layout passes.
    commonFragment.stickyRootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
  }
}
