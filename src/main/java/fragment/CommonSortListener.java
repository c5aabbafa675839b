/*
 * Handles a sort or filter pick in the sticky sort bar: it reports the menu click for statistics,
 * resets paging and list state, and asks the presenter for a filtered or plain list, updating
 * stickySortView to match.
 */
package fragment;

import android.util.Log;
import android.view.View;

import javaBean.HomepageMenuBean;

import manage.NineApplication;

import common.CommonUtils;
import common.StatisticsReporter;

import widget.ListSortView;

class CommonSortListener implements ListSortView.SortSelectListener {
  final CommonFragment commonFragment;

  CommonSortListener(CommonFragment fragment) {
    commonFragment = fragment;
  }

  @Override
  public void onSortSelected(int id, String key, String allKey, boolean isReserve) {
    Log.i("devlog","当前id----"+id+"----");
    // tryLoad supplies the menu bean used for the report; when it is null no click is reported,
    // but loading still goes ahead.
    HomepageMenuBean menuBean = commonFragment.tryLoad();
    if(menuBean != null){
      StatisticsReporter.reportNavMenuClick(commonFragment.viewType, menuBean.getId(), id);
    }

    commonFragment.mStickyView.setFlag(false);
    CommonUtils.log('e', " key-- " + key + "value =" + allKey + "chiidId =" + id);
    // tabIndex is always updated, childId only when the menu has a child list.
    commonFragment.tabIndex = id;
    if (commonFragment.menuBean.getChild() != null) {
      commonFragment.childId = id;
    }
    commonFragment.currentPage = 1;
    if (!isReserve) {
      if (commonFragment.mFlLoading != null) {
        commonFragment.mFlLoading.setVisibility(View.VISIBLE);
      }
      commonFragment.resetScrollState();
    }
    // Load-more stays off while page 1 reloads.
    commonFragment.adapter.setEnableLoadMore(false);
    // getScreen() equal to 1 selects filtering by key and allKey.
    if (commonFragment.menuBean != null && commonFragment.menuBean.getScreen() == 1) {
      commonFragment.presenter.loadFilteredList(commonFragment.currentPage,
          true, commonFragment.menuBean.getId(), key, allKey);
      commonFragment.stickySortView.setScreenSelects(key, allKey);
      CommonUtils.log('i',
          " key--1 mMenuDetail != null && mMenuDetail.getScreen()");
    } else {
      // The plain list request carries whether NineApplication.channel is non-empty.
      boolean hasChannel = !CommonUtils.isEmpty(NineApplication.channel);
      commonFragment.presenter.loadList(commonFragment.currentPage, id, hasChannel);
      commonFragment.stickySortView.setSortState(id);
      CommonUtils.log('i', " key--eeee " + id);
      CommonUtils.log('i', "setMenuidSelects--当前位置6");
    }
  }
}
