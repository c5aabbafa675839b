/*
 * Scroll listener for the channel list that drives the fragment's host from scroll events. Once
 * the last visible position reaches 10, it shows or hides host UI according to the scroll state.
 * When scrolling stops at the end of the list, it calls host.onRetry, guarded by the fragment's
 * loaded flag. On every scroll it reports the last visible position, less any header. It reads and
 * writes state owned by ChannelFragment (host, adapter, headerFooterAdapter, loaded,
 * recyclerView2), so these must be set before scrolling starts.
 */
package fragment;

import android.support.v7.widget.RecyclerView;

import common.CommonUtils;

/**
 * 频道页面滚动中的业务处理
 */
class ChannelScrollListener extends RecyclerView.OnScrollListener
{
    final ChannelFragment channelFragment;

    ChannelScrollListener(ChannelFragment channelFragment)
    {
        this.channelFragment = channelFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState)
    {
        super.onScrollStateChanged(recyclerView, newState);
        // firstPos is used only in the log line below.
        int firstPos = CommonUtils.getFirstVisiblePosition(recyclerView);
        int lastPos = CommonUtils.getLastVisiblePosition(recyclerView);

        // Below position 10 the host is neither shown nor hidden here; a last visible position of
        // 9 leaves it as it was.
        if(lastPos >= 10)
        {
            //滚动超过10条之后，根据滚动状态通知宿主
            if(recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE)
            {
                channelFragment.host.onShow();
            }
            else
            {
                channelFragment.host.onHide();
            }
        }

        if(newState == RecyclerView.SCROLL_STATE_IDLE)
        {
            int last = channelFragment.getLayoutManager().findLastVisibleItemPosition();
            // The end-of-list check below fires when the last visible index is totalCount or
            // totalCount + 1, that is, one or two rows past the adapter's own items. With 20 items
            // it fires at 20 or 21, never at 19, and never on an empty list.
            int totalCount = channelFragment.adapter.getItemCount();
            CommonUtils.log('i', "XG--->OnScrollListener,last position=" + last + "first position=" + firstPos + ",totalCount=" + totalCount);
            //to the last
            if(totalCount > 0 && (last == totalCount + 1 || last == totalCount))
            {
                // The loaded flag keeps onRetry from firing twice until ScrollFlagResetTask2
                // clears it 1000 ms later.
                if(!channelFragment.loaded)
                {
                    channelFragment.loaded = true;
                    channelFragment.host.onRetry();
                    channelFragment.recyclerView2.postDelayed(new ScrollFlagResetTask2(this), 1000L);
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        super.onScrolled(recyclerView, dx, dy);
        int lastPos = CommonUtils.getLastVisiblePosition(recyclerView);

        if(channelFragment.adapter != null)
        {
            int offset = 0;
            // A header shifts every item down by one, so subtracting it makes the value an item
            // index: last visible 12 with a header reports 11.
            if(channelFragment.headerFooterAdapter.hasHeader())
            {
                offset = 1;
            }
            channelFragment.host.onSizeChanged(lastPos - offset, 10);
        }
    }
}
