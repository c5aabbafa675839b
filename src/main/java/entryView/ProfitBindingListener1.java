/*
 * Debounced click listener that forwards each accepted click to ProfitActivity.onClick, which must
 * tell the clicked views apart by view.
 */
package entryView;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfitBindingListener1 extends DebouncingOnClickListener {
  final ProfitActivity_ViewBinding binding;

  final ProfitActivity activity;

  ProfitBindingListener1(ProfitActivity_ViewBinding binding,
      ProfitActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
