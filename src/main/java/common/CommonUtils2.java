/*
 * Static helpers for hashing, calendar comparison, network classification, density conversion,
 * device identifiers, app detection, app-market launching, URL decoding and alert throttling. Most
 * methods stand alone. findMarketApp and openMarket work together through the lookupKeys and
 * marketPackages arrays from EntryConstants. shouldShowAlert compares the clock with the last
 * alert time kept by AppUtils.
 */
package common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import entryView.EntryConstants;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Queue;
import java.util.UUID;
import java.util.regex.Pattern;

import manage.AppCore;

public class CommonUtils2 implements EntryConstants {
    public static Queue<String> sharedQueue;
    private static String deviceId;

    /**
     * Returns the lowercase 32-character hex MD5 of the string's default-charset bytes, or null
     * when no MD5 digest can be obtained.
     */
    public static String md5(String message) {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f'};
        byte[] btInput = message.getBytes();
        MessageDigest mdInst = null;
        try {
            mdInst = MessageDigest.getInstance("MD5");
        } catch (Throwable ignored) {
        }
        if (mdInst == null) {
            return null;
        }
        // 使用指定的字节更新摘要
        mdInst.update(btInput);
        // 获得摘要
        byte[] md = mdInst.digest();
        // 把摘要转换成十六进制的字符串形式
        int j = md.length;
        char str[] = new char[j * 2];
        int k = 0;
        for (byte byte0 : md) {
            // The byte widens to a signed int, but masking after the shift keeps only the high
            // nibble, e.g. byte 0xAB (-85) yields 'a' then 'b'.
            str[k++] = hexDigits[byte0 >>> 4 & 0xf];
            str[k++] = hexDigits[byte0 & 0xf];
        }
        return new String(str);
    }

