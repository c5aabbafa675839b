/*
 * showNumber builds a one-second ValueAnimator from 0 to the number and lets CountUpdateListener
 * write each frame's value into the text.
 */
package widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that counts up from 0 to a number, written with a String.format pattern.
 */
public class CountNumberView extends TextView {

    public CountNumberView(Context context) {
        super(context);
    }

    public CountNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * format must accept one float argument, such as "%.2f". An integer pattern like "%d" throws
     * at the first update.
     */
    public void showNumber(float number, String format) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, number);
        animator.setDuration(1000);
        animator.addUpdateListener(new CountUpdateListener(this, format));
        animator.start();
    }
}
