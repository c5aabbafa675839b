// Stand-in for the com.verdor.analy request body builder: the device info plus the given fields.
package com.verdor.analy.http;

import android.text.TextUtils;

import com.verdor.analy.core.AnalyConfig;

public class RequestParams {
    public static String build(String params) {
        String info = AnalyConfig.deviceInfo == null ? "" : AnalyConfig.deviceInfo;
        return TextUtils.isEmpty(params) ? info : TextUtils.isEmpty(info) ? params : info + "&" + params;
    }
}
