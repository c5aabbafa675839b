package service;

import android.content.Context;
import android.content.Intent;

/**
 * Starts the app's background service, XgService, with the given request extras.
 */
public class ServiceStarter {

    public static void start(Context context) {
        start(context, new Intent());
    }

    public static void start(Context context, Intent intent) {
        intent.setClass(context, XgService.class);
        context.startService(intent);
    }
}
