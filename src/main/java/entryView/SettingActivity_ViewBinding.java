/*
 * Binds SettingActivity's three text fields and the phone row from the given root view, routing
 * the row's clicks through SettingClickAction to the activity's onClick. unbind clears the fields
 * and the click listener and may run only once.
 */
package entryView;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xg.bjkjby.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View layoutPhoneView;

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the view is missing or has another
    // type.
    target.tvUsedCache = Utils.findRequiredViewAsType(source, R.id.tv_used_cache, "field 'tvUsedCache'", TextView.class);
    target.text_phone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'text_phone'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.layout_phone, "method 'onClick'");
    layoutPhoneView = view;
    view.setOnClickListener(new SettingClickAction(this, target));
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second call finds target already null and throws, so bindings are released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUsedCache = null;
    target.text_phone = null;
    target.tv_phone = null;

    layoutPhoneView.setOnClickListener(null);
    layoutPhoneView = null;
  }
}
