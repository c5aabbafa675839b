/*
 * Span-size rule for the channel grid. The footer takes the whole row, and so does the header when
 * a leading title item exists. When the adapter enables a span item, the first content row also
 * takes the whole row: position 1 with a title, position 0 without. Every other position takes one
 * column.
 */
package fragment;

import android.support.v7.widget.GridLayoutManager;

class ChannelSpanSizeLookup extends GridLayoutManager.SpanSizeLookup
{
    final ChannelFragment channelFragment;

    ChannelSpanSizeLookup(ChannelFragment channelFragment)
    {
        this.channelFragment = channelFragment;
    }

    @Override
    public int getSpanSize(int position)
    {
        boolean hasHeader = false;
        boolean hasFooter = false;
        if(position == 0 && channelFragment.headerFooterAdapter.hasHeader())
            hasHeader = true;
        if(position == channelFragment.headerFooterAdapter.getItemCount() - 1 && channelFragment.headerFooterAdapter.hasFooter())
            hasFooter = true;
        boolean hasTitle = channelFragment.adapter.hasLeadingItem();

        // With span count 2, a header and a title, position 0 gets 2, position 1 gets 2 only if
        // the span item is enabled, and position 2 gets 1. Without a title, position 0 gets the
        // full row only through the span-item branch.
        if(hasFooter || ((hasHeader) && hasTitle))
        {
            //页脚，或有标题时的页头，占满整行
            return channelFragment.gridLayoutManager.getSpanCount();
        }
        else if(channelFragment.adapter.isSpanItemEnabled() && (position == 1) && hasTitle)
        {
            return channelFragment.gridLayoutManager.getSpanCount();
        }
        else if(channelFragment.adapter.isSpanItemEnabled() && (position == 0) && !hasTitle)
        {
            return channelFragment.gridLayoutManager.getSpanCount();
        }
        else
            return 1;
    }
}
