/*
 * One-shot layout callback: after the next global layout it reports the activity's visible
 * exposure, then unregisters itself so later layouts don't report again.
 */
package entryView.list;

import android.view.ViewTreeObserver;

class CommonLayoutListener  implements ViewTreeObserver.OnGlobalLayoutListener{
    final CommonListActivity activity;

    CommonLayoutListener(CommonListActivity commonListActivity) {
        this.activity=commonListActivity;
    }

    @Override
    public void onGlobalLayout() {

        activity.reportVisibleExposure();

        activity.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
