/*
 * Debounced click listener that forwards a bound view's click to FastCodeLoginActivity.onClick.
 */
package entryView;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FastCodeLoginClickListener extends DebouncingOnClickListener {
  final FastCodeLoginActivity_ViewBinding binding;

  final FastCodeLoginActivity activity;

  FastCodeLoginClickListener(FastCodeLoginActivity_ViewBinding binding,
      FastCodeLoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * The Butterknife base class calls doClick only for clicks that are not dropped as rapid
   * repeats.
   */
  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
