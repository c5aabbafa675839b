/*
 * Same branching as CouponGoodsOpenTask, but for a DataEntity. URL type 1 opens the coupon URL
 * with sourceId, and anything else opens the item by source id. Both branches then record a
 * footprint through ActivityRouter unless the entity's type is 6. A null coupon takes the item
 * branch, where context must be an Activity.
 */
package common;

import android.app.Activity;
import android.content.Context;

import com.alibaba.baichuan.android.trade.model.OpenType;

import javaBean.CouponEntity;
import javaBean.DataEntity;

final class CouponOpenTask implements Runnable {
    final CouponEntity coupon;
    final Context context;
    final DataEntity dataEntity;
    final String sourceId;

    CouponOpenTask(CouponEntity coupon, Context context, DataEntity dataEntity, String sourceId) {
        this.coupon = coupon;
        this.context = context;
        this.dataEntity = dataEntity;
        this.sourceId = sourceId;
    }

    @Override
    public void run() {
        if (coupon != null && coupon.getCoupon_url_type() == 1) {
            AccountManager.openTaobaoUrl(context, dataEntity.getCoupon().getCoupon_url(), OpenType.Native, sourceId, false);
            //—— 足迹
            if (dataEntity.getType() != 6) {
                ActivityRouter.recordFootMark(context, dataEntity);
            }
        } else {
            AccountManager.openTaobaoItem(dataEntity.getSource_id(), (Activity) context, sourceId);
            //—— 足迹
            if (dataEntity.getType() != 6) {
                ActivityRouter.recordFootMark(context, dataEntity);
            }
        }
    }
}
