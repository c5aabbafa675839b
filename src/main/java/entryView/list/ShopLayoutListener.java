/*
 * One-shot layout callback: after the next global layout it calls the shop activity's
 * reportExposure, then removes itself so later layouts don't report again.
 */
package entryView.list;

import android.view.ViewTreeObserver;

class ShopLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ShopListActivity activity;
    ShopLayoutListener(ShopListActivity shopListActivity) {
        this.activity=shopListActivity;
    }

    @Override
    public void onGlobalLayout() {
        activity.reportExposure();
        activity.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

    }
}
