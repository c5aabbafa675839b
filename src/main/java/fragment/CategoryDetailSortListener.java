/*
 * Reacts to a new choice in MyListSortView by storing the chosen key and value as the fragment's
 * sort field and order, then reloading from page 1.
 */
package fragment;

import common.CommonUtils;
import widget.MyListSortView;

class CategoryDetailSortListener implements MyListSortView.OnSortChangedListener {
    final CategoryDetailFragment fragment;

    CategoryDetailSortListener(CategoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSortChanged(int position, String key, String value, boolean isDesc) {
        CommonUtils.log('i', "onclick ; key :" + key + "value:" + value);
        this.fragment.sortField = key;
        this.fragment.sortOrder = value;
        // currentPage must be 1 before markLoaded runs, because CategoryDetailDataCallback
        // replaces the list only on page 1 and appends on any other page.
        this.fragment.currentPage = 1;
        this.fragment.markLoaded(false, false);
        // recyclerView.scrollToPosition(0) is called only when the view exists.
        if (this.fragment.recyclerView != null) {
            this.fragment.recyclerView.scrollToPosition(0);
        }
    }
}
