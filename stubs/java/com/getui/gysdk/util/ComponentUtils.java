// Stand-in for the GY SDK component helper: whether the manifest declares the named service.
package com.getui.gysdk.util;

import android.content.ComponentName;
import android.content.Context;

public class ComponentUtils {
    public static boolean hasComponent(Context context, String className) {
        try {
            context.getPackageManager().getServiceInfo(new ComponentName(context, className), 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
