// Stand-in for the com.verdor.analy device helper: the device info as form fields.
package com.verdor.analy.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.net.Uri;

public class DeviceUtils {
    public static String getDeviceInfo(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return "device_id=" + Uri.encode(androidId) + "&model=" + Uri.encode(Build.MODEL)
                + "&os_version=" + Build.VERSION.SDK_INT + "&pkg=" + context.getPackageName();
    }
}
