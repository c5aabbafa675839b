/*
 * Loads the shop list for one menu, from cache or from the server, and reports the result through
 * a ShopCallback. It follows the same cache-expiry rules as the goods loader but parses with
 * UrlBuilder.parseShops. loadShops serves unexpired cached text; requestShopList posts to the
 * goods_list address and leaves the reply to ShopListResponseListener and ShopListErrorListener.
 * Those listeners check the activity field that detach clears.
 */
package app.listing;

import android.app.Activity;

import app.presenter.BasePresenter2;
import app.callback.ShopCallback;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;

import common.CommonUtils;
import common.MainMenuHelper;

import java.util.List;

import javaBean.MainMenuDetail;
import javaBean.ShopInfo;

import manage.AppCore;
import manage.NineApplication;

import network.RequestParams;
import network.UrlBuilder;

/**
 * 商家列表加载类
 */
public class ShopListLoader extends BasePresenter2 {


    Activity activity;
    ShopCallback callback;
    private RequestQueue requestQueue;

    public ShopListLoader(Activity activity, ShopCallback callback){
        this.activity = activity;
        this.callback = callback;
        requestQueue = NineApplication.getInstance().getRequestQueue();
    }

    @Override
    public void detach() {
        activity = null;
    }

    public void loadShops(String menu_id) {
        int attach = 0;
        // parseInt fails on a non-numeric menu_id before the activity is checked.
        String cachedString = AppCore.getCachedList(null, 10, Integer.parseInt(menu_id), attach);
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (!CommonUtils.isEmpty(cachedString)) {
            // 缓存是否过期
            long updateTime = MainMenuHelper.getUpdateTime(activity, menu_id);
            if (CommonUtils.isExpired(updateTime)) {


                callback.onLoadEnd();
            } else {

                List<ShopInfo> shopInfos = UrlBuilder.parseShops(cachedString);
                // Any non-null result, even an empty list, goes to onShopsLoaded; only a null
                // parse falls back to onLoadEnd.
                if (shopInfos != null) {
                    callback.onShopsLoaded(shopInfos);
                } else {
                    // 解析失败的处理
                    callback.onLoadEnd();
                }
            }
        } else {
            // 没有缓存情况
            callback.onLoadEnd();
        }

    }

    public void requestShopList(MainMenuDetail mainMenuDetail){
        StringBuffer request = new StringBuffer(126);
        request.append("http://app.example/mall-v2/index.php?/goods/goods_list");
        request.append(RequestParams.toQueryString());

        JsonObjectRequest request0 = new JsonObjectRequest(Request.Method.POST, request.toString(), UrlBuilder
                .buildParams(mainMenuDetail), new ShopListResponseListener(this), new ShopListErrorListener(this));
        // No retry policy is set here, so Volley's default policy applies.
        requestQueue.add(request0);
    }


}
