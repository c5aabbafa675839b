/*
 * Parses a shop-list reply with UrlBuilder.parseShops and, while the loader's activity is live,
 * passes the raw text and the parsed shops to onShopsUpdated.
 */
package app.listing;

import com.android.volley.Response;

import java.util.List;

import javaBean.ShopInfo;

import network.UrlBuilder;

import org.json.JSONObject;

/**
 * 请求网络回调接口实现类
 */
class ShopListResponseListener implements Response.Listener<JSONObject> {

    final ShopListLoader loader;

    ShopListResponseListener(ShopListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (loader.activity==null||loader.activity.isFinishing()){
            return;
        }

        List<ShopInfo> shopInfos = UrlBuilder.parseShops(response
                .toString());
        // A null parse is reported through onLoadStart rather than onLoadEnd as in the cache path.
        if (shopInfos != null) {
            loader.callback.onShopsUpdated(response.toString(), shopInfos);
        } else {
            // 解析失败的处理
            loader.callback.onLoadStart();

        }

    }
}
