/*
 * Debounced click listener that forwards a bound view's click to FastLoginActivity.onClick.
 */
package entryView;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FastLoginClickListener extends DebouncingOnClickListener {
  final FastLoginActivity_ViewBinding binding;

  final FastLoginActivity activity;

  FastLoginClickListener(FastLoginActivity_ViewBinding binding, FastLoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * The Butterknife base class calls this only for clicks that are not dropped as rapid repeats.
   */
  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
