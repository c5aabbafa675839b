/*
 * Connects NormalLoginActivity's annotated fields and click handler to the views of an inflated
 * layout. The constructor looks up each required view by id and casts it into the matching field.
 * For the five clickable views it also keeps the View and installs a listener built from this
 * binding and the target. unbind reverses this once: it clears the target's view fields and
 * removes each stored listener, and a second call throws IllegalStateException because target is
 * already null.
 */
package entryView;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xg.bjkjby.R;

public class NormalLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  private NormalLoginActivity target;

  /**
   * The five View fields hold the clickable views only so unbind can detach their listeners.
   */
  private View messageView;

  private View fastLoginView;

  private View agreementView;

  private View agreement2View;

  private View dismissView;

  public NormalLoginActivity_ViewBinding(final NormalLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or has another type, so a layout mismatch fails at bind time.
    target.edittext_input_phone_message = Utils.findRequiredViewAsType(source, R.id.edittext_input_message, "field 'edittext_input_phone_message'", EditText.class);
    target.edittext_input_code_message = Utils.findRequiredViewAsType(source, R.id.edittext_input_code_message, "field 'edittext_input_code_message'", EditText.class);
    // A view that is both a field and a click target is found once as a plain View, cast for the
    // field, then reused for the listener.
    view = Utils.findRequiredView(source, R.id.textview_message, "field 'textview_message' and method 'onClick'");
    target.textview_message = Utils.castView(view, R.id.textview_message, "field 'textview_message'", TextView.class);
    messageView = view;
    view.setOnClickListener(new NormalLoginBindingListener1(this, target));
    view = Utils.findRequiredView(source, R.id.tv_fast_login, "field 'tv_fast_login' and method 'onClick'");
    target.tv_fast_login = Utils.castView(view, R.id.tv_fast_login, "field 'tv_fast_login'", TextView.class);
    fastLoginView = view;
    view.setOnClickListener(new NormalLoginBindingListener2(this, target));
    target.img_login_tips = Utils.findRequiredViewAsType(source, R.id.img_login_tips, "field 'img_login_tips'", ImageView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tv_agreement' and method 'onClick'");
    target.tv_agreement = Utils.castView(view, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    agreementView = view;
    view.setOnClickListener(new NormalLoginBindingListener3(this, target));
    target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement2, "field 'tv_agreement2' and method 'onClick'");
    target.tv_agreement2 = Utils.castView(view, R.id.tv_agreement2, "field 'tv_agreement2'", TextView.class);
    agreement2View = view;
    view.setOnClickListener(new NormalLoginBindingListener4(this, target));
    target.tv_fast_login_tips = Utils.findRequiredViewAsType(source, R.id.tv_fast_login_tips, "field 'tv_fast_login_tips'", TextView.class);
    // img_dismiss has no field on the activity; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.img_dismiss, "method 'onClick'");
    dismissView = view;
    view.setOnClickListener(new NormalLoginBindingListener5(this, target));
  }

  @Override
  public void unbind() {
    NormalLoginActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.edittext_input_phone_message = null;
    target.edittext_input_code_message = null;
    target.textview_message = null;
    target.tv_fast_login = null;
    target.img_login_tips = null;
    target.checkbox = null;
    target.tv_agreement = null;
    target.rl_check = null;
    target.tv_agreement2 = null;
    target.tv_fast_login_tips = null;

    // Listeners are removed before the stored views are dropped, so the views no longer call back
    // into the target.
    messageView.setOnClickListener(null);
    messageView = null;
    fastLoginView.setOnClickListener(null);
    fastLoginView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    agreement2View.setOnClickListener(null);
    agreement2View = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
  }
}
