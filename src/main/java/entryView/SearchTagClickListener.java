/*
 * Runs a search for a tapped tag. The position and tag list are captured when the listener is
 * built. Suggestions are turned off first so the resulting text change does not request keyword
 * suggestions.
 */
package entryView;

import android.view.View;

import java.util.List;

class SearchTagClickListener implements View.OnClickListener {
    final SearchActivity activity;
    final int position;
    final List tags;

    SearchTagClickListener(SearchActivity activity, int position, List tags) {
        this.activity = activity;
        this.position = position;
        this.tags = tags;
    }

    @Override
    public void onClick(View v) {
        activity.shouldSuggest = false;
        activity.searchByTag(this.position, this.tags);
    }
}
