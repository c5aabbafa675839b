// Stand-in for the GY SDK info store: the device info the SDK keeps.
package com.getui.gysdk.info;

import android.content.Context;

public class SdkInfoStore {
    private static SdkInfoStore instance;

    public final Info info = new Info();

    public static synchronized SdkInfoStore getInstance(Context context) {
        if (instance == null) {
            instance = new SdkInfoStore();
        }
        return instance;
    }

    public static class Info {
        public String deviceId;
    }
}
