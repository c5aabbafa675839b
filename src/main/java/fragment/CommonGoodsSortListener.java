/*
 * Reloads the goods list when a sort or filter option is chosen: it records the chosen id, cancels
 * pending requests tagged "goods", restarts at page 1 and asks the presenter for either a filtered
 * or a plain list.
 */
package fragment;

import android.view.View;

import widget.ListSortView;

import common.CommonUtils;

import network.GoodsApi;

class CommonGoodsSortListener implements ListSortView.SortSelectListener {
  final CommonFragment commonFragment;

  CommonGoodsSortListener(CommonFragment fragment) {
    commonFragment = fragment;
  }

  @Override
  public void onSortSelected(int id, String key, String allKey, boolean isReserve) {
    commonFragment.mStickyView.setFlag(false);
    CommonUtils.log('e', " key -- " + key + "value =" + allKey + "chiidId =" + id);
    commonFragment.tabIndex = id;
    if (commonFragment.menuBean.getChild() != null) {
      commonFragment.childId = id;
    }
    GoodsApi.cancelByTag("goods");
    commonFragment.currentPage = 1;
    // With isReserve true the current scroll position is kept and the loading overlay is not
    // shown.
    if (!isReserve) {
      if (commonFragment.mFlLoading != null) {
        commonFragment.mFlLoading.setVisibility(View.VISIBLE);
      }
      commonFragment.resetScrollState();
    }
    commonFragment.adapter.setEnableLoadMore(false);
    // A menu whose getScreen() is 1 loads by the key and allKey filter values; any other menu
    // loads by the sort id.
    if (commonFragment.menuBean != null && commonFragment.menuBean.getScreen() == 1) {
      commonFragment.presenter.loadFilteredList(commonFragment.currentPage,true, commonFragment.menuBean.getId(),key, allKey);
      commonFragment.sortView.setScreenSelects(key, allKey);
      CommonUtils.log('i', "common加载数据" + key);
    } else {
      commonFragment.presenter.loadList(commonFragment.currentPage, id, false);
      commonFragment.sortView.setSortState(id);
      CommonUtils.log('i', "common加载数据2");
    }
  }
}
