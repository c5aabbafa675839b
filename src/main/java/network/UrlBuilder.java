package network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javaBean.ExpInfo;
import javaBean.FeedbackLableInfo;
import javaBean.GoodsInfo;
import javaBean.MainMenuCfgInfo;
import javaBean.MainMenuDetail;
import javaBean.ShopInfo;

import result.ParsedResponse;

/**
 * Builds the legacy URLs and bodies, and parses the legacy replies {status, message, result}.
 */
public class UrlBuilder {
    static final Pattern EXAMPLE_HOST = Pattern.compile("^https?://[^/?#]+\\.example(:\\d+)?(?=[/?#]|$)");

    /**
     * The server setting (system property xg.server, e.g. http://127.0.0.1:8080) in place of the
     * scheme://host[:port] of a URL on a *.example host; unchanged when the setting is unset.
     */
    public static String rewrite(String url) {
        String server = System.getProperty("xg.server");
        if (server == null || url == null) {
            return url;
        }
        return EXAMPLE_HOST.matcher(url).replaceFirst(Matcher.quoteReplacement(server));
    }

    public static String build(String url) {
        return rewrite(url);
    }

    /**
     * Whether a page is one of the app's own: on a *.example host, or on the server setting's.
     */
    public static boolean isOwnPage(String url) {
        String server = System.getProperty("xg.server");
        return url != null && (EXAMPLE_HOST.matcher(url).find() || server != null && url.startsWith(server + "/"));
    }

    /**
     * The form body of a stat/init report.
     */
    public static String build(String type, String ids) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("type", type);
        map.put("ids", ids);
        return RequestParams.encode(map);
    }

    public static String buildMessageUrl(int maxNewId, int maxNoticeId) {
        return "http://api.shop.example/message/list" + RequestParams.toQueryString()
                + "&max_new_id=" + maxNewId + "&max_notice_id=" + maxNoticeId;
    }

    public static String buildExpUrl(ExpInfo info) {
        return "http://stats.example/stat/exposure" + RequestParams.toQueryString()
                + "&" + RequestParams.encode(Collections.singletonMap("list", JSON.toJSONString(info.getExpList())));
    }

    public static org.json.JSONObject buildParams() {
        return new org.json.JSONObject(RequestParams.toMap());
    }

    public static org.json.JSONObject buildParams(String url) {
        Map<String, String> map = RequestParams.toMap();
        map.put("url", url);
        return new org.json.JSONObject(map);
    }

    public static org.json.JSONObject buildParams(MainMenuDetail menu) {
        Map<String, String> map = RequestParams.toMap();
        map.put("menu_id", menu.menuId);
        return new org.json.JSONObject(map);
    }

    /**
     * The reply with code 100 for status "success", data = result as cls; null when it is no
     * such JSON.
     */
    static <T> ParsedResponse<T> parse(String response, Class<T> cls) {
        try {
            JSONObject obj = JSON.parseObject(response);
            return new ParsedResponse<T>("success".equals(obj.getString("status")) ? 100 : -1,
                    obj.getString("message"), obj.getObject("result", cls));
        } catch (Exception e) {
            return null;
        }
    }

    public static ParsedResponse<GoodsInfo> parseGoods(String response, long time) {
        return parse(response, GoodsInfo.class);
    }

    public static List<ShopInfo> parseShops(String response) {
        try {
            return JSON.parseObject(response).getJSONArray("result").toJavaList(ShopInfo.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static ParsedResponse<FeedbackLableInfo> parseFeedbackLabels(String response) {
        return parse(response, FeedbackLableInfo.class);
    }

    public static ParsedResponse<MainMenuCfgInfo> parseMenuConfig(String response) {
        return parse(response, MainMenuCfgInfo.class);
    }
}
