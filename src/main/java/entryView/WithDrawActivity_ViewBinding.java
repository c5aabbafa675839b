/*
 * Binds WithDrawActivity's three text fields from source and routes clicks on the dismiss text and
 * back image to listener objects that hold this binding and the activity. The clicked views are
 * kept in fields so unbind can remove their listeners. unbind clears the target first and throws
 * if it is called again after the bindings are cleared.
 */
package entryView;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xg.bjkjby.R;

public class WithDrawActivity_ViewBinding implements Unbinder {
  private WithDrawActivity target;

  private View dismissView;

  private View backView;

  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    View view;
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.tv_count_num = Utils.findRequiredViewAsType(source, R.id.tv_count_num, "field 'tv_count_num'", TextView.class);
    target.tv_account_way = Utils.findRequiredViewAsType(source, R.id.tv_account_way, "field 'tv_account_way'", TextView.class);
    // These two views are only clicked and never stored on the activity, so findRequiredView is
    // used without a cast.
    view = Utils.findRequiredView(source, R.id.tv_dissmiss, "method 'onClick'");
    dismissView = view;
    view.setOnClickListener(new WithDrawClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.imageview_backs, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new WithDrawClickListener2(this, target));
  }

  @Override
  public void unbind() {
    WithDrawActivity target = this.target;
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_title = null;
    target.tv_count_num = null;
    target.tv_account_way = null;

    dismissView.setOnClickListener(null);
    dismissView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
