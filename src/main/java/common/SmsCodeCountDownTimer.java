/*
 * Countdown for the SMS code button. Each tick locks the TextView and shows the whole seconds
 * left. Finishing restores the label, white text, the confirm background and clickability.
 */
package common;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.xg.bjkjby.R;

public class SmsCodeCountDownTimer extends CountDownTimer {
    private Context context;
    private TextView tvCode;

    public SmsCodeCountDownTimer(Context context, long millisInFuture, long countDownInterval, TextView tvCode) {
        super(millisInFuture, countDownInterval);
        this.tvCode = tvCode;
        this.context = context;
    }

    public void resetAndStart() {
        // The background switches to the normal shape before counting starts; onFinish switches it
        // back to the confirm shape.
        tvCode.setBackgroundResource(R.drawable.shape_fast_login_normal);
        start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (tvCode != null) {
            tvCode.setClickable(false);
            // Integer division truncates, so 9,999 ms left shows 9s.
            tvCode.setText("重新获取" + (millisUntilFinished / 1000) + "s");
        }
    }

    @Override
    public void onFinish() {
        if (tvCode != null) {
            tvCode.setText("获取验证码");
            tvCode.setTextColor(context.getResources().getColor(R.color.white));
            tvCode.setBackgroundResource(R.drawable.shape_fast_login_certain);
            tvCode.setClickable(true);
        }
    }
}
