package common;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * This app's own version, as the package manager reports it.
 */
public class AppInfo2 {

    public static int getVersionCode(Context context) {
        return AppUtils.getPackageVersion(context, context.getPackageName());
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
