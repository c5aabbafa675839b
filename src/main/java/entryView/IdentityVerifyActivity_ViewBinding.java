/*
 * Binds IdentityVerifyActivity's code input, title, phone, send and next-step views from a source
 * view, and forwards taps on the send and next-step views to the activity's onClick. The
 * constructor finds each required view by id and keeps its own references to the two clickable
 * views. unbind later uses those references to detach their listeners. unbind clears the target,
 * so it can run only once.
 */
package entryView;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xg.bjkjby.R;

public class IdentityVerifyActivity_ViewBinding implements Unbinder {
  private IdentityVerifyActivity target;

  private View viewSend;

  private View viewNextStep;

  public IdentityVerifyActivity_ViewBinding(final IdentityVerifyActivity target,
      View source) {
    this.target = target;

    View view;
    target.edt_code = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edt_code'", EditText.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    // tv_send is both a field and a click source, so it is found untyped first and cast
    // afterwards. Its description names both uses, so a missing-view error reports both.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    viewSend = view;
    // The debouncing listener drops further taps until the current one is handled, then forwards
    // the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tv_next_step' and method 'onClick'");
    target.tv_next_step = Utils.castView(view, R.id.tv_next_step, "field 'tv_next_step'", TextView.class);
    viewNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
  }

  public void unbind() {
    IdentityVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing anything makes a second unbind throw at the check above
    // instead of repeating the cleanup.
    this.target = null;

    target.edt_code = null;
    target.text_title = null;
    target.tv_send = null;
    target.tv_next_step = null;
    target.tv_phone = null;

    viewSend.setOnClickListener(null);
    viewSend = null;
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
  }
}
