/*
 * Debounced click handler for a SearchADListActivity. DebouncingOnClickListener calls doClick,
 * which forwards the clicked view to the activity's onClick, using references fixed at
 * construction.
 */
package entryView.list;

import android.view.View;

class SearchADClickListener extends  butterknife.internal.DebouncingOnClickListener{
    final SearchADListActivity_ViewBinding _viewBinding;
    final  SearchADListActivity activity;
    SearchADClickListener(SearchADListActivity_ViewBinding searchADListActivity_viewBinding, SearchADListActivity searchADListActivity) {
        this._viewBinding=searchADListActivity_viewBinding;
        this.activity=searchADListActivity;
    }

    @Override
    public void doClick(View view) {
      activity.onClick(view);
    }
}
