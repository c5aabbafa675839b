/*
 * Binds the coupon-guide view into mCouponGuide after the base class binds its own views. It then
 * gives that view and the share button click listeners that end in ShopListActivity.onClick. The
 * guide and share views are kept in fields after binding.
 */
package entryView.list;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.xg.bjkjby.R;

public class ShopListActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private ShopListActivity target;

  private View guideView;

  private View shareView;

  public ShopListActivity_ViewBinding(final ShopListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shop_coupon_guide, "field 'mCouponGuide' and method 'onClick'");
    target.mCouponGuide = Utils.castView(view, R.id.shop_coupon_guide, "field 'mCouponGuide'", ImageView.class);
    guideView = view;
    view.setOnClickListener(new ShopListClickOne(this,target));
    view = Utils.findRequiredView(source, R.id.imagebutton_share, "method 'onClick'");
      shareView = view;
    view.setOnClickListener(new ShopListClickTwo(this,target));

  }
}
