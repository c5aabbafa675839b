package common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Device and installed-package facts.
 */
public class AppUtils {
    public static String manufacturer = Build.MANUFACTURER;

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Version code of an installed package, -1 when it is not installed.
     */
    public static int getPackageVersion(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /**
     * When the last ad alert was fetched (CommonUtils.saveAdTime), 0 if never.
     */
    public static long getLastAlertTime(Context context) {
        return PrefsUtils.getLong(context, "last_alert_time", 0L);
    }
}
