/*
 * Supplies device identifiers: the IMEI when READ_PHONE_STATE is held, a UUID derived from Build
 * fields and the serial, a lazily cached copy of that UUID, and the model name. The cached UUID
 * and the last IMEI read sit in static fields shared by all callers.
 */
package common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.UUID;

import pub.devrel.easypermissions.EasyPermissions;

@SuppressLint("MissingPermission")
public class DeviceInfoUtils {
    private static String cachedUuid;
    private static String imei;

    public static String getImei(Context context) {
        if (EasyPermissions.hasPermissions(context, Manifest.permission.READ_PHONE_STATE)) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = telephonyManager.getDeviceId();
            return imei;
        }
        // Without the permission it returns the four-letter text "null", not a null reference, and
        // leaves the imei field unchanged.
        return "null";
    }

    public static String getDeviceUuid() {
        String m_szDevIDShort = "35" +
                android.os.Build.BOARD.length() % 10 + android.os.Build.BRAND.length() % 10 +
                android.os.Build.CPU_ABI.length() % 10 + android.os.Build.DEVICE.length() % 10 +
                android.os.Build.MANUFACTURER.length() % 10 + android.os.Build.MODEL.length() % 10 +
                android.os.Build.PRODUCT.length() % 10;

        String serial = "serial";
        try {
            serial = android.os.Build.class.getField("SERIAL").get(null).toString();

            return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
        } catch (Exception e) {
            return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
        }
    }

    public static String getCachedUuid() {
        // Computed once per process; since getDeviceUuid reads only Build values, the cached value
        // matches what a fresh call would give.
        if (cachedUuid == null) {
            cachedUuid = getDeviceUuid();
        }

        return cachedUuid;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
