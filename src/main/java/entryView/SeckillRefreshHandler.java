/*
 * Reloads the seckill data when it receives message 17, at most once per 50 ms. The time of the
 * last reload is kept on the activity.
 */
package entryView;

import android.os.Handler;
import android.os.Message;

class SeckillRefreshHandler extends Handler {
    final SeckillActivity activity;

    SeckillRefreshHandler(SeckillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 17) {
            // Throttle: if the last reload was at time 1000 ms, messages before 1050 ms are
            // ignored.
            if (activity.lastTimestamp + 50 > System.currentTimeMillis()) {
                return;
            }

            activity.initDatas();

            activity.lastTimestamp = System.currentTimeMillis();
            // Drops queued copies of the same message so a backlog doesn't trigger extra reloads.
            activity.countDownHandler.removeMessages(msg.what);
        }
    }
}
