/*
 * A Runnable whose run method does nothing.
 */
package fragment;

class NoOpTask implements Runnable
{
    final ChannelFragment channelFragment;

    NoOpTask(ChannelFragment channelFragment)
    {
        this.channelFragment = channelFragment;
    }

    @Override
    public void run()
    {

    }
}
