/*
 * Group list index listener that forwards a settled index to listener.onPositionChanged only when
 * fragment.tryLoad() returns false; a true result drops that index.
 */
package fragment;

import widget.XgRecyclerView;

/**
 *  Listener for receiving item settled in the GroupFragment.
 */
class GroupItemListener implements XgRecyclerView.OnIndexChangedListener
{
    final GroupFragment fragment;

    GroupItemListener(GroupFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onIndexChanged(int index)
    {
        if(!fragment.tryLoad())
        {
            fragment.listener.onPositionChanged(index);
        }
    }
}
