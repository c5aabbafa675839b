/*
 * Reads and writes typed values in one private preferences file named "app_config". The get and
 * put overloads pick the typed SharedPreferences accessor by the static type of the default or the
 * value, and the getX and putX methods only forward to them. Writes go through apply, which
 * updates the in-memory copy at once and writes to disk in the background, so a later get sees the
 * new value.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file. get/put are overloaded by the default's or value's type.
 */
public class PrefsUtils {
    private static final String PREF_NAME = "app_config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String get(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static boolean get(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static int get(Context context, String key, int defValue) {
        // Reading a key that was stored with another type throws ClassCastException, so each key
        // must always be read with the type it was written with.
        return sp(context).getInt(key, defValue);
    }

    /**
     * The overload is chosen at compile time: get(ctx, key, 0) picks the int version even for a
     * key stored as long, while get(ctx, key, 0L) picks this one.
     */
    public static long get(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }

    public static String getString(Context context, String key, String defValue) {
        return get(context, key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return get(context, key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        return get(context, key, defValue);
    }

    public static long getLong(Context context, String key, long defValue) {
        return get(context, key, defValue);
    }

    public static void put(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static void put(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static void put(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static void put(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        put(context, key, value);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        put(context, key, value);
    }

    public static void putLong(Context context, String key, long value) {
        put(context, key, value);
    }

    /**
     * The customer-service nickname is kept under its csrid, where the notice banner reads it.
     */
    public static void saveUnreadMessage(Context context, String csrId, String nickname) {
        // The csrid itself is the key, in the same key space as every other entry of the file.
        put(context, csrId, nickname);
    }

    /**
     * 0 = reminder set, 1 = cancelled; SeckillListAdapter reads it back under the pid.
     */
    public static void saveRemindFlag(Context context, String pid, int flag) {
        // An int flag selects the int overload, so the value must be read back with getInt or get
        // with an int default.
        put(context, pid, flag);
    }
}
