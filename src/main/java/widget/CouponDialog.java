/*
 * Builds a centred white vertical card in code: the coupon price in large red text, the goods
 * price, a red get-coupon button and a close text, with both buttons sent to onClick. Either tap
 * dismisses the card. Only the get button then opens the coupon URL through
 * AccountManager.openTaobaoUrl, and only once setCouponUrl has supplied one.
 */
package widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.baichuan.android.trade.model.OpenType;

import common.AccountManager;

/**
 * Coupon pop-up over the goods page: coupon and goods price, and a button that opens the coupon
 * page.
 */
public class CouponDialog extends Dialog implements View.OnClickListener {
    private final Activity activity;
    private final TextView getView;
    private String couponUrl;

    /**
     * Both prices are shown as passed, after a "¥" sign, and a null price prints as "null".
     */
    public CouponDialog(Activity activity, int theme, Handler msgHandler, String couponPrice, String goodsPrice) {
        super(activity, theme);
        this.activity = activity;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        // Padding values here are raw pixels, so the card's spacing changes with screen density.
        root.setPadding(48, 32, 48, 32);
        TextView couponView = new TextView(activity);
        couponView.setText("优惠券 ¥" + couponPrice);
        couponView.setTextSize(22);
        couponView.setTextColor(Color.RED);
        root.addView(couponView);
        TextView goodsView = new TextView(activity);
        goodsView.setText("商品价 ¥" + goodsPrice);
        root.addView(goodsView);
        getView = new TextView(activity);
        getView.setText("立即领券");
        getView.setTextColor(Color.WHITE);
        getView.setBackgroundColor(Color.RED);
        getView.setPadding(48, 16, 48, 16);
        getView.setOnClickListener(this);
        root.addView(getView);
        TextView closeView = new TextView(activity);
        closeView.setText("关闭");
        closeView.setPadding(48, 16, 48, 0);
        closeView.setOnClickListener(this);
        root.addView(closeView);
        setContentView(root);
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first, so the card closes even when the get button is tapped with no
        // coupon URL set.
        dismiss();
        if (v == getView && couponUrl != null) {
            AccountManager.openTaobaoUrl(activity, couponUrl, OpenType.Auto, null, true);
        }
    }
}
