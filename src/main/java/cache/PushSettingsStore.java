/*
 * Keeps the one PushSettings object in a static field, read from and written to preferences as
 * JSON.
 */
package cache;

import android.content.Context;

import common.JsonConverter;
import common.PrefsUtils;

/**
 * Holds and saves the local push settings.
 */
public class PushSettingsStore {
    public static PushSettings settings;

    public static PushSettings loadSettings(Context context) {
        PushSettings loaded = JsonConverter.parseObject(PrefsUtils.getString(context, "push_setting", null), PushSettings.class);
        // No saved text or a null parse gives default settings, so settings is not null after a
        // load.
        settings = loaded == null ? new PushSettings() : loaded;
        return settings;
    }

    public static void saveSettings(Context context) {
        if (settings != null) {
            PrefsUtils.put(context, "push_setting", JsonConverter.toJson(settings));
        }
    }
}
