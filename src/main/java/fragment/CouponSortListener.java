/*
 * Restarts the list at page 1 for a newly chosen sort, like CouponSortGoodsListener but without
 * cancelling tagged requests. It turns off load-more and asks the presenter for page 1 of
 * channelId with the chosen key and value.
 */
package fragment;

import android.util.Log;
import android.view.View;

import common.CommonUtils;
import widget.ListSortView;

/**
 * SortSelectListener used when switching a sort item.
 */
class CouponSortListener implements ListSortView.SortSelectListener
{
    final CouponsFragment fragment;

    CouponSortListener(CouponsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onSortSelected(int chiidId, String key, String value, boolean fromUser)
    {
        Log.i("jimmy","当前id---"+chiidId+"----");
        fragment.mStickyView.setFlag(false);
        CommonUtils.log('e', " key-- " + key + "value =" + value + "chiidId =" + chiidId);
        // currentPage is reset before loadData, which is passed that value as the page number.
        fragment.currentPage=1;
        // Only non-user selections show the loading view.
        if(!fromUser)
        {
            if(fragment.mFlLoading!=null)
            {
                fragment.mFlLoading.setVisibility(View.VISIBLE);
            }
            fragment.showLoading();
        }

        fragment.commonAdapter.setEnableLoadMore(false);
        fragment.presenter.loadData(fragment.currentPage,true,fragment.channelId,key,value);
        // Mirrors the choice into stickySortView so both sort bars show the same selection.
        fragment.stickySortView.setScreenSelects(key,value);
    }
}
