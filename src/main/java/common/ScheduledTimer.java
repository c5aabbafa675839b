/*
 * One-shot countdown for CountDownTimerGroup. Ticks are ignored, and when the time runs out it
 * sends a message with what = 17 to the given Handler and then cancels itself.
 */
package common;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;

class ScheduledTimer extends CountDownTimer {
    final CountDownTimerGroup owner;
    final Handler handler;

    ScheduledTimer(CountDownTimerGroup owner, long countDownTime,
                          long interval, Handler handler) {
        super(countDownTime, interval);
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {

        Message msg = handler.obtainMessage();
        msg.what = 17;
        handler.sendMessage(msg);
        this.cancel();

    }
}
