/*
 * Banner click handler that looks up the clicked entry by position and opens it through
 * ActivityRouter. It passes the fragment's channelId twice, the position and the selected child
 * id.
 */
package fragment;

import com.flyco.banner.widget.Banner.base.BaseBanner;

import java.util.List;

import common.ActivityRouter;
import common.CommonUtils;
import javaBean.ActivityInfo;

class CouponBannerClickListener implements BaseBanner.OnItemClickL
{
    final CouponsFragment fragment;
    final List activities;

    CouponBannerClickListener(CouponsFragment fragment,List activities)
    {
        this.fragment = fragment;
        this.activities=activities;
    }

    @Override
    public void onItemClick(int position)
    {
        CommonUtils.log('e',"onItemClick position =="+position);
        // Every element of activities must be an Activity1Entity, or this cast throws.
        ActivityInfo.DataEntity.Activity1Entity entity=(ActivityInfo.DataEntity.Activity1Entity) activities.get(position);
        // 0 is used when headerSortView is null.
        int selectedChildId=fragment.headerSortView!=null?fragment.headerSortView.getSelectedChildId():0;
        ActivityRouter.openActivity1(fragment.activity, entity,fragment.channelId,fragment.channelId, position, selectedChildId);
    }
}
