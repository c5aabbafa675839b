/*
 * Debounced click listener that forwards each accepted click to NormalLoginActivity.onClick, which
 * must tell the clicked views apart by the view it receives.
 */
package entryView;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NormalLoginBindingListener5 extends DebouncingOnClickListener {
  final NormalLoginActivity_ViewBinding binding;

  final NormalLoginActivity activity;

  NormalLoginBindingListener5(NormalLoginActivity_ViewBinding binding,
      NormalLoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
