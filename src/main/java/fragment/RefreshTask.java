/*
 * Posted refresh step that runs unless the host activity is finishing. It scrolls the list to the
 * top, calls delayRefresh and then tells the host to refresh, in that order.
 */
package fragment;

class RefreshTask implements Runnable
{
    final ChannelFragment channelFragment;

    RefreshTask(ChannelFragment channelFragment)
    {
        this.channelFragment = channelFragment;
    }

    @Override
    public void run()
    {
        if (!channelFragment.getActivity().isFinishing())
        {
            channelFragment.scrollToTop();
            channelFragment.delayRefresh();
            channelFragment.host.onRefresh();
        }
    }
}
