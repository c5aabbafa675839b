/*
 * Holds an activity and a handler for QQ sharing and checks whether the installed QQ app is recent
 * enough. isQqAvailable delegates to the version check, and release drops the held references.
 */
package sharing;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.tencent.connect.share.QQShare;

import entryView.EntryViewListener;

public class QqShareHelper implements EntryViewListener
{
    private static AuthStorage.AuthInfo instance = null;
    private Handler handler = null;
    private Activity activity = null;
    private int mode = 0;
    private QQShare qqShare = null;

    public QqShareHelper(Activity activity, Handler handler)
    {
        this.activity = activity;
        this.handler = handler;
    }

    public static boolean isQqAvailable(Activity activity)
    {
        return isQqVersionSupported(activity);
    }

    //检查手机上QQ的版本是否不低于4.1
    public static boolean isQqVersionSupported(Activity activity)
    {
        // If the package is not installed, packageInfo stays null and the method returns false.
        PackageManager packageManager = activity.getPackageManager();
        PackageInfo packageInfo = null;
        try
        {
            packageInfo = packageManager.getPackageInfo("com.tencent.mobileqq", 0);
        }
        catch(PackageManager.NameNotFoundException e)
        {
        }
        if(packageInfo != null)
        {
            String version = packageInfo.versionName;
            int firstV;
            int nextV;
            // Only the first two dot-separated parts count: "4.1.0" and "5.0" pass, while "4.0.9"
            // fails. A null name, a name with no second part, or non-numeric parts throw here and
            // yield false.
            try
            {
                String[] versions = version.split("\\.");
                firstV = Integer.parseInt(versions[0]);
                nextV = Integer.parseInt(versions[1]);
            } catch (Exception e)
            {
                return false;
            }

            if (firstV > 4 || firstV == 4 && nextV >= 1)
            {
                return true;
            }
            return false;

        }
        return false;
    }

    /**
     * After this the helper holds no activity, handler or share object.
     */
    public void release()
    {
        this.handler = null;
        this.activity = null;
        this.qqShare = null;
    }
}
