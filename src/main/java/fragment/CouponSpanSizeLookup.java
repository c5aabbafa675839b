package fragment;

import android.support.v7.widget.GridLayoutManager;

/**
 * Set span size based on different position.
 */
class CouponSpanSizeLookup extends GridLayoutManager.SpanSizeLookup
{
    final CouponsFragment fragment;

    CouponSpanSizeLookup(CouponsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position)
    {
        // Position 0 takes gridLayoutManager.getSpanCount() spans only when a header exists. The last item
        // always does, and every other item takes 1.
        boolean isFirst=(position==0)&&(fragment.commonAdapter.getHeaderLayoutCount()>0);
        boolean isLast=position==fragment.commonAdapter.getItemCount()-1;

        if(isLast || isFirst)
        {
            return fragment.gridLayoutManager.getSpanCount();
        }
        else
        {
            return 1;
        }
    }
}
