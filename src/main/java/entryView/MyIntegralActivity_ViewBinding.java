/*
 * Connects MyIntegralActivity's fields and click handling to views found under a given root view.
 * The constructor looks up each required view by id, casts it to the field's type and stores it on
 * the target. For the five clickable ids it also keeps the view in its own field and installs a
 * listener that holds both this binding and the target. unbind reverses all of that: it nulls
 * every target field, removes each installed listener and drops the kept views, so it can succeed
 * only once.
 */
package entryView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xg.bjkjby.R;

public class MyIntegralActivity_ViewBinding implements Unbinder {
  private MyIntegralActivity target;

  private View viewTextRight;

  private View viewTvSign;

  private View viewRlOrderIntegral;

  private View viewRlShare;

  private View viewRlShop;

  /**
   * Each lookup takes a description naming the field or method, which the library puts into the
   * exception it raises when the id is missing from the layout.
   */
  public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, View source) {
    this.target = target;

    View view;
    // text_right and tv_sign are both a field and a click target, so one findRequiredView result
    // is cast for the field and also kept for its listener.
    view = Utils.findRequiredView(source, R.id.text_right, "field 'text_right' and method 'onClick'");
    target.text_right = Utils.castView(view, R.id.text_right, "field 'text_right'", TextView.class);
    viewTextRight = view;
    view.setOnClickListener(new MyIntegralClickListener1(this, target));
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tv_sign' and method 'onClick'");
    target.tv_sign = Utils.castView(view, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    viewTvSign = view;
    view.setOnClickListener(new MyIntegralClickListener2(this, target));
    target.tv_my_jifen_num = Utils.findRequiredViewAsType(source, R.id.tv_my_jifen_num, "field 'tv_my_jifen_num'", TextView.class);
    target.tv_my_sign_num = Utils.findRequiredViewAsType(source, R.id.tv_my_sign_num, "field 'tv_my_sign_num'", TextView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_month_en = Utils.findRequiredViewAsType(source, R.id.tv_month_en, "field 'tv_month_en'", TextView.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.tv_re_laoad = Utils.findRequiredViewAsType(source, R.id.tv_re_laoad, "field 'tv_re_laoad'", TextView.class);
    target.tv_shop_tips = Utils.findRequiredViewAsType(source, R.id.tv_shop_tips, "field 'tv_shop_tips'", TextView.class);
    target.tv_share_tips = Utils.findRequiredViewAsType(source, R.id.tv_share_tips, "field 'tv_share_tips'", TextView.class);
    target.iv_gif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'iv_gif'", ImageView.class);
    target.llRedBag = Utils.findRequiredViewAsType(source, R.id.ll_bribe, "field 'llRedBag'", RelativeLayout.class);
    // These three ids have no field on the activity; only the view reference is kept, so that
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.rl_order_integral, "method 'onClick'");
    viewRlOrderIntegral = view;
    view.setOnClickListener(new MyIntegralClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.rl_shop, "method 'onClick'");
    viewRlShop = view;
    view.setOnClickListener(new MyIntegralBindingListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'onClick'");
    viewRlShare = view;
    view.setOnClickListener(new MyIntegralBindingListenerB(this, target));
  }

  @Override
  public void unbind() {
    MyIntegralActivity target = this.target;
    // A second call throws because the first call nulled target, so each binding unbinds exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_right = null;
    target.text_title = null;
    target.mRecyclerView = null;
    target.tv_sign = null;
    target.tv_my_jifen_num = null;
    target.tv_my_sign_num = null;
    target.tv_notice = null;
    target.tv_month = null;
    target.tv_month_en = null;
    target.ll_all = null;
    target.rl_empty = null;
    target.tv_re_laoad = null;
    target.tv_shop_tips = null;
    target.tv_share_tips = null;
    target.iv_gif = null;
    target.llRedBag = null;

    // Listeners are removed before the view references are dropped, so the clicked views no longer
    // point at this binding or the activity.
    viewTextRight.setOnClickListener(null);
    viewTextRight = null;
    viewTvSign.setOnClickListener(null);
    viewTvSign = null;
    viewRlOrderIntegral.setOnClickListener(null);
    viewRlOrderIntegral = null;
    viewRlShop.setOnClickListener(null);
    viewRlShop = null;
    viewRlShare.setOnClickListener(null);
    viewRlShare = null;
  }
}
