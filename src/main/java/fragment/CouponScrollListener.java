/*
 * Coupon list scroll listener that drives the fragment's host. State changes call host.onShow or
 * host.onHide, an idle stop at the list end calls host.onRetry, and every scroll reports the last
 * visible position to host.onSizeChanged. ScrollFlagResetTask, posted on recyclerView3, reopens
 * the retry gate.
 */
package fragment;

import android.support.v7.widget.RecyclerView;

import common.CommonUtils;

/**
 *  ScrollListener for coupon.
 */
class CouponScrollListener extends RecyclerView.OnScrollListener
{
    final CouponFragment fragment;
    /**
     * Set when a bottom load fires. ScrollFlagResetTask clears it 1000 ms later, so repeated idle
     * events at the end send only one onRetry.
     */
    public boolean loadingMore;

    CouponScrollListener(CouponFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState)
    {
        super.onScrollStateChanged(recyclerView, newState);

        final int first=CommonUtils.getFirstVisiblePosition(recyclerView);
        final int last=CommonUtils.getLastVisiblePosition(recyclerView);

        // Below last visible position 3, neither onShow nor onHide is called; the branch reads the
        // view's current scroll state, not newState.
        if(last>=3)
        {
            if(recyclerView.getScrollState()==RecyclerView.SCROLL_STATE_IDLE)
            {
                fragment.host.onShow();
            }
            else
            {
                fragment.host.onHide();
            }
        }

        if(newState==RecyclerView.SCROLL_STATE_IDLE)
        {
            final int lastPosition=fragment.getLinearLayoutManager().findLastVisibleItemPosition();
            int totalCount=fragment.adapter.getItemCount();

            CommonUtils.log('i',"XG--->OnScrollListener,last position="+
                    lastPosition+
                    "first position="+
                    first+
                    ",totalCount="+
                    totalCount);

            // For example, with 20 adapter items a last visible position of 20 or 21 fires a load
            // and 19 does not; zero items never fire.
            if((totalCount>0)&&((lastPosition==totalCount+1)||(lastPosition==totalCount)))
            {
                if(!loadingMore)
                {
                    loadingMore=true;
                    fragment.host.onRetry();

                    fragment.recyclerView3.postDelayed(new ScrollFlagResetTask(this),1000);
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        super.onScrolled(recyclerView, dx, dy);

        final int lastVisiblePosition=CommonUtils.getLastVisiblePosition(recyclerView);
        if(fragment.adapter!=null)
        {
            // The fixed 3 is passed as the second argument on every scroll, but only once the
            // adapter has been set.
            fragment.host.onSizeChanged(lastVisiblePosition,3);
        }
    }
}
