/*
 * Handles a sort change for CommonListActivity. It resets the page to 1, shows the new key and
 * value in the sort view, then asks for data sorted by that key and value, so the list starts
 * again from its first page.
 */
package entryView.list;

import widget.MyListSortView;

//排序切换的监听
class SortChangeListener implements MyListSortView.OnSortChangedListener {
   final CommonListActivity activity;

    SortChangeListener(CommonListActivity commonListActivity) {
       this.activity=commonListActivity;
    }

    @Override
    public void onSortChanged(int pos, String key, String value, boolean isEnable) {
        activity.curPage = 1;
//更新排序状态
        activity.mSortView.setSortState(key, value);
//从服务器上拿到排序的数据
        activity. requestData(key, value);
    }
}
