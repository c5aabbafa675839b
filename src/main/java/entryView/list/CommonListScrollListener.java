/*
 * Reports exposure of the visible list items each time the RecyclerView comes to rest, so rows
 * passed during a drag or fling are not counted. Dragging and settling states do nothing, and the
 * onScrolled override adds nothing to the base behaviour.
 */
package entryView.list;

import android.support.v7.widget.RecyclerView;

import common.CommonUtils;

//滚动停止时上报曝光
class CommonListScrollListener extends  RecyclerView.OnScrollListener {
    final CommonListActivity activity;
    CommonListScrollListener(CommonListActivity commonListActivity) {
        this.activity = commonListActivity;

    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        //        滚动停止时，上报曝光
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The log runs only for the idle state, so newState here is always SCROLL_STATE_IDLE.
            CommonUtils.log('i', "滑动状态---" + newState);
            activity.reportVisibleExposure();
        }

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }


}
