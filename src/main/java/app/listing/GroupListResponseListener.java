/*
 * Turns a group-list reply into PinTuanInfo entries and reports the GroupListInfo it was given. It
 * returns silently on a null or empty reply, on a detached or finishing activity, or on a success
 * reply with no result object. On success it copies the paging numbers and each element of
 * result.lists into the shared list; any other status reports the info unchanged.
 */
package app.listing;

import com.android.volley.Response;

import common.CommonUtils;

import java.util.List;

import javaBean.GroupListInfo;
import javaBean.PinTuanInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 请求网络回调接口实现类
 */
class GroupListResponseListener implements Response.Listener<JSONObject> {

    final GroupListLoader loader;
    final GroupListInfo info;
    /**
     * Raw list shared with GroupListLoader; each parsed entry is appended here.
     */
    final List list;

    GroupListResponseListener(GroupListLoader loader, GroupListInfo info,List list) {
        this.loader = loader;
        this.info = info;
        this.list = list;
    }

    @Override
    public void onResponse(JSONObject response) {

        if (response == null||CommonUtils.isEmpty(response.toString())) {
            return;
        }
        if (loader.activity==null||loader.activity.isFinishing()){
            return;
        }

        String status = response.optString("status");
        if ("success".equals(status)) {

            JSONObject jresulet = response.optJSONObject("result");
            if (jresulet == null) {
                return;
            }

            // org.json optInt yields 0 for an absent or non-numeric field, so missing paging data
            // reads as 0.
            info.setNext_page(jresulet.optInt("next_page"));
            info.setTotal(jresulet.optInt("total"));
            info.setAll_page(jresulet.optInt("all_page"));

            JSONArray array = jresulet.optJSONArray("lists");
            // A missing or empty lists array still reaches onGroupsLoaded, with no entries added.
            if (array != null && array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    PinTuanInfo pinTuanInfo = new PinTuanInfo();
                    pinTuanInfo.id = item.optInt("id");
                    pinTuanInfo.goods_id = item.optInt("goods_id");
                    pinTuanInfo.store_nums = item.optInt("store_nums");
                    pinTuanInfo.sum_count = item.optInt("sum_count");
                    pinTuanInfo.title = item.optString("title");
                    pinTuanInfo.start_time = item.optString("start_time");
                    pinTuanInfo.end_time = item.optString("end_time");
                    // optDouble yields NaN when the price field is absent or not a number.
                    pinTuanInfo.regiment_price = item.optDouble("regiment_price");
                    pinTuanInfo.sell_price = item.optDouble("sell_price");
                    pinTuanInfo.img = item.optString("img");
                    pinTuanInfo.intro = item.optString("intro");
                    pinTuanInfo.number = item.optInt("number");
                    pinTuanInfo.content = item.optString("content");
                    pinTuanInfo.img_md5 = item.optString("img_md5");
                    pinTuanInfo.url = item.optString("url");
                    pinTuanInfo.tip = item.optString("tip");
                    pinTuanInfo.list_img = item.optString("img");
                    pinTuanInfo.is_draw = item.optInt("is_draw");
                    pinTuanInfo.amount = item.optString("amount");
                    list.add(pinTuanInfo);
                }
            }

            loader.callback.onGroupsLoaded(info);

        }else{
            loader.callback.onGroupsLoaded(info);
        }
    }
}
