/*
 * Butter Knife binding for the code-entry screen. The constructor looks up each required view by
 * id, assigns it to the activity's fields, and routes clicks on the login and send views through
 * DebouncingOnClickListener to onClick. unbind reverses this by clearing the fields and listeners.
 */
package entryView;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.xg.bjkjby.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

@SuppressWarnings("unchecked")
public class FastCodeLoginActivity_ViewBinding implements Unbinder {
  private FastCodeLoginActivity target;

  private View viewCodeLogin;

  private View viewSend;

  public FastCodeLoginActivity_ViewBinding(final FastCodeLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so a layout mismatch fails when the screen binds.
    target.edt_code = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edt_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code_login, "field 'tv_code_login' and method 'onClick'");
    target.tv_code_login = Utils.castView(view, R.id.tv_code_login, "field 'tv_code_login'", TextView.class);
    // Kept so that unbind can remove the listener later.
    viewCodeLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_phones = Utils.findRequiredViewAsType(source, R.id.tv_phones, "field 'tv_phones'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
  }

  @Override
  public void unbind() {
    FastCodeLoginActivity target = this.target;
    // A second unbind finds target null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_code = null;
    target.tv_code_login = null;
    target.tv_phones = null;
    target.tv_send = null;
    target.text_title = null;

    viewCodeLogin.setOnClickListener(null);
    viewCodeLogin = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
  }
}
