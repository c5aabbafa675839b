/*
 * Turns a list of epoch times in seconds into one-shot countdown timers that each post a message
 * to a shared Handler when their time arrives. The constructor builds the timers, startAll starts
 * them, and cancelAll stops them and drops the list.
 */
package common;

import android.os.CountDownTimer;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class CountDownTimerGroup {
    List<CountDownTimer> timers = new ArrayList<>();

    public CountDownTimerGroup(Handler mHandler, List<Long> timeList) {
        Long cur_time = System.currentTimeMillis();
        if (timeList.size() < 1)
            return;
        timers.clear();
        for (int i = 0; i < timeList.size(); i++) {
            // Times already past are skipped. For example, with now at 5,000,000 ms, an entry of
            // 6,000 s gives a 1,000,000 ms timer that ticks every 10 s.
            if (timeList.get(i) * 1000 > cur_time) {
                ScheduledTimer timer = new ScheduledTimer(this, timeList.get(i) * 1000 - cur_time, 10000, mHandler);
                timers.add(timer);
            }
        }


    }

    public void startAll() {
        if (timers.size() > 0) {
            for (CountDownTimer timer : timers) {
                timer.start();
            }
        }
    }

    public void cancelAll() {
        if (timers != null && timers.size() > 0) {
            for (CountDownTimer timer : timers) {
                timer.cancel();
            }
            timers.clear();
            timers = null;
        }

    }


}
