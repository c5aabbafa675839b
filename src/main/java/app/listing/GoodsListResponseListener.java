/*
 * Handles a successful goods-list reply. Unless the loader's activity is gone or finishing, it
 * parses the JSON text, and when that yields a GoodsInfo with at least one item, it passes both
 * the raw text and the parsed object to onGoodsUpdated.
 */
package app.listing;

import com.android.volley.Response;

import result.ParsedResponse;

import java.util.ArrayList;

import javaBean.GoodsDetail;
import javaBean.GoodsInfo;

import network.UrlBuilder;

import org.json.JSONObject;

/**
 * 请求网络回调接口实现类
 */
class GoodsListResponseListener implements Response.Listener<JSONObject> {

    final GoodsListLoader loader;

    GoodsListResponseListener(GoodsListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onResponse(JSONObject response) {


        final String responseString = response.toString();



        if (loader.activity==null||loader.activity.isFinishing()) {
            return;
        }
        ParsedResponse parsedResponse = UrlBuilder.parseGoods(responseString, 0L);

        // A missing parse result or missing data ends here with no callback, as does an empty item
        // list below.
        if (parsedResponse == null||parsedResponse.data==null) {
            return;
        }

        GoodsInfo gi = (GoodsInfo) parsedResponse.data;

        if (gi != null){
            ArrayList<GoodsDetail> goods = gi.getItemList();
            if (goods != null && goods.size() > 0) {
                loader.callback.onGoodsUpdated(responseString, gi);
            }
        }

    }
}
