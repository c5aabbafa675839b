/*
 * Forwards clicks on a second bound CategryDetailActivity view to the same onClick, which tells
 * views apart by the view passed in.
 */
package entryView;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CategoryClickListener2 extends DebouncingOnClickListener {
  final CategryDetailActivity_ViewBinding binding;
  final CategryDetailActivity activity;

  CategoryClickListener2(CategryDetailActivity_ViewBinding binding, CategryDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * The DebouncingOnClickListener base class filters rapid repeat clicks before doClick is
   * reached.
   */
  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
