/*
 * Each server endpoint is a static method that names the endpoint and lists its parameters as
 * name, value pairs. post turns the pairs into a form on top of the common params. It then builds
 * an ApiRequest for SERVER_URL plus the method path and adds it to the application's Volley queue,
 * and the overrides sort the raw reply into the two callback cases. getTbDetail and
 * getRecommendRows send the same kind of form over OkHttpUtils instead, and statShare sends a
 * prebuilt text with no callback.
 */
package api;

import app.callback.JsonCallback;

import com.android.volley.VolleyError;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import manage.NineApplication;

import network.ApiRequest;
import network.RequestParams;
import network.UrlBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's server API. Method X posts its params (form-encoded, with the common params) to
 * String.format(SERVER_URL, "/X"). A JSON reply goes whole to onJsonReceived, the caller reads its
 * {status, message, result}; a failed connection, an HTTP error or a reply that is no JSON goes to
 * onJsonCodeReceived(message, HTTP code or -1). Both on the main thread.
 */
public class ApiClient {
    /**
     * A format with one %s for the path ("/config/check").
     */
    public static final String SERVER_URL = UrlBuilder.rewrite("http://api.shop.example") + "%s";

    /**
     * The common params plus the params given as name, value pairs (a null value is left out).
     */
    private static Map<String, String> form(Object... params) {
        // Starts from the common params so every call carries them; a pair whose name matches a
        // common param replaces it, since put overwrites.
        Map<String, String> map = RequestParams.toMap();
        // params must alternate name, value: an odd count makes params[i + 1] throw
        // ArrayIndexOutOfBoundsException, and a name that is not a String fails the cast. Example:
        // form("page", 2, "attach", null) adds page=2 and leaves attach out.
        for (int i = 0; i < params.length; i += 2) {
            if (params[i + 1] != null) {
                // String.valueOf lets int and long values such as page or click_time go out as
                // their decimal text, e.g. 2 becomes "2".
                map.put((String) params[i], String.valueOf(params[i + 1]));
            }
        }
        return map;
    }

    /**
     * Posts form(params) to method; the reply goes to jsonCallback.
     */
    public static ApiRequest post(String method, final JsonCallback jsonCallback, Object... params) {
        // The reply handling lives in an anonymous subclass, so each request carries its own
        // callback; the form is URL-encoded before it is handed over.
        ApiRequest request = new ApiRequest(0, String.format(SERVER_URL, "/" + method), RequestParams.encode(form(params)), null) {
            @Override
            protected void deliverResponse(String response) {
                // Any reply text that is not a JSON object, an empty text or a JSON array
                // included, ends up in onJsonCodeReceived with code -1, the same code a failed
                // connection gets.
                try {
                    jsonCallback.onJsonReceived(new JSONObject(response));
                } catch (JSONException e) {
                    jsonCallback.onJsonCodeReceived(e.getMessage(), -1);
                }
            }

            @Override
            public void deliverError(VolleyError error) {
                // networkResponse is null when no HTTP answer came, as with no connection or a
                // timeout, which gives -1; otherwise the HTTP status, such as 500, is passed on.
                jsonCallback.onJsonCodeReceived(message(error), error.networkResponse == null ? -1 : error.networkResponse.statusCode);
            }
        };
        NineApplication.getInstance().getRequestQueue().add(request);
        // Returning the queued request lets a caller tag or cancel it, as getGoodsList does.
        return request;
    }

    public static void createUser(String identity, String age, String hobby, JsonCallback callback) {
        // A null identity, age or hobby is simply not sent, by the rule in form.
        post("createUser", callback, "identity", identity, "age", age, "hobby", hobby);
    }

    public static void getConfigInfo(JsonCallback callback) {
        post("getConfigInfo", callback);
    }

    public static void getUpdateConfig(JsonCallback callback) {
        post("getUpdateConfig", callback);
    }

    public static void getAdInfo(String position, JsonCallback callback) {
        post("getAdInfo", callback, "position", position);
    }

    public static void fetchConfig(JsonCallback callback) {
        post("fetchConfig", callback);
    }

    public static void getAppIndex(String host, JsonCallback callback) {
        post("getAppIndex", callback, "host", host);
    }

    public static void getYouLike(JsonCallback callback) {
        post("getYouLike", callback);
    }

    public static void getNavigation(String type, JsonCallback callback) {
        post("getNavigation", callback, "type", type);
    }

