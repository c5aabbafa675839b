/*
 * Reports exposure on the special list once, after its first global layout, when the item views
 * exist.
 */
package entryView.list;

import android.view.ViewTreeObserver;

class SpecialListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SpecialListActivity activity;

    SpecialListLayoutListener(SpecialListActivity specialListActivity) {
        this.activity = specialListActivity;
    }

    @Override
    public void onGlobalLayout() {
        this.activity.reportExposure();
        // Removing itself keeps later layouts from reporting exposure again.
        this.activity.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
