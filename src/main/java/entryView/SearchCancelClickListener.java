/*
 * Returns the search screen to its idle look on click: history is shown, and the status view and
 * footer mark are hidden. img_foot_mark is used without a null check, so it must be bound before
 * this runs.
 */
package entryView;

import android.view.View;

class SearchCancelClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchCancelClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (null != activity.mSearchHistoryRoot) {
            activity.mSearchHistoryRoot.setVisibility(View.VISIBLE);
        }

        if (null != activity.statusView) {
            activity.statusView.setVisibility(View.GONE);
        }
        activity.img_foot_mark.setVisibility(View.GONE);
    }
}
