/*
 * Debounced click listener that forwards each accepted click to ReceiveCouponActivity.onClick,
 * which must tell the clicked views apart by the view it receives.
 */
package entryView;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReceiveCouponBindingListener2 extends DebouncingOnClickListener {
  final ReceiveCouponActivity_ViewBinding binding;

  final ReceiveCouponActivity activity;

  ReceiveCouponBindingListener2(
      ReceiveCouponActivity_ViewBinding binding,
      ReceiveCouponActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
