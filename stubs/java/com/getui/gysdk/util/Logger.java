// Stand-in for the GY SDK logger: logs only in debug mode.
package com.getui.gysdk.util;

import android.util.Log;

import com.getui.gysdk.core.SdkConfig;

public class Logger {
    public static void log(String msg) {
        if (SdkConfig.isDebugMode()) {
            Log.d("GYSDK", String.valueOf(msg));
        }
    }
}
