/*
 * On click, closes the activity's dialog and then clears the stored search history through
 * historyManager.
 */
package entryView;

import android.view.View;

class SearchCloseClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchCloseClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onCloseDialog();
        activity.historyManager.clearHistory();
    }
}