    /**
     * Both instants are read in the default time zone, so whether two times share a day depends on
     * that zone.
     */
    public static boolean isSameDay(long time1, long time2) {
        Calendar calDateA = new GregorianCalendar();
        calDateA.setTimeInMillis(time1);

        Calendar calDateB = new GregorianCalendar();
        calDateB.setTimeInMillis(time2);

        return calDateA.get(Calendar.YEAR) == calDateB.get(Calendar.YEAR)
                && calDateA.get(Calendar.MONTH) == calDateB.get(Calendar.MONTH)
                && calDateA.get(Calendar.DAY_OF_MONTH) == calDateB
                .get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Same digest as md5 but uppercase via toHex; on any exception it returns the input string
     * unchanged rather than null.
     */
    public static String md5Hex(String src) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(src.getBytes());
            return toHex(md5.digest());
        } catch (Exception e) {
        }
        return src;
    }

    public static String toHex(byte hash[]) {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < hash.length; i++) {
            // Masking with 0xFF removes sign extension so each byte maps to 0 to 255; e.g. 0x0F
            // gives "f", padded to "0F".
            String hex = Integer.toHexString(0xFF & hash[i]);

            if (hex.length() == 1)
                hex = '0' + hex;

            buf.append(hex.toUpperCase());
        }
        return buf.toString();
    }

    /**
     * Returns 1 for Wi-Fi, 2 for mobile whose extra info is cmwap or cmwap:gsm, 3 for any other
     * mobile, and 0 when nothing is connected or the service is unavailable; the first connected
     * Wi-Fi or mobile entry decides.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager connMan = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connMan == null)
            return 0;

        NetworkInfo[] networkInfos = connMan.getAllNetworkInfo();
        if (networkInfos == null) {
            return 0;
        }
        int len = networkInfos.length;
        for (int i = 0; i < len; i++) {
            if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
                if (networkInfos[i].getType() == ConnectivityManager.TYPE_WIFI) {
                    return 1;
                } else if (networkInfos[i].getType() == ConnectivityManager.TYPE_MOBILE) {
                    String extra = networkInfos[i].getExtraInfo();
                    if (!"cmwap".equalsIgnoreCase(extra) && !"cmwap:gsm".equalsIgnoreCase(extra)) {
                        return 3;
                    } else {
                        return 2;
                    }
                }
            }
        }
        return 0;
    }

    public static float dp2px(Resources resources, float dp) {
        final float scale = resources.getDisplayMetrics().density;
        // The added 0.5 makes truncating the result round to the nearest pixel, e.g. 10 dp at
        // density 1.5 gives 15.5, which truncates to 15.
        return dp * scale + 0.5f;
    }

    public static float sp2px(Resources resources, float sp) {
        final float scale = resources.getDisplayMetrics().scaledDensity;
        return sp * scale;
    }

    public static void showGroupPoint(Context context) {
        Intent intent = new Intent();
        intent.setAction("action.show.group.point");
        context.sendBroadcast(intent);
    }

    public static String getDeviceUuid() {
        // Builds "35" followed by seven digits, each the length of a Build field modulo 10, e.g. a
        // 12-character BOARD contributes 2.
        String m_szDevIDShort = "35" +
                Build.BOARD.length() % 10 + Build.BRAND.length() % 10 +
                Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10 +
                Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 +
                Build.PRODUCT.length() % 10;

        String serial = "serial";
        // SERIAL is read by reflection; if that throws, the default text is hashed instead, so a
        // UUID is returned either way, and the same field values always yield the same UUID.
        try {
            serial = android.os.Build.class.getField("SERIAL").get(null).toString();

            return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
        } catch (Exception e) {
            return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
        }
    }

    /**
     * 获取手机IMEI
     */
    public static String getImei() {
        // Returns "" when the application context is not set or READ_PHONE_STATE is not granted.
        if (AppCore.appContext == null) return "";

        String[] permission = new String[]{
                "android.permission.READ_PHONE_STATE"
        };
        boolean permissionOk = (ContextCompat.checkSelfPermission(AppCore.appContext, permission[0]) == PackageManager.PERMISSION_GRANTED);
        if (permissionOk) {
            TelephonyManager tm = (TelephonyManager) AppCore.appContext.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getDeviceId();
        }
        return "";
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        // Null or whitespace-only names are rejected before the PackageManager is asked; otherwise
        // a package counts as installed when it has a launch intent.
        return !isBlank(packageName) && getLaunchIntent(context, packageName) != null;
    }

    private static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }

        int l = str.length();

        for (int i = 0; i < l; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    public static Intent getLaunchIntent(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        return packageManager.getLaunchIntentForPackage(packageName);
    }

    // 优先选用与当前厂商对应的应用市场，否则取第一个已安装的
    private static int findMarketApp(Context context) {
        String mf = AppUtils.manufacturer;
        int index = -1;
        if (mf != null) {
            for (int i = 0; i < lookupKeys.length; i++) {
                if (AppUtils.manufacturer.equals(lookupKeys[i])) {
                    index = i;
                    break;
                }
            }
        }
        // The manufacturer's market counts only if its index lies within marketPackages and that
        // package reports a version above 0.
        if (index > -1 && index < marketPackages.length
                && AppUtils.getPackageVersion(context, marketPackages[index]) > 0) {
            return index;
        }
        // The fallback scans in array order, skipping the index already checked, and returns -1
        // when no listed market is installed.
        for (int i = 0; i < marketPackages.length; i++) {
            if (index != i) {
                if (AppUtils.getPackageVersion(context, marketPackages[i]) > 0) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static void openMarket(Context context) {
        int marketIndex = findMarketApp(context);
        try {
            Intent LaunchIntent = new Intent();
            LaunchIntent.setAction("android.intent.action.VIEW");
            LaunchIntent.setData(Uri.parse("market://details?id="
                    + context.getPackageName()));
            // With no known market installed, the intent targets the system resolver activity so
            // the user picks a handler; any failure to start is ignored.
            if (marketIndex < 0) {
                LaunchIntent
                        .setComponent(ComponentName
                                .unflattenFromString("android/com.android.internal.app.ResolverActivity"));
            } else {
                LaunchIntent.setPackage(marketPackages[marketIndex]);
            }
            LaunchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(LaunchIntent);
        } catch (Exception e) {
        }
    }

    public static String decodeUrl(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        // A percent sign not followed by two hex digits is escaped to %25 so URLDecoder does not
        // reject it, e.g. "50%off" becomes "50%25off" and decodes back to "50%off", while "a%2Fb"
        // still decodes to "a/b".
        s = s.replaceAll("%(?![0-9a-fA-F]{2})", "%25");

        try {
            return URLDecoder.decode(s, "utf-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 判断字符串是否全为数字
     */
    public static boolean isNumeric(String content) {
        if (content == null) {
            return false;
        }
        // \d matches only 0 to 9 here and + needs at least one digit, so "" and "12a" both return
        // false.
        return Pattern.matches("^\\d+$", content);
    }

    /**
     * 距离上次提醒是否已超过一小时
     */
    public static boolean shouldShowAlert(Context context) {
        long currTime = System.currentTimeMillis();
        long latestTime = AppUtils.getLastAlertTime(context);
        CommonUtils.log('i', "XG--->checkAlert,MainActivity,latestTime=" + latestTime
                + ",currTime=" + currTime);
        // True only when strictly more than 3,600,000 ms have passed; a latest time of 0 always
        // yields true.
        if (currTime - latestTime > 60 * 60 * 1000) { // 1 hour
            return true;
        }
        return false;
    }
}
