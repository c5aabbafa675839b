/*
 * Debounced click handler for a CommonListActivity. DebouncingOnClickListener calls doClick, which
 * passes the clicked view straight to the activity's onBackClick, using references fixed at
 * construction.
 */
package entryView.list;

import android.view.View;

class CommonBackClickListener  extends  butterknife.internal.DebouncingOnClickListener{
   final CommonListActivity activity;
    final CommonListActivity_ViewBinding binding;

    CommonBackClickListener(CommonListActivity_ViewBinding commonListActivity_viewBinding, CommonListActivity commonListActivity) {
        this.binding=commonListActivity_viewBinding;
        this.activity=commonListActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onBackClick(view);
    }
}
