/*
 * Runs on its own thread to read an advertising id by reflection. It calls the static
 * getAdvertisingIdInfo(Context) on the given class, then getId() on the result, and stores the
 * string in the owner's advertisingId field.
 */
package com.taobao.foundation.munion.base;

import android.content.Context;

import java.lang.reflect.Method;

final class AdIdFetcher extends Thread {
    final Class adClientClass;
    final Context context;
    final DeviceInfo owner;

    AdIdFetcher(DeviceInfo deviceInfo, Class cls, Context ctx) {
        owner = deviceInfo;
        adClientClass = cls;
        context = ctx;
    }

    @Override
    public final void run() {
        try {
            Method getAdvertisingIdInfoMethod = adClientClass.getMethod("getAdvertisingIdInfo", Context.class);
            Object adInfoEntityObj = getAdvertisingIdInfoMethod.invoke(null, context);

            Method getIdMethod = adInfoEntityObj.getClass().getMethod("getId");
            owner.advertisingId = (String) getIdMethod.invoke(adInfoEntityObj);
        } catch (Exception e) {
            ErrorLogger.logThrowable(e, "Get adid exception.");
        }
    }
}
