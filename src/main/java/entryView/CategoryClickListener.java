/*
 * Forwards clicks on a view bound in CategryDetailActivity to the activity's onClick, so the
 * activity decides what each view does.
 */
package entryView;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CategoryClickListener extends DebouncingOnClickListener {
  final CategryDetailActivity_ViewBinding binding;
  final CategryDetailActivity activity;

  CategoryClickListener(CategryDetailActivity_ViewBinding binding, CategryDetailActivity activity) {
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
