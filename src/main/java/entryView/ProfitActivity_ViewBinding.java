/*
 * Binds ProfitActivity's annotated fields to views in a source view and routes clicks on the two
 * withdraw views to the activity's onClick. The constructor looks up each required view by id and
 * assigns it to the matching target field. It also keeps the two clickable views so unbind can
 * later remove their listeners. unbind clears every field and listener, and may be called only
 * once.
 */
package entryView;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xg.bjkjby.R;

public class ProfitActivity_ViewBinding implements Unbinder {
  private ProfitActivity target;

  private View withdrawView;

  private View withdrawMoneyView;

  /**
   * Each lookup fails at once if a required view is missing or has the wrong type; the descriptive
   * string names the field in that error.
   */
  public ProfitActivity_ViewBinding(final ProfitActivity target, View source) {
    this.target = target;

    View view;
    target.edittext_input_message = Utils.findRequiredViewAsType(source, R.id.edittext_input_message, "field 'edittext_input_message'", EditText.class);
    target.tv_notice_tips0 = Utils.findRequiredViewAsType(source, R.id.tv_notice_tips0, "field 'tv_notice_tips0'", TextView.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.tv_cur_money = Utils.findRequiredViewAsType(source, R.id.tv_cur_money, "field 'tv_cur_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw_money, "field 'tv_withdraw_money' and method 'onClick'");
    target.tv_withdraw_money = Utils.castView(view, R.id.tv_withdraw_money, "field 'tv_withdraw_money'", TextView.class);
    withdrawMoneyView = view;
    // ProfitBindingListener1 and ProfitBindingListener2 hold the target and forward the click to
    // its onClick.
    view.setOnClickListener(new ProfitBindingListener1(this, target));
    target.tv_no_enough_money = Utils.findRequiredViewAsType(source, R.id.tv_no_enough_money, "field 'tv_no_enough_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tv_withdraw' and method 'onClick'");
    target.tv_withdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tv_withdraw'", TextView.class);
    withdrawView = view;
    view.setOnClickListener(new ProfitBindingListener2(this, target));
  }

  @Override
  public void unbind() {
    ProfitActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edittext_input_message = null;
    target.tv_notice_tips0 = null;
    target.text_title = null;
    target.tv_cur_money = null;
    target.tv_withdraw_money = null;
    target.tv_no_enough_money = null;
    target.tv_withdraw = null;

    withdrawMoneyView.setOnClickListener(null);
    withdrawMoneyView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
  }
}
