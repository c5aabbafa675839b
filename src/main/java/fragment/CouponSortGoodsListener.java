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
    public void onChildSelected(int childId, String key, String value, boolean fromUser)
    {
        fragment.mStickyView.setFlag(false);
        CommonUtils.log('e', " key -- " + key + "value =" + value + "chiidId =" + childId);
        // The current type is set to "goods" before the request is issued.
        GoodsApi.setCurrentType("goods");
        fragment.currentPage=1;
        // The loading view is shown only for selections not made by the user. Paging restarts at 1
        // either way.
        if(!fromUser)
        {
            if(fragment.mFlLoading!=null)
            {
                fragment.mFlLoading.setVisibility(View.VISIBLE);
            }
            fragment.showLoading();
        }

        // Load-more stays off while the first page loads.
        fragment.commonAdapter.setEnableLoadMore(false);
        fragment.presenter.loadData(fragment.currentPage,true,fragment.channelId,key,value);
        // Mirrors the choice into headerSortView.
        fragment.headerSortView.syncSelection(key,value);
        CommonUtils.log('i',"common加载数据"+key);
    }
}
