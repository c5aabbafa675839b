package network;

import common.CommonUtils;
import common.DeviceInfoUtils;
import common.PrefsUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import manage.NineApplication;

/**
 * The common params every request carries: the app's identity set, as the JS bridge's getAppInfo
 * shows it.
 */
public class RequestParams {

    public static Map<String, String> toMap() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("version", String.valueOf(CommonUtils.versionCode));
        map.put("user_id", PrefsUtils.getString(NineApplication.getInstance(), "userid", ""));
        map.put("platform_version", CommonUtils.getPlatformVersion());
        map.put("device_id", DeviceInfoUtils.getCachedUuid());
        map.put("pkg", CommonUtils.packageName);
        map.put("channel", CommonUtils.channel);
        map.put("timestamp", String.valueOf(System.currentTimeMillis()));
        return map;
    }

    /**
     * "&k=v..." for a URL that already has a query (index.php?/a/b) or the tail of a form body.
     */
    public static String commonParams() {
        return "&" + encode(toMap());
    }

    /**
     * "?k=v..." for a plain path, so that "&page=..." can follow.
     */
    public static String toQueryString() {
        return "?" + encode(toMap());
    }

    /**
     * The map as a form / query string "k=v&k=v", values URL-encoded (a missing value is sent empty).
     */
    public static String encode(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                sb.append(sb.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
