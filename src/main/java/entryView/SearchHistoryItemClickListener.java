/*
 * Starts a new search when a keyword in the history flow layout is tapped. The old results are
 * cleared, the keyword fills the input, and the search runs with the current sort key and value.
 * Nothing happens if the history list is null or the chosen keyword is empty.
 */
package entryView;

import android.text.TextUtils;

import widget.FlowLayout;

class SearchHistoryItemClickListener implements FlowLayout.OnItemClickListener {
    final SearchActivity activity;

    SearchHistoryItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int index) {
        if (activity.historyKeywords != null) {
            if (activity.resultAdapter != null) {
                // Old results are emptied and the adapter is told at once, so stale items are gone
                // before the new search fills the list.
                activity.resultAdapter.getData().clear();
                activity.resultAdapter.notifyDataSetChanged();
            }

            // With suggestions off, the setText below does not make the text watcher request
            // keyword suggestions.
            activity.shouldSuggest = false;

            String aimKeyword = activity.historyKeywords.get(index);
            if (!TextUtils.isEmpty(aimKeyword)) {
                activity.editInput.setText(aimKeyword);
                // Moves the caret to the end of the inserted keyword.
                activity.editInput.setSelection(aimKeyword.length());
                activity.searchWithSort(activity.sortKey, activity.sortValue);
            }
        }
    }
}
