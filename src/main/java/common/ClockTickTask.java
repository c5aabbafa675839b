/*
 * Refreshes a GoodsClock once per second: it writes the formatted remaining time, calls onNearEnd
 * in the second exactly 300 s before endTime and onEnd once the remainder reaches zero, then
 * reposts itself on the clock's handler.
 */
package common;

import android.os.SystemClock;

class ClockTickTask implements Runnable {
    final GoodsClock clock;

    ClockTickTask(GoodsClock clock) {
        this.clock = clock;
    }

    @Override
    public void run() {
        if (clock.stopped) return;

        long currentTime = System.currentTimeMillis();
        // 提前5分钟
        if (currentTime / 1000 == clock.endTime / 1000 - 300L) {
            if (clock.listener != null) {
                clock.listener.onNearEnd();
            }
        }
        // remainingSeconds is static on GoodsClock, so every clock running this task writes the
        // same field.
        GoodsClock.remainingSeconds = (clock.endTime - currentTime);
        GoodsClock.remainingSeconds /= 1000;
        if (GoodsClock.remainingSeconds <= 0) {
            clock.setText("");
            if (clock.listener != null) {
                clock.listener.onEnd();
            }
            clock.onDetachedFromWindow();
        } else if (GoodsClock.remainingSeconds < 0) {
            clock.setText("");
            clock.onDetachedFromWindow();
        } else {
            CharSequence str = GoodsClock.formatTime(clock.displayMode, GoodsClock.remainingSeconds);
            clock.setText(str);
        }

        clock.invalidate();

        long currTime = SystemClock.uptimeMillis();
        // Aligns the next tick to a whole second of uptime, e.g. 12,345 ms schedules 13,000.
        long nextTime = currTime + (1000 - currTime % 1000);
        clock.handler.postAtTime(clock.tickTask, nextTime);
    }
}
