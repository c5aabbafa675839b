/*
 * Forwards clicks on a view bound in ShoppingCartActivity to the activity's onClick, which picks
 * the action.
 */
package entryView;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShoppingCartClickListener extends DebouncingOnClickListener {
  final ShoppingCartActivity_ViewBinding binding;
  final ShoppingCartActivity activity;

  ShoppingCartClickListener(ShoppingCartActivity_ViewBinding binding, ShoppingCartActivity activity) {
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
