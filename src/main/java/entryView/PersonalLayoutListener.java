/*
 * Runs after layout to record the header's measured height in headHeight and attach the activity
 * as the inner scroll view's scroll listener.
 */
package entryView;

import android.view.ViewTreeObserver;

import widget.PullToZoomScrollViewEx;

class PersonalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final PersonalActivity activity;

  PersonalLayoutListener(PersonalActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGlobalLayout() {
    // Unregistering first stops later layout passes from repeating this; before layout the header
    // height would still be zero.
    activity.loginInfoLayout.getViewTreeObserver()
        .removeGlobalOnLayoutListener(this);
    activity.headHeight = activity.headerView.getHeight();
    ((PullToZoomScrollViewEx.InnerScrollView) activity.scrollView.getScrollView())
        .setScrollViewListener(activity);
  }
}
