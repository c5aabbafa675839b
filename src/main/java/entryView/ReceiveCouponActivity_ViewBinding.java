/*
 * Connects ReceiveCouponActivity to its layout. The constructor stores the required
 * tv_integral_tips view and gives it and the back view separate listener objects, each built with
 * this binding and the activity. Both views are kept so unbind can remove those listeners.
 */
package entryView;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xg.bjkjby.R;

/**
 * Binds ReceiveCouponActivity's integral tip and its two click targets (back and the tip).
 */
public class ReceiveCouponActivity_ViewBinding implements Unbinder {
  private ReceiveCouponActivity target;

  private View backView;

  private View tipsView;

  public ReceiveCouponActivity_ViewBinding(final ReceiveCouponActivity target, View source) {
    this.target = target;

    // Reused for both lookups; tipsView takes its first value before the back view replaces it.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_integral_tips, "field 'tv_integral_tips' and method 'onClick'");
    target.tv_integral_tips = Utils.castView(view, R.id.tv_integral_tips, "field 'tv_integral_tips'", TextView.class);
    tipsView = view;
    view.setOnClickListener(new ReceiveCouponBindingListener2(this, target));
    view = Utils.findRequiredView(source, R.id.imageview_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new ReceiveCouponBindingListener1(this, target));
  }

  @Override
  public void unbind() {
    ReceiveCouponActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_integral_tips = null;

    tipsView.setOnClickListener(null);
    tipsView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
