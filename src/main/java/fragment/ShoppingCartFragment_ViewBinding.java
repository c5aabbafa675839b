/*
 * Binds ShoppingCartFragment's title and login text views and sends clicks on the login text to a
 * listener built from this binding and the fragment. The clicked view is kept so that unbind can
 * remove the listener. unbind clears both fields and throws IllegalStateException if it is called
 * twice.
 */
package fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xg.bjkjby.R;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  private ShoppingCartFragment target;

  private View viewTbLogin;

  public ShoppingCartFragment_ViewBinding(ShoppingCartFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // A single lookup serves both the field and the click method, so the error description names
    // both of them.
    view = Utils.findRequiredView(source, R.id.textview_carts_tb_login, "field 'tvTBLogin' and method 'onClick'");
    target.tvTBLogin = Utils.castView(view, R.id.textview_carts_tb_login, "field 'tvTBLogin'", TextView.class);
    viewTbLogin = view;
    view.setOnClickListener(new ShoppingCartBindingClick(this, target));
  }

  @Override
  public void unbind() {
    ShoppingCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTBLogin = null;

    // Detaching the listener stops it from reaching the fragment after unbind.
    viewTbLogin.setOnClickListener(null);
    viewTbLogin = null;
  }
}
