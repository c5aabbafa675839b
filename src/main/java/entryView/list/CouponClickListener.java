/*
 * Opens the clicked coupon's URL through AccountManager.openTaobaoUrl with OpenType.Auto, using
 * the shop list activity as context.
 */
package entryView.list;

import android.view.View;

import com.alibaba.baichuan.android.trade.model.OpenType;

import common.AccountManager;

import javaBean.ShopListInfo;

class CouponClickListener implements View.OnClickListener {
    final ShopListActivity activity;
    final ShopListInfo.CouponEntity coupon;

    CouponClickListener(ShopListActivity shopListActivity, ShopListInfo.CouponEntity couponEntity) {
        this.activity = shopListActivity;
        this.coupon = couponEntity;
    }

    @Override
    public void onClick(View view) {
        // The coupon is fixed at construction, so each coupon view needs its own listener.
        AccountManager.openTaobaoUrl(this.activity, this.coupon.getUrl(), OpenType.Auto, null, true);
    }
}
