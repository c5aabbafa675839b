/*
 * Countdown that drives a resend TextView. While it runs, the view is unclickable and shows the
 * whole seconds left. On finish the view gets its plain label, the main color and its clickability
 * back.
 */
package common;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.xg.bjkjby.R;

/**
 * Des:重新发送倒计时
 */

public class ResendCountDownTimer extends CountDownTimer {
    private Context context;
    private TextView textView;

    public ResendCountDownTimer(Context context, long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.textView = textView;
    }

    /**
     * The text turns gray before the countdown restarts, and the first tick locks the view.
     */
    public void restartGrayStyle() {
        textView.setTextColor(context.getResources().getColor(R.color.gray_3));
        start();
    }

    /**
     * References are cleared before cancel, so the null checks in onTick and onFinish turn any
     * later callback into a no-op.
     */
    public void release() {
        context = null;
        textView = null;
        cancel();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (textView != null) {
            textView.setClickable(false);
            // Integer division truncates, so 59,400 ms left shows (59).
            textView.setText("重新发送" + "(" + (millisUntilFinished / 1000) + ")");
        }
    }

    @Override
    public void onFinish() {
        if (textView != null) {
            textView.setText("重新发送");
            textView.setTextColor(context.getResources().getColor(R.color.color_main));
            textView.setClickable(true);
        }
    }
}