    public static void getActivity(int id, String type, JsonCallback callback) {
        // id is an int and goes out as its decimal text next to type.
        post("getActivity", callback, "id", id, "type", type);
    }

    /**
     * Tagged "goods": GoodsApi.cancelByTag("goods") drops it when the sort changes.
     */
    public static void getGoodsList(String catId, String type, String page, String sortKey, String sortValue, JsonCallback callback) {
        // The tag is set on the request that post returns, after it was queued; once it is
        // cancelled by "goods", Volley no longer delivers its reply, so the callback is not
        // called.
        post("getGoodsList", callback, "cat_id", catId, "type", type, "page", page, "sort_key", sortKey, "sort_value", sortValue).setTag("goods");
    }

    public static void searchGoods(String keyword, int page, String sortDir, String sortField, JsonCallback callback) {
        // page is an int here while getGoodsList takes a String; both reach the server as the same
        // text.
        post("searchGoods", callback, "keyword", keyword, "page", page, "sort_dir", sortDir, "sort_field", sortField);
    }

    public static void searchSuggest(String keyword, JsonCallback callback) {
        post("searchSuggest", callback, "keyword", keyword);
    }

    public static void getCatAll(String catid, JsonCallback callback) {
        post("getCatAll", callback, "catid", catid);
    }

    public static void getCatList(String catId, JsonCallback callback) {
        post("getCatList", callback, "cat_id", catId);
    }

    public static void getCatGoodsList(String catId, int page, String sortKey, String sortValue, JsonCallback callback) {
        post("getCatGoodsList", callback, "cat_id", catId, "page", page, "sort_key", sortKey, "sort_value", sortValue);
    }

    public static void getCommonGoods(String id, String page, String sortKey, String sortValue, String attach, JsonCallback callback) {
        // attach may be null, and then it is left out of the form while the other pairs are still
        // sent.
        post("getCommonGoods", callback, "id", id, "page", page, "sort_key", sortKey, "sort_value", sortValue, "attach", attach);
    }

    public static void getCategoryGoods(String id, int page, String sortKey, String sortValue, String attach, JsonCallback callback) {
        post("getCategoryGoods", callback, "id", id, "page", page, "sort_key", sortKey, "sort_value", sortValue, "attach", attach);
    }

    public static void getOperateActivity(String id, int page, String sortKey, String sortValue, JsonCallback callback) {
        post("getOperateActivity", callback, "id", id, "page", page, "sort_key", sortKey, "sort_value", sortValue);
    }

    public static void getCouponGoods(String id, int page, String sortKey, String sortValue, String attach, JsonCallback callback) {
        post("getCouponGoods", callback, "id", id, "page", page, "sort_key", sortKey, "sort_value", sortValue, "attach", attach);
    }

    public static void getActiveGoods(String id, int page, String sortKey, String sortValue, String attach, JsonCallback callback) {
        post("getActiveGoods", callback, "id", id, "page", page, "sort_key", sortKey, "sort_value", sortValue, "attach", attach);
    }

    public static void getShopGoods(String id, String attach, int page, JsonCallback callback) {
        post("getShopGoods", callback, "id", id, "attach", attach, "page", page);
    }

    public static void getAntistop(String id, int page, JsonCallback callback) {
        post("getAntistop", callback, "id", id, "page", page);
    }

    public static void getNextAntistop(String id, JsonCallback callback) {
        post("getNextAntistop", callback, "id", id);
    }

    /**
     * Over okhttputils: the reply text goes to onResponse, a failure to onError.
     */
    public static void getTbDetail(String sourceId, StringCallback callback) {
        // Goes through OkHttpUtils, not the Volley queue, so the callback gets the raw text and
        // must parse it itself, and its failures never arrive as onJsonCodeReceived.
        OkHttpUtils.post().url(String.format(SERVER_URL, "/getTbDetail")).params(form("source_id", sourceId)).build().execute(callback);
    }

    public static void getRecommendRows(String sourceId, StringCallback callback) {
        // Takes the same path as getTbDetail, with source_id as its only own param.
        OkHttpUtils.post().url(String.format(SERVER_URL, "/getRecommendRows")).params(form("source_id", sourceId)).build().execute(callback);
    }

    public static void getShareRow(String sourceId, JsonCallback callback) {
        post("getShareRow", callback, "source_id", sourceId);
    }

