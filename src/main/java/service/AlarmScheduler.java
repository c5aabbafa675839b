/*
 * Schedules one wake-up alarm for each usable entry in the static timerTexts list, each alarm
 * firing an intent at the given service class. startTimers parses every non-empty text into a
 * trigger time and packs that time, the original text and a request code into the intent. It then
 * registers the intent with AlarmManager. Request codes come from the static counter intentCode,
 * which is shared across calls.
 */
package service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import common.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class AlarmScheduler {
    static private List<String> timerTexts = new ArrayList<>();
    /**
     * Next PendingIntent request code. Each scheduled alarm takes one and the counter is never
     * reset, so three valid texts get 101, 102 and 103, and a later call continues at 104.
     */
    static private int intentCode = 101;
    static private int flagCount = 0;
    static private int baseCode = 100;

    public static void startTimers(Context context, Class<?> service, String timerTag) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (int i=0; i < timerTexts.size(); i++) {
            String timerText = timerTexts.get(i);
            if (!TextUtils.isEmpty(timerText)) {
                long duration = TimeUtils.parseTimeOfDay(timerText);
                // A parsed value of zero means the text gave no time, so no alarm is set and no
                // request code is used.
                if (duration != 0) {
                    Intent intent = new Intent(context, service);
                    intent.setAction("action_flag_refresh_secKill_tab");
                    intent.putExtra("timer_duration", duration);
                    intent.putExtra("timer_tip", timerText);
                    intent.putExtra("intent_code", intentCode);
                    // Distinct request codes keep each alarm a separate PendingIntent;
                    // FLAG_UPDATE_CURRENT would only replace the extras of a matching
                    // PendingIntent that already exists.
                    PendingIntent pendingIntent = PendingIntent.getService(context, intentCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                    // From KitKat on, set() may deliver the alarm inexactly, so setExact keeps it
                    // at the parsed time.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, duration, pendingIntent);
                    } else {
                        alarmManager.set(AlarmManager.RTC_WAKEUP, duration, pendingIntent);
                    }

                    intentCode++;
                }
            }
        }
    }
}
