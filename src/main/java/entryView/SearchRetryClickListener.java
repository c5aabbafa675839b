/*
 * Runs the search again on click, reusing the sort key and value kept on the activity.
 */
package entryView;

import android.view.View;

class SearchRetryClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchRetryClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchWithSort(activity.sortKey, activity.sortValue);
    }
}