    public static void getShareCodeDetail(String code, JsonCallback callback) {
        post("getShareCodeDetail", callback, "code", code);
    }

    public static void addCollect(String sourceId, JsonCallback callback) {
        post("addCollect", callback, "source_id", sourceId);
    }

    public static void getSeckillAll(String index, String page, JsonCallback callback) {
        post("getSeckillAll", callback, "index", index, "page", page);
    }

    public static void getSeckillTabs(String id, JsonCallback callback) {
        post("getSeckillTabs", callback, "id", id);
    }

    public static void remindSeckill(String type, String flag, String pid, JsonCallback callback) {
        post("remindSeckill", callback, "type", type, "flag", flag, "pid", pid);
    }

    public static void sendCode(String mobile, JsonCallback callback) {
        post("sendCode", callback, "mobile", mobile);
    }

    public static void sendChangeCode(String mobile, JsonCallback callback) {
        post("sendChangeCode", callback, "mobile", mobile);
    }

    public static void bindMobile(String mobile, String code, JsonCallback callback) {
        post("bindMobile", callback, "mobile", mobile, "code", code);
    }

    public static void cancelUser(JsonCallback callback) {
        post("cancelUser", callback);
    }

    public static void checkMobile(String userId, String mobile, String code, JsonCallback callback) {
        post("checkMobile", callback, "user_id", userId, "mobile", mobile, "code", code);
    }

    public static void getSigned(String userId, JsonCallback callback) {
        post("getSigned", callback, "user_id", userId);
    }

    public static void addSigned(String userId, JsonCallback callback) {
        post("addSigned", callback, "user_id", userId);
    }

    public static void getPointsIndex(String userId, int page, JsonCallback callback) {
        post("getPointsIndex", callback, "user_id", userId, "page", page);
    }

    public static void collectScore(String orderId, JsonCallback callback) {
        post("collectScore", callback, "order_id", orderId);
    }

    public static void getZtcKeywords(JsonCallback callback) {
        post("getZtcKeywords", callback);
    }

    public static void createProfit(String title, String img, String price, long clickTime, long resumeTime, JsonCallback callback) {
        // The two longs are sent as their decimal text, the strings as given; a null img or price
        // is left out.
        post("createProfit", callback, "title", title, "img", img, "price", price, "click_time", clickTime, "resume_time", resumeTime);
    }

    public static void getZtcCenter(String type, int page, JsonCallback callback) {
        post("getZtcCenter", callback, "type", type, "page", page);
    }

    public static void authorize(String code, JsonCallback callback) {
        post("authorize", callback, "code", code);
    }

    public static void withdraw(String amount, JsonCallback callback) {
        post("withdraw", callback, "amount", amount);
    }

    public static void createReport(String content, String type, String contact, String model, String versionCode, String versionName, JsonCallback callback) {
        // All six values are strings; any of them that is null, such as an empty contact, is left
        // out of the form.
        post("createReport", callback, "content", content, "type", type, "contact", contact, "model", model,
                "version_code", versionCode, "version_name", versionName);
    }

    public static void getReportAll(int sinceMsgId, JsonCallback callback) {
        // The int id goes out as decimal text, e.g. 0 becomes "0".
        post("getReportAll", callback, "since_msg_id", sinceMsgId);
    }

    public static void shareSigned(String userId, JsonCallback callback) {
        post("shareSigned", callback, "user_id", userId);
    }

    /**
     * params is a prebuilt form text; the reply is not read.
     */
    public static void statShare(String params) {
        // The text is sent as given: form is not applied, so the common params are there only if
        // the caller put them in, and no override reads the reply.
        NineApplication.getInstance().getRequestQueue()
                .add(new ApiRequest(0, String.format(SERVER_URL, "/statShare"), params, null));
    }

    public static void createStat(String content, JsonCallback callback) {
        // content is sent as one string value, encoded like any other pair.
        post("createStat", callback, "content", content);
    }

    public static void requestShare(JsonCallback callback) {
        post("requestShare", callback);
    }

    public static void getAdAlert(String position, JsonCallback callback) {
        // position is the only own param; the reply comes back through the same callback path as
        // getAdInfo.
        post("getAdAlert", callback, "position", position);
    }

    public static void getSearchKeywords(JsonCallback callback) {
        // Sends only the common params.
        post("getSearchKeywords", callback);
    }
}
