/*
 * Runnable that sets the channel list's layout manager for a page. Page index 1 gets the linear
 * manager and every other index gets the grid manager; for example, 0 and 2 both give the grid. It
 * does nothing when the activity is null or finishing.
 */
package fragment;

class SelectPageTask implements Runnable
{
    final ChannelFragment channelFragment;
    final int pageIndex;

    SelectPageTask(ChannelFragment channelFragment, int pageIndex)
    {
        this.channelFragment = channelFragment;
        this.pageIndex = pageIndex;
    }

    @Override
    public void run()
    {
        if((channelFragment.activity == null) || (channelFragment.activity.isFinishing()))
            return;
        //切换频道之前设置Layout Manager
        channelFragment.recyclerView2.setLayoutManager(pageIndex == 1 ? channelFragment.linearLayoutManager : channelFragment.gridLayoutManager);
    }
}
