/*
 * Time helpers: millisecond constants, the next daily reset at 00:00:30, parsing "H:mm" onto
 * today's date, formatting a full date and time, and a per-day active-user counter kept in
 * preferences.
 */
package common;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import java.util.Calendar;

public class TimeUtils {
    /**
     * In milliseconds: 3,600,000 per hour, 21,600,000 for six hours and 300,000 for five minutes.
     */
    public static long ONE_HOUR = 3600 * 1000;
    public static long SIX_HOURS = 6 * ONE_HOUR;
    public static long FIVE_MINUTES = 5 * 60 * 1000;
    public static int modeOne = 1;
    public static int modeTwo = 2;


    /**
     * Returns 00:00:30 of the next day.
     */
    public static long nextRefreshTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Uses the device's default time zone. Adding the day after setting the time rolls over
        // month and year ends.
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 30);
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        return calendar.getTimeInMillis();
    }

    public static long parseTimeOfDay(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        // Only the first two parts are used, so "9:30:15" gives today at 9:30, with the seconds
        // and milliseconds of now. Empty text, or text with no colon, gives 0.
        String[] stringTime = time.split(":");
        if (stringTime == null || stringTime.length < 2) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Non-numeric parts make Integer.valueOf throw NumberFormatException.
        calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(stringTime[0]));
        calendar.set(Calendar.MINUTE, Integer.valueOf(stringTime[1]));
        return calendar.getTimeInMillis();
    }

    public static String formatDateTime(Context context, long millis) {
        return DateUtils.formatDateTime(context, millis, DateUtils.FORMAT_SHOW_TIME |
                DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE);
    }


    /**
     * 统计用户活跃度
     */
    public static void countActiveUser(Context context) {
        // The first call stores the next reset time. Once now passes it, the count goes back to 0
        // and the reset moves to the following day, so the first call after 00:00:30 stores 1.
        long timestamp = PrefsUtils.get(context, "user_active_count_time", 0L);
        if (timestamp == 0) {
            timestamp = nextRefreshTime();
            PrefsUtils.put(context, "user_active_count_time", timestamp);
        }
        if (System.currentTimeMillis() > timestamp) {
            PrefsUtils.put(context, "user_active_count", 0);
            PrefsUtils.put(context, "user_active_count_time", nextRefreshTime());
        }
        int count = PrefsUtils.get(context, "user_active_count", 0);
        PrefsUtils.put(context, "user_active_count", ++count);
    }

}
