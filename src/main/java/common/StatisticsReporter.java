/*
 * Records user-behaviour stats as StatInfo rows and sends them with ApiClient.createStat. Some
 * reports go out at once through reportStat as a one-element JSON array. Others are saved to the
 * local database and sent in a batch, either by uploadIfEnough once 20 rows exist or by
 * uploadPendingStats at any count; both clear the table. Upload replies go to EmptyReportCallback
 * and are ignored.
 */
package common;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

import javaBean.StatInfo;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

import api.ApiClient;

import cache.ConfigManager;

import manage.AppCore;

public class StatisticsReporter {

    /**
     * @param EventId 事件类型
     */
    public static void reportEvent(int EventId) {
        // Buffered rather than sent now: the row is saved with its JSON in uploadData and counts
        // toward the batch.
        StatInfo event_stat = new StatInfo();
        event_stat.setKey("event");
        event_stat.setData(currentTimestamp());
        event_stat.setType(EventId);

        String json = JsonConverter.toJsonFiltered(event_stat);
        event_stat.setUploadData(json);
        event_stat.save();
        //每满20条上传一次事件数
        uploadIfEnough();
        CommonUtils.log('e', "StatisticsUtil -- " + json);

    }

    public static void reportAdClick(int channel, int ad_id) {
        StatInfo adClickStat = new StatInfo();
        adClickStat.setKey("ad_click");
        adClickStat.setChannel(channel);
        // reportStat stamps the time again, so this value is replaced.
        adClickStat.setData(currentTimestamp());
        adClickStat.setAd_id(ad_id);
        reportStat(adClickStat);
    }

    public static void reportOrder(JSONArray ordersArray) {
        StatInfo orderStat = new StatInfo();
        orderStat.setKey("order");
        orderStat.setData(currentTimestamp());
        // A null or empty array sends the stat without orders.
        if (ordersArray != null && ordersArray.size() > 0) {
            String order = ordersArray.toJSONString();
            orderStat.setOrders(order);
        }
        reportStat(orderStat);
    }


    public static void reportActive(Context context) {
        // 统计用户活跃度
        TimeUtils.countActiveUser(context);
        // 用户活跃度
        int count = ConfigManager.getUserActiveCount(context);
        StatInfo activeStat = new StatInfo();
        activeStat.setKey("active");
        activeStat.setCount(count);
        activeStat.setData(currentTimestamp());
        reportStat(activeStat);
    }


    public static void reportStat(StatInfo stat) {
        if (stat == null) {
            return;
        }
        // Any timestamp the caller set is overwritten with the current second.
        stat.setData(currentTimestamp());
        org.json.JSONArray jsonArray = new org.json.JSONArray();
        appendStatJson(stat, jsonArray);

        String content = jsonArray.toString();
        // false keeps the buffered rows in the database; only this one stat is sent.
        uploadStats(content, false);
    }


    public static void reportNavMenuClick(int channel, int menuId, int subMenu_id) {
        StatInfo navMenuClickStatInfo = new StatInfo();
        navMenuClickStatInfo.setKey("nav_menu_click");

        navMenuClickStatInfo.setData(currentTimestamp());
        navMenuClickStatInfo.setChannel(channel);
        navMenuClickStatInfo.setMenu_id(menuId);
        navMenuClickStatInfo.setSub_menu_id(subMenu_id);
        // Buffered like reportEvent, with its JSON, and counts toward the batch of 20.
        String json= JsonConverter.toJsonFiltered(navMenuClickStatInfo);

        navMenuClickStatInfo.setUploadData(json);
        navMenuClickStatInfo.save();
        uploadIfEnough();

        CommonUtils.log('e',"StatisticsUtil -- "+json);

    }


    public static void reportTabbarClick(int tabId) {
        StatInfo tabbarStatInfo=new StatInfo();
        tabbarStatInfo.setKey("tabbar_click");
        tabbarStatInfo.setData(currentTimestamp());
        tabbarStatInfo.setTabbar_id(tabId);
        // Buffered the same way.
        String json = JsonConverter.toJsonFiltered(tabbarStatInfo);

        tabbarStatInfo.setUploadData(json);
        tabbarStatInfo.save();
        uploadIfEnough();

        CommonUtils.log('e',"StatisticsUtil -- "+json);
    }


