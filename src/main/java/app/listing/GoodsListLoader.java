/*
 * Loads a goods list for one menu, either from a local cache or from the server, and reports the
 * result through a GoodsCallback. loadGoods reads the cached text and checks its update time, then
 * hands parsed goods or an end signal to the callback. requestGoodsList posts a request whose
 * reply goes to GoodsListResponseListener and GoodsListErrorListener, and those read back the
 * activity and callback fields. detach sets activity to null, and both paths check it, so results
 * that arrive after detach are dropped.
 */
package app.listing;

import android.app.Activity;

import app.presenter.BasePresenter2;
import app.callback.GoodsCallback;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;

import common.CommonUtils;
import common.MainMenuHelper;

import java.util.ArrayList;

import javaBean.GoodsDetail;
import javaBean.GoodsInfo;
import javaBean.MainMenuDetail;

import manage.AppCore;
import manage.NineApplication;

import network.RequestParams;
import network.UrlBuilder;

/**
 * 商品列表加载类
 */
public class GoodsListLoader extends BasePresenter2 {

    /**
     * Package-visible so the listeners can check it; it is null after detach.
     */
    Activity activity;
    GoodsCallback callback;
    private RequestQueue requestQueue;

    public GoodsListLoader(Activity activity, GoodsCallback callback){
        this.activity = activity;
        this.callback = callback;
        requestQueue = NineApplication.getInstance().getRequestQueue();
    }

    public void loadGoods(String menu_id) {
        int attach = 0;
        // Integer.parseInt throws NumberFormatException for a non-numeric menu_id, and this read
        // happens before the activity check.
        String cachedString = AppCore.getCachedList(null, 10, Integer.parseInt(menu_id), attach);
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (!CommonUtils.isEmpty(cachedString)) {
            // 缓存是否过期
            long updateTime = MainMenuHelper.getUpdateTime(activity, menu_id);
            // Expired cached text is never shown; the callback only gets onLoadEnd.
            if (CommonUtils.isExpired(updateTime)) {
                callback.onLoadEnd();
            } else {

                GoodsInfo gi = (GoodsInfo) UrlBuilder
                        .parseGoods(cachedString, 0L).data;
                if (gi != null) {

                    ArrayList<GoodsDetail> goods = gi
                            .getItemList();
                    // A parsed list with no items is treated the same as having no cache.
                    if (goods != null && goods.size() > 0) {
                        callback.onGoodsSelected(gi);
                    } else {
                        callback.onLoadEnd();
                    }
                }
            }
        } else {
            callback.onLoadEnd();
        }

    }

    public void requestGoodsList(MainMenuDetail mainMenuDetail){
        StringBuffer request = new StringBuffer(126);
        request.append("http://app.example/mall-v2/index.php?/goods/goods_list");
        request.append(RequestParams.toQueryString());

        JsonObjectRequest request0 = new JsonObjectRequest(Request.Method.POST, request.toString(), UrlBuilder
                .buildParams(mainMenuDetail), new GoodsListResponseListener(this), new GoodsListErrorListener(this));
        // Volley retry policy: 7000 ms first timeout, one retry and multiplier 1, so the retry
        // gets 7000 + 7000 × 1 = 14000 ms.
        request0.setRetryPolicy(new DefaultRetryPolicy(7000, 1, 1f));
        requestQueue.add(request0);
    }

    @Override
    public void detach() {
        activity = null;
    }

}
