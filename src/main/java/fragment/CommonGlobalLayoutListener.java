/*
 * Selects index 0 once the recycler view has been laid out, then unregisters itself so later
 * layout passes do not reset the selection.
 */
package fragment;

import android.view.ViewTreeObserver;

class CommonGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final CommonFragment commonFragment;

  CommonGlobalLayoutListener(CommonFragment fragment) {
    commonFragment = fragment;
  }

  @Override
  public void onGlobalLayout() {
    commonFragment.onIndexSelected(0);
    commonFragment.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
  }
}
