/*
 * Butter Knife binding for the phone-entry screen. The constructor looks up each required view by
 * id and sends clicks on five views through DebouncingOnClickListener to
 * FastLoginActivity.onClick. Four views are also stored in the activity's fields. unbind clears
 * those four fields and the five listeners, and throws if called twice.
 */
package entryView;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.xg.bjkjby.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

@SuppressWarnings("unchecked")
public class FastLoginActivity_ViewBinding implements Unbinder {
  private FastLoginActivity target;

  private View viewClear;

  private View viewFastLogin;

  private View viewAgreement;

  private View viewDismiss;

  private View viewDismissLayout;

  public FastLoginActivity_ViewBinding(final FastLoginActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view is not an EditText, so a layout
    // mismatch fails when the screen binds.
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'img_clear' and method 'onClick'");
    target.img_clear = Utils.castView(view, R.id.img_clear, "field 'img_clear'", ImageView.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The local view is reused for each clickable view, and each value is copied into its own
    // field before the next lookup, so unbind can still reach every listener.
    view = Utils.findRequiredView(source, R.id.tv_fast_login, "field 'tv_fast_login' and method 'onClick'");
    target.tv_fast_login = Utils.castView(view, R.id.tv_fast_login, "field 'tv_fast_login'", TextView.class);
    viewFastLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.img_login_tips = Utils.findRequiredViewAsType(source, R.id.img_login_tips, "field 'img_login_tips'", ImageView.class);
    // The agreement, dismiss and dismiss-layout views get only a click listener; the activity
    // keeps no field for them.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_dismiss, "method 'onClick'");
    viewDismiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dissmiss, "method 'onClick'");
    viewDismissLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FastLoginActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_phone = null;
    target.img_clear = null;
    target.tv_fast_login = null;
    target.img_login_tips = null;

    // Each stored clickable view has its listener removed, so it no longer holds the activity
    // through the anonymous listener that captured target.
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewFastLogin.setOnClickListener(null);
    viewFastLogin = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewDismiss.setOnClickListener(null);
    viewDismiss = null;
    viewDismissLayout.setOnClickListener(null);
    viewDismissLayout = null;
  }
}
