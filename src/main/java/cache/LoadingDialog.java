package cache;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import common.JsonConverter;
import common.PrefsUtils;

/**
 * The modal loading spinner, and the loader/saver of the settings object (ChildMenuStore).
 */
public class LoadingDialog {
    /**
     * The settings object; the same one as AppCore.appConfig.
     */
    public static ChildMenuStore config;
    private static ProgressDialog dialog;

    /**
     * Reads the saved settings, or new ones on the first run.
     */
    public static ChildMenuStore load(Context context) {
        String json = PrefsUtils.getString(context, "app_setting", null);
        ChildMenuStore store = json == null ? null : JsonConverter.parseObject(json, ChildMenuStore.class);
        if (store == null) {
            store = new ChildMenuStore();
        }
        store.firstRun = json == null;
        config = store;
        return store;
    }

    public static void save(Context context) {
        if (config != null) {
            PrefsUtils.put(context, "app_setting", JsonConverter.toJson(config));
        }
    }

    public static void show(Activity activity) {
        dismiss(activity);
        dialog = new ProgressDialog(activity);
        dialog.setMessage("正在加载...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void dismiss(Activity activity) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
