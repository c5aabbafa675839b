/*
 * Forwards clicks on a view bound in WithDrawActivity to the activity's onClick, which picks the
 * action.
 */
package entryView;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WithDrawClickListener extends DebouncingOnClickListener {
  final WithDrawActivity_ViewBinding binding;
  final WithDrawActivity activity;

  WithDrawClickListener(WithDrawActivity_ViewBinding binding, WithDrawActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * The DebouncingOnClickListener base class filters rapid repeat clicks before doClick runs.
   */
  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
