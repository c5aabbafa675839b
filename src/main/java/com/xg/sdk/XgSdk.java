/*
 * Loads the XgNineBjkjby native library on class load and exposes getAuthString from it.
 */
package com.xg.sdk;

public class XgSdk {

    static {
        System.loadLibrary("XgNineBjkjby");
    }

    public static native String getAuthString(Object ctx, String imei, String imsi);

}
