/*
 * Closes the search activity's dialog on click and leaves the stored search history as it is.
 */
package entryView;

import android.view.View;

class SearchDialogCloseListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchDialogCloseListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onCloseDialog();
    }
}
