/*
 * Shows "current/total" on a translucent black rounded pill and rewrites the text whenever either
 * count is set.
 */
package widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The "current / total" pill shown over a list while it scrolls.
 */
public class PercentProgressBar extends TextView {
    private int totalCount;
    private int currentCount;

    public PercentProgressBar(Context context) {
        this(context, null);
    }

    public PercentProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        // The 0x99 alpha on black makes the pill partly see-through; the large corner radius
        // rounds its short ends.
        background.setColor(0x99000000);
        background.setCornerRadius(100);
        setBackground(background);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        showCount();
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
        showCount();
    }

    private void showCount() {
        // The text is unset until a setter first runs; both counts start at 0, so setting total 40
        // alone shows "0/40". No clamping is done, so current may exceed total.
        setText(currentCount + "/" + totalCount);
    }
}
