/*
 * Runnable that opens a shared-code goods result. When the coupon's URL type is 1 it opens the
 * coupon URL natively through AccountManager; otherwise, including when the coupon is null, it
 * opens the item by the result's source id. That item path casts context to Activity, so context
 * must be an Activity there.
 */
package common;

import android.app.Activity;
import android.content.Context;

import com.alibaba.baichuan.android.trade.model.OpenType;

import javaBean.CouponEntity;
import javaBean.ShareCodeGoodsInfo;

final class CouponGoodsOpenTask implements Runnable {
    final CouponEntity coupon;
    final Context context;
    final ShareCodeGoodsInfo.ResultEntity goodsResult;
    final String sourceId;

    CouponGoodsOpenTask(CouponEntity coupon, Context context, ShareCodeGoodsInfo.ResultEntity goodsResult, String sourceId) {
        this.coupon = coupon;
        this.context = context;
        this.goodsResult = goodsResult;
        this.sourceId = sourceId;
    }

    @Override
    public void run() {
        if (coupon != null && coupon.getCoupon_url_type() == 1) {
            AccountManager.openTaobaoUrl(context, goodsResult.getCoupon().getCoupon_url(), OpenType.Native, null, false);
        } else {
            AccountManager.openTaobaoItem(goodsResult.getSource_id(), (Activity) context, sourceId);
        }

    }
}
