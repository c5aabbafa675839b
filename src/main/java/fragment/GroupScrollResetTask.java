/*
 * Posted 1000 ms after a group bottom load; clearing loadingMore lets GroupScrollListener send
 * onRetry again.
 */
package fragment;

/**
 *  Reset scroll flag.
 */
class GroupScrollResetTask implements Runnable
{
    final GroupScrollListener scrollListener;

    GroupScrollResetTask(GroupScrollListener scrollListener)
    {
        this.scrollListener = scrollListener;
    }

    @Override
    public void run()
    {
        scrollListener.loadingMore=false;
    }
}
