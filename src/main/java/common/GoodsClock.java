package common;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Count-down text to endTime, re-drawn every second by ClockTickTask until stopped or detached.
 */
public class GoodsClock extends TextView {

    public interface OnClockListener {
        /**
         * Five minutes before the end.
         */
        void onNearEnd();

        void onEnd();
    }

    static long remainingSeconds;

    long endTime;
    boolean stopped;
    int displayMode = TimeUtils.modeOne;
    OnClockListener listener;
    final Handler handler = new Handler();
    final Runnable tickTask = new ClockTickTask(this);

    public GoodsClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * modeOne: "HH:mm:ss"; modeTwo puts whole days in front: "2天03:04:05".
     */
    static CharSequence formatTime(int mode, long seconds) {
        long days = seconds / 86400;
        long hours = mode == TimeUtils.modeTwo ? seconds % 86400 / 3600 : seconds / 3600;
        String hms = String.format("%02d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
        return mode == TimeUtils.modeTwo && days > 0 ? days + "天" + hms : hms;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopped = true;
        handler.removeCallbacks(tickTask);
    }
}
