/*
 * Runnable that ChannelScrollListener posts 1000 ms after an end-of-list retry. It clears the
 * fragment's loaded flag so the next arrival at the end can call onRetry again.
 */
package fragment;

class ScrollFlagResetTask2 implements Runnable
{
    final ChannelScrollListener scrollListener;

    ScrollFlagResetTask2(ChannelScrollListener scrollListener)
    {
        this.scrollListener = scrollListener;
    }

    @Override
    public void run()
    {
        scrollListener.channelFragment.loaded = false;
    }
}
