/*
 * Builds a vertical, centred red chip in code, with a larger white price above a smaller white
 * condition. The setters only fill in text, and markUnavailable only swaps the background.
 */
package widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A coupon chip of a shop header: the price over its condition.
 */
public class ShopCouponView extends LinearLayout {
    private final TextView priceView;
    private final TextView nameView;

    public ShopCouponView(Context context) {
        this(context, null);
    }

    public ShopCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFFF5A5F);
        // 8 dp converted by screen density, e.g. 16 px at density 2; top and bottom get half of
        // that.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        priceView = new TextView(context);
        priceView.setTextColor(Color.WHITE);
        priceView.setTextSize(16);
        nameView = new TextView(context);
        nameView.setTextColor(Color.WHITE);
        nameView.setTextSize(11);
        addView(priceView);
        addView(nameView);
    }

    public void setCouponName(String name) {
        nameView.setText(name);
    }

    public void setCouponPrice(String price) {
        // The string is shown as given after a yuan sign, so "5" shows "¥5".
        priceView.setText("¥" + price);
    }

    /**
     * Greys the chip out for a coupon with none left.
     */
    public void markUnavailable() {
        // The labels stay white, and no method here restores the red background.
        setBackgroundColor(Color.LTGRAY);
    }
}