    public static void reportGoodsExposure(StatInfo detailStatInfo) {
        // Skipped when the stored "is_upload" value is 0; when the value is unset, the default of
        // 1 lets it through.
        if (PrefsUtils.get(AppCore.appContext,"is_upload",1)==0){
            return;
        }

        // The caller's object itself is stamped and saved.
        detailStatInfo.setKey("goods_exposure");
        detailStatInfo.setData(currentTimestamp());

        String json= JsonConverter.toJsonFiltered(detailStatInfo);
        detailStatInfo.setUploadData(json);
        detailStatInfo.save();
        uploadIfEnough();

    }


    public static void reportActivityClick(int channel, int menuId, int from, int index, int activity_id) {
        StatInfo activityClickInfo = new StatInfo();
        activityClickInfo.setKey("activity_click");
        activityClickInfo.setChannel(channel);
        activityClickInfo.setMenu_id(menuId);
        activityClickInfo.setFrom(from);
        activityClickInfo.setActivity_id(activity_id);
        //位置从1开始计
        int p = index + 1;
        activityClickInfo.setP(p);
        reportStat(activityClickInfo);
    }

    public static StatInfo buildStatInfo(String key, int channel, int menuId, int subMenuId, int from, int type,
                                         int grandpa_id, int father_id, String j_id, int itemPut,
                                         String item_id, String bc_adzoneId) {
        StatInfo statInfo = new StatInfo();
        statInfo.setKey(key);
        statInfo.setData(currentTimestamp());
        statInfo.setChannel(channel);
        statInfo.setMenu_id(menuId);
        statInfo.setSub_menu_id(subMenuId);
        statInfo.setFrom(from);
        statInfo.setType(type);
        // The same value goes to both type and good_type.
        statInfo.setGood_type(type);
        statInfo.setGrandpa_id(grandpa_id);
        statInfo.setFather_id(father_id);
        statInfo.setJ_id(j_id);
        // Position is sent 1-based, so itemPut 2 gives p 3. The result is returned without being
        // saved or sent.
        itemPut += 1;
        statInfo.setP(itemPut);
        statInfo.setItem_id(item_id);
        statInfo.setBc_adzoneId(bc_adzoneId);
        return statInfo;
    }

    private static void appendStatJson(StatInfo stat, org.json.JSONArray out) {
        try {
            // On a JSON error, the stack trace is printed and nothing is added. reportStat then
            // sends "[]", which uploadStats skips.
            String content = JsonConverter.toJsonFiltered(stat);
            JSONObject jsonObject = new JSONObject(content);
            out.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取当前时间戳,秒
    public static String currentTimestamp() {
        // Whole seconds as text, so 12,345 ms gives "12".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }


    public static void uploadPendingStats() {
        // Every buffered row is sent whatever the count, and the table is then cleared.
        List<StatInfo> infos = DataSupport.findAll(StatInfo.class);
        if (infos == null)
            return;
        String content = JsonConverter.toUploadJson(infos);
        CommonUtils.log('e', "StatisticsUtil -- checkUploadStatisticsInfo; count =" + infos.size());
        uploadStats(content, true);
    }


    public static void uploadIfEnough() {
        int count = DataSupport.count(StatInfo.class);
        CommonUtils.log('i', "StatisticsUtils -- checkUploadStatisticsInfo; count =" + count);

        // All rows are loaded even when the count is below 20 and nothing is sent.
        List<StatInfo> infos = DataSupport.findAll(StatInfo.class);

        // For example, saving the 19th row sends nothing; the 20th sends all 20 rows and clears
        // the table.
        if (count >= 20) {
            if (infos == null)
                return;
            String content = JsonConverter.toUploadJson(infos);
            CommonUtils.log('i',"StatisticsUtils -- "+content);
            uploadStats(content, true);
        }
    }


    private static void uploadStats(String content, final boolean deleteAll) {

        // Rows are deleted before the empty check and the request, and the callback ignores the
        // reply, so a failed upload does not bring them back.
        if (deleteAll) {
            DataSupport.deleteAll(StatInfo.class);
        }
        // "[]" 表示没有可上传的数据
        if (content.length() == 2) {
            return;
        }

        CommonUtils.log('e', "upload - content -" + content + "length =" + content.length());

        ApiClient.createStat(content, new EmptyReportCallback());

    }


}
