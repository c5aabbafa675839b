/*
 * Sort selection handler that restarts the goods list at page 1 for the chosen key and value. It
 * cancels requests tagged "goods", turns off load-more, asks the presenter for page 1 of channelId
 * and mirrors the choice into headerSortView.
 */
package fragment;

import android.view.View;

import common.CommonUtils;
import network.GoodsApi;
import widget.ListSortView;

class CouponSortGoodsListener implements ListSortView.SortSelectListener
{
    final CouponsFragment fragment;

    CouponSortGoodsListener(CouponsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onSortSelected(int childId, String key, String value, boolean fromUser)
    {
        fragment.mStickyView.setFlag(false);
        CommonUtils.log('e', " key -- " + key + "value =" + value + "chiidId =" + childId);
        GoodsApi.cancelByTag("goods");
        fragment.currentPage=1;
        // With fromUser false it shows mFlLoading (when present) and calls showLoading; user
        // selections load without them.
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
        fragment.headerSortView.setScreenSelects(key,value);
        CommonUtils.log('i',"common加载数据"+key);
    }
}
