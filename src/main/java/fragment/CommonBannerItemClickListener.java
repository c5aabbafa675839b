/*
 * Opens the activity page behind a tapped banner: the tapped position indexes the item list
 * captured at construction, and the fragment's view type, menu id, that position and the selected
 * child id go with it to ActivityRouter.
 */
package fragment;

import com.flyco.banner.widget.Banner.base.BaseBanner;

import java.util.List;

import common.ActivityRouter;
import common.CommonUtils;

import javaBean.ActivityInfo;

class CommonBannerItemClickListener implements BaseBanner.OnItemClickL {
  final CommonFragment commonFragment;

  final List items;

  CommonBannerItemClickListener(CommonFragment fragment, List items) {
    commonFragment = fragment;
    this.items = items;
  }

  @Override
  public void onItemClick(int position) {
    CommonUtils.log('e', "onItemClick position ==" + position);
    ActivityInfo.DataEntity.Activity1Entity activity1Entity = (ActivityInfo.DataEntity.Activity1Entity) items.get(position);
    // The child id stays 0 when the fragment has no sort view.
    int childId = 0;
    if (commonFragment.sortView != null) {
      childId = commonFragment.sortView.getSelectedChildId();
    }
    ActivityRouter.openActivity1(commonFragment.activity, activity1Entity,commonFragment.viewType, commonFragment.menuBean.getId(), position, childId);
  }
}
