/*
 * Reports exposure on the special list each time scrolling comes to rest, so the items visible
 * after a scroll are counted.
 */
package entryView.list;

import android.support.v7.widget.RecyclerView;

import common.CommonUtils;

class SpecialListScrollListener extends RecyclerView.OnScrollListener {
    final SpecialListActivity activity;

    SpecialListScrollListener(SpecialListActivity specialListActivity) {
        this.activity = specialListActivity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // 0 is RecyclerView.SCROLL_STATE_IDLE, so dragging and settling report nothing.
        if (newState == 0) {
            CommonUtils.log('i', "滑动状态---" + newState);
            this.activity.reportExposure();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only the base behaviour runs per scroll step; exposure waits for the idle state.
        super.onScrolled(recyclerView, dx, dy);
    }
}
