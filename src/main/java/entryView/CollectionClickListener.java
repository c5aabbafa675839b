/*
 * Debounced click listener that forwards a bound view's click to CollectionActivity.onClick.
 */
package entryView;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CollectionClickListener extends DebouncingOnClickListener {
  final CollectionActivity_ViewBinding binding;

  final CollectionActivity activity;

  CollectionClickListener(CollectionActivity_ViewBinding binding, CollectionActivity activity) {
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
