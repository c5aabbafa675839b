package common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Calendar dates as "yyyy-MM-dd" text, and the parts of such a text.
 */
public class DateFormatter {

    private static SimpleDateFormat dateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    }

    public static String format(long millis) {
        return dateFormat().format(new Date(millis));
    }

    private static Calendar parse(String date) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(dateFormat().parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return c;
    }

    public static int getYear(String date) {
        return parse(date).get(Calendar.YEAR);
    }

    /**
     * 1 to 12.
     */
    public static int getMonth(String date) {
        return parse(date).get(Calendar.MONTH) + 1;
    }

    public static int getDay(String date) {
        return parse(date).get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 0 for Sunday to 6 for Saturday.
     */
    public static int getWeekday(String date) {
        return parse(date).get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * Days in month 1-12 of the year; month 0 is December of the year before.
     */
    public static int getDaysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
