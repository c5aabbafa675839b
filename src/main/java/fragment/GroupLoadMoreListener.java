/*
 * Load-more callback: pageIndex always advances by one, then, if a presenter exists, loadPage gets
 * whether homepageMenu is set, the new index and attachment; for example, index 2 requests page 3.
 */
package fragment;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

/**
 * Callback when loading more group data.
 */
class GroupLoadMoreListener implements OnLoadMoreListener
{
    final GroupFragment fragment;

    GroupLoadMoreListener(GroupFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void loadMore()
    {
        fragment.pageIndex += 1;
        if (fragment.presenter != null)
        {
            fragment.presenter.loadPage(fragment.homepageMenu != null, fragment.pageIndex, fragment.attachment);
        }
    }
}
