/*
 * Debounced click listener that forwards each accepted click to MyIntegralActivity.onClick, which
 * must tell the clicked views apart by the view it receives.
 */
package entryView;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyIntegralBindingListener extends DebouncingOnClickListener {
  final MyIntegralActivity_ViewBinding binding;

  final MyIntegralActivity activity;

  MyIntegralBindingListener(MyIntegralActivity_ViewBinding binding,
      MyIntegralActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
