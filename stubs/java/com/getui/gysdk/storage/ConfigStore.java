// Stand-in for the GY SDK config store: the SDK's own preferences file.
package com.getui.gysdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.getui.gysdk.core.SdkConfig;

public class ConfigStore {
    private static final ConfigStore instance = new ConfigStore();

    public static ConfigStore getInstance() {
        return instance;
    }

    public SharedPreferences getPreferences() {
        return SdkConfig.getContext().getSharedPreferences("gysdk_config", Context.MODE_PRIVATE);
    }
}
