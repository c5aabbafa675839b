/*
 * Group list scroll listener. When scrolling stops at the list end it calls listener.onRetry,
 * gated by loadingMore and reopened 1000 ms later by GroupScrollResetTask. On each scroll it
 * passes the last visible position and preloadCount to listener.onSizeChanged.
 */
package fragment;

import android.support.v7.widget.RecyclerView;

import common.CommonUtils;

class GroupScrollListener extends RecyclerView.OnScrollListener
{
    final GroupFragment fragment;
    /**
     * Passed with every scroll to onSizeChanged as the preload distance.
     */
    private final int preloadCount=5;
    /**
     * Set when a bottom load fires. GroupScrollResetTask clears it after 1000 ms, so only one
     * onRetry is sent per idle burst.
     */
    boolean loadingMore;

    GroupScrollListener(GroupFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState)
    {
        super.onScrollStateChanged(recyclerView, newState);

        final int first=CommonUtils.getFirstVisiblePosition(recyclerView);
        final int last=CommonUtils.getLastVisiblePosition(recyclerView);

        if(last>=3)
        {
            recyclerView.getScrollState();
        }

        if(newState==RecyclerView.SCROLL_STATE_IDLE)
        {
            // lastPosition comes from the fragment's LinearLayoutManager, while first comes from
            // CommonUtils and is only logged.
            final int lastPosition=fragment.getLinearLayoutManager().findLastVisibleItemPosition();
            int totalCount=fragment.adapter.getItemCount();

            CommonUtils.log('i',"XG--->OnScrollListener,last position="+
                    lastPosition+
                    "first position="+
                    first+
                    ",totalCount="+
                    totalCount);

            // For example, with 30 adapter items a last position of 30 or 31 fires onRetry and 29
            // does not; an empty adapter never fires.
            if((totalCount>0)&&((lastPosition==totalCount+1)||(lastPosition==totalCount)))
            {
                if(!loadingMore)
                {
                    loadingMore=true;
                    fragment.listener.onRetry();
                    // Posted on recyclerView4, so the reset runs on the UI thread after the delay.
                    fragment.recyclerView4.postDelayed(new GroupScrollResetTask(this),1000);
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        super.onScrolled(recyclerView, dx, dy);

        final int lastVisiblePosition=CommonUtils.getLastVisiblePosition(recyclerView);
        CommonUtils.log('i',"XG--->GroupFragment,onScrolled,lastPos="+
                lastVisiblePosition);

        // onSizeChanged is skipped until the adapter exists.
        if(fragment.adapter!=null)
        {
            fragment.listener.onSizeChanged(lastVisiblePosition,preloadCount);
        }
    }
}
