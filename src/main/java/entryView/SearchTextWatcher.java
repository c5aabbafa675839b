/*
 * Watches the search input and switches the screen between idle and suggestion modes. When the
 * text becomes empty, it hides the result and guide views, reloads the history, and turns
 * suggestions back on. While suggestions are on, every change requests suggested keywords for the
 * current text. beforeTextChanged and afterTextChanged are left empty.
 */
package entryView;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The empty-text reset runs only when closeButton is bound. Suggestion requests below do
        // not depend on it.
        if (activity.closeButton != null) {
            boolean empty = TextUtils.isEmpty(s);
            activity.closeButton.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);

            if (empty) {
                activity.mIvSwitchView.setVisibility(View.GONE);
                activity.notGoodsGuideRoot.setVisibility(View.GONE);
                activity.mSearchHistoryRoot.setVisibility(View.VISIBLE);
                activity.historyManager.loadHistory();
                activity.statusView.setVisibility(View.INVISIBLE);
                activity.img_foot_mark.setVisibility(View.INVISIBLE);
                // Re-enabling suggestions undoes the off switch set by history and tag searches.
                // Typing after clearing the box brings suggestions back.
                activity.shouldSuggest = true;
            }
        }

        // Also fires for empty text, so an empty keyword is requested right after a clear.
        if (activity.shouldSuggest) {
            activity.requestThinkKeys(s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
