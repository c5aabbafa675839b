/*
 * Reacts to a change of sort choice. The listener saves the chosen key and value on the activity,
 * resets paging, syncs the sort view's state, and runs a new search with the saved values. Only
 * textValue and value are used; sortKeyState and isFirstSearch are ignored.
 */
package entryView;

import common.CommonUtils;

import widget.MyListSortView;

class SearchSortChangeListener implements MyListSortView.OnSortChangedListener {
    final SearchActivity activity;

    SearchSortChangeListener(SearchActivity activity) {
        this.activity = activity;
    }

    /**
     * 排序方式触发搜索
     * @param sortKeyState
     * @param textValue
     * @param value
     * @param isFirstSearch
     */
    @Override
    public void onSortChanged(int sortKeyState, String textValue, String value, boolean isFirstSearch) {
        activity.sortKey = textValue;
        activity.sortValue = value;
        CommonUtils.log('i', "list_sort.getSortKeyState()=="+ activity.list_sort_view.getSortKeyState()+" list_sort.getSortValueState()=="+ activity.list_sort_view.getSortValueState());

        // Paging restarts at 1 so the new sort order loads from its first page.
        activity.pageIndex = 1;
        // Writes the choice back into the sort view so its display matches the search about to
        // run.
        activity.list_sort_view.setSortState(textValue, value);

        activity.searchWithSort(activity.sortKey, activity.sortValue);
    }
}
