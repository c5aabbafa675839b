/*
 * Stores app configuration in shared preferences and reads it back. saveRemoteConfig parses
 * result.data from a server response into a ConfigInfo and writes its values under fixed keys. The
 * getters read those keys with defaults. Each entity getter reuses one static instance and refills
 * it on every call, so all callers share that object and see each refresh. Bottom nav items, nav
 * dates and top config go to NineApplication instead of preferences.
 */
package cache;

import android.content.Context;
import android.graphics.Bitmap;

import com.alibaba.fastjson.JSON;

import common.CommonUtils;
import common.CommonUtils2;
import common.JsonConverter;
import common.PrefsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javaBean.ConfigInfo;
import javaBean.TopConfigInfo;

import manage.AppCore;
import manage.NineApplication;

import org.json.JSONObject;

/**
 * 获取本地的配置信息
 */

public class ConfigManager {

    private static ConfigInfo.SubwayEntity subwayEntity = null;
    private static ConfigInfo.ShareEntity shareEntity = null;
    private static ConfigInfo.NavSwitchEntity navSwitchEntity = null;
    private static ConfigInfo.LocalPushEntity localPushEntity = null;
    private static List<Bitmap> bitmaps = new ArrayList<>();
    private static List<Bitmap> extraBitmaps = new ArrayList<>();

    public static ConfigInfo.SubwayEntity getSubwayEntity() {
        // Created once; later calls overwrite its fields in place, so a reference returned earlier
        // changes as well.
        if (subwayEntity == null) {
            subwayEntity = new ConfigInfo.SubwayEntity();
        }

        // These keys are written by the subway block of saveRemoteConfig. Before any save, prices
        // read as empty strings and counts as 0.
        subwayEntity.setBegin_price(PrefsUtils.get(NineApplication.getInstance(), "begin_price", ""));
        subwayEntity.setEnd_price(PrefsUtils.get(NineApplication.getInstance(), "end_price", ""));
        subwayEntity.setIs_tmall(PrefsUtils.get(NineApplication.getInstance(), "is_tmall", 0));
        subwayEntity.setNum(PrefsUtils.get(NineApplication.getInstance(), "num", 0));
        subwayEntity.setSize(PrefsUtils.get(NineApplication.getInstance(), "size", 0));
        subwayEntity.setPid(PrefsUtils.get(NineApplication.getInstance(), "pid", "YOUR_PID"));
        return subwayEntity;
    }

    public static ConfigInfo.ShareEntity getShareEntity() {
        if (shareEntity == null) {
            shareEntity = new ConfigInfo.ShareEntity();
        }

        // Text values default to null, so callers must handle a share config that was never saved.
        // The stored texts were already URL-decoded when saved.
        shareEntity.setApp_title(PrefsUtils.get(NineApplication.getInstance(), "share_app_title", null));
        shareEntity.setApp_content(PrefsUtils.get(NineApplication.getInstance(), "share_app_content", null));
        shareEntity.setQq_title(PrefsUtils.get(NineApplication.getInstance(), "share_qq_title", null));

        shareEntity.setQq_content(PrefsUtils.get(NineApplication.getInstance(), "share_qq_content", null));
        shareEntity.setQq_comment(PrefsUtils.get(NineApplication.getInstance(), "share_qq_comment", null));
        shareEntity.setWx_title(PrefsUtils.get(NineApplication.getInstance(), "share_wx_title", null));
        shareEntity.setWx_content(PrefsUtils.get(NineApplication.getInstance(), "share_wx_content", null));

        shareEntity.setShare_url(PrefsUtils.get(NineApplication.getInstance(), "share_url", null));

        // When nothing is stored, logout_sum falls back to 3 and the icon to a fixed URL.
        shareEntity.setLogout_sum(PrefsUtils.get(NineApplication.getInstance(), "logout_sum", 3));
        shareEntity.setIconUrl(PrefsUtils.get(NineApplication.getInstance(), "share_icon_url", "http://img.app.example/ic_launcher.png"));

        return shareEntity;

    }

    public static ConfigInfo.NavSwitchEntity getNavSwitchEntity() {
        if (navSwitchEntity == null) {
            navSwitchEntity = new ConfigInfo.NavSwitchEntity();
        }

        // The key "days" is also written by the local push block. When both sections are present,
        // the local push value wins because it is written later.
        navSwitchEntity.setcID(PrefsUtils.get(NineApplication.getInstance(), "channel_id", 1));
        navSwitchEntity.setChildId_v2(PrefsUtils.get(NineApplication.getInstance(), "child_id", 0));
        navSwitchEntity.setDays(PrefsUtils.get(NineApplication.getInstance(), "days", 3));
        navSwitchEntity.setMenuID_v2(PrefsUtils.get(NineApplication.getInstance(), "menu_id", null));
        return navSwitchEntity;

    }

    public static boolean isUmengEnabled(Context context) {
        // Defaults to true; saveRemoteConfig stores whether is_youmeng equals 1.
        return PrefsUtils.get(context, "is_umeng", true);
    }

    /**
     * 判断nav是否该跳转
     */
    public static boolean isNavJumpDue(Context context) {
        // Before any start time is stored this is 0, so the elapsed time is huge and the check
        // comes out true.
        long startAppTime = PrefsUtils.get(context, "last_start_app_time", 0L);
        ConfigInfo.NavSwitchEntity entity = ConfigManager.getNavSwitchEntity();
        if (entity == null) {
            return false;
        }
        // The L suffixes make the day-to-millisecond product long. For example, 3 days gives
        // 259,200,000 ms, and the elapsed time must be strictly greater than that.
        boolean isJump = (System.currentTimeMillis() - startAppTime) > (entity.getDays() * 24L * 60L * 60L * 1000L);
        CommonUtils.log('e', "childId == isJump =" + isJump);
        return isJump;
    }

    public static boolean isNavStatusOn(Context context) {
        // Status 0, the default, means on; any other stored value means off.
        return PrefsUtils.get(context, "navigat_status", 0) == 0;
    }

    /**
     * 当前是否为百川模式
     */
    public static boolean isBaichuanMode(Context context) {
        // Unset means mode 1, which counts as on.
        return PrefsUtils.get(context, "baichuan_mode", 1) == 1;
    }

    public static boolean isCallTaobaoClientFromPercenter() {
        // Reads through AppCore.appContext instead of a passed context. The value defaults to
        // false and is stored as a boolean by saveRemoteConfig.
        return PrefsUtils.get(AppCore.appContext, "ispercenter_calltaobaoclient", false);
    }

    public static boolean isCallTaobaoClient() {
        return PrefsUtils.get(AppCore.appContext, "iscalltaobaoclient", false);
    }

    public static void saveRemoteConfig(Context context, JSONObject object) {
        // A missing response, missing result, empty data text or failed parse each return before
        // anything is written.
        if (object == null) {
            return;
        }

        JSONObject result = object.optJSONObject("result");
        if (result == null) return;

        // optString gives the data value as text for ConfigInfo parsing. Near the end the same key
        // is read again as a JSONObject for the navigat_date and top sections.
        String data = result.optString("data");
        if (CommonUtils.isEmpty(data)) {
            return;
        }

        ConfigInfo info = JsonConverter.parseObject(data, ConfigInfo.class);
        if (info == null) {
            return;
        }

        // These top-level values are written without null checks, so each save replaces what an
        // earlier save stored under the same key.
        PrefsUtils.put(context, "pid_baichuan", info.getBc_pid());
        PrefsUtils.put(context, "is_use_geyan", info.getIs_verify());
        PrefsUtils.put(context, "is_show_search", info.getIs_show_search());
        PrefsUtils.put(context, "center_sign_point_port", info.getCenter_sign_point_port());
        PrefsUtils.put(context, "center_sign_shop_port", info.getCenter_sign_shop_port());
        PrefsUtils.put(context, "is_display", info.getIs_display());
        PrefsUtils.put(context, "login_img", info.getLogin_img());
        PrefsUtils.put(context, "corner", info.getCorner());
        PrefsUtils.put(context, "sign_img", info.getSign_img());
        //是否支持理财
        PrefsUtils.put(context, "is_has_licai", info.getLicai_h5());
        PrefsUtils.put(context, "dg_pid", info.getDg_pid());
        PrefsUtils.put(context, "search_tag", info.getSearch_tag());
        PrefsUtils.put(context, "pdd_order", info.getPdd_order());
        //是否需要拼多多app的url
        PrefsUtils.put(context, "is_pdd_app_url", info.getIs_pdd_app_url());
        // Stored under is_ad although it comes from getIs_td, so readers must use the key is_ad.
        PrefsUtils.put(context, "is_ad", info.getIs_td());
        PrefsUtils.put(context, "is_td_order", info.getIs_td_order());
        PrefsUtils.put(context, "sub_type", info.getSub_type());
        //宝贝详情是否收索足迹
        PrefsUtils.put(context, "detail_footprint", info.getDetail_footprint());
        //是否需要图片验证码
        PrefsUtils.put(context, "is_img_code", info.getIs_img_code());

        //隐私信息
        ConfigInfo.PrivateInfo h_xy = info.getH_xy();
        // Nested sections are written only when present, so a response without one keeps the
        // values stored by an earlier save.
        if (h_xy != null) {
            PrefsUtils.put(context, "private_t1", h_xy.getT1());
            PrefsUtils.put(context, "private_t2", h_xy.getT2());
            PrefsUtils.put(context, "private_t3", h_xy.getT3());
            PrefsUtils.put(context, "private_t4", h_xy.getT4());
            PrefsUtils.put(context, "private_t7", h_xy.getT7());
            // t5 and t6 each carry text and a url, stored as two keys each.
            if (h_xy.getT5() != null) {
                PrefsUtils.put(context, "private_t5", h_xy.getT5().getContent());
                PrefsUtils.put(context, "private_t5_url", h_xy.getT5().getUrl());
            }
            if (h_xy.getT6() != null) {
                PrefsUtils.put(context, "private_t6", h_xy.getT6().getContent());
                PrefsUtils.put(context, "private_t6_url", h_xy.getT6().getUrl());
            }
        }

        ConfigInfo.SubwayEntity subway = info.getSubway();
        if (subway != null) {
            //地铁
            PrefsUtils.put(context, "begin_price", subway.getBegin_price());
            PrefsUtils.put(context, "end_price", subway.getEnd_price());
            PrefsUtils.put(context, "is_tmall", subway.getIs_tmall());
            PrefsUtils.put(context, "num", subway.getNum());
            PrefsUtils.put(context, "size", subway.getSize());
            PrefsUtils.put(context, "pid", subway.getPid());
        }
        // Written even when the subway section is absent.
        PrefsUtils.put(context, "is_upload", info.getIs_upload());

        //底部导航
        ConfigInfo.BottomNavBean bottomNavBean = info.getBottom_nav();
        if (bottomNavBean != null) {
            // Handed straight to NineApplication instead of being written to preferences.
            NineApplication.setBottomNavItems(bottomNavBean.getNav_items());
        }

        if (info.getBottom_nav() != null) {
            ConfigInfo.BottomNavBean.BgEntity bgEntity = info.getBottom_nav().getBg();
            if (bgEntity != null) {
                PrefsUtils.put(context, "bottom_nav_bg_color", bgEntity.getColor_value());
                PrefsUtils.put(context, "bottom_nav_bg_img", bgEntity.getImg());
            }

            ConfigInfo.BottomNavBean.FontEntity fontEntity = info.getBottom_nav().getFont();
            if (fontEntity != null) {
                // Selected and unselected font colors go to separate keys.
                PrefsUtils.put(context, "bottom_nav_font_select", fontEntity.getColor_value());
                PrefsUtils.put(context, "bottom_nav_font_unselect", fontEntity.getUnselect_color_value());
            }

        }

        ConfigInfo.NavSwitchEntity navSwitch = info.getNav_switch();
        if (navSwitch != null) {
            PrefsUtils.put(context, "channel_id", navSwitch.getcID());
            PrefsUtils.put(context, "menu_id", navSwitch.getMenuID_v2());
            PrefsUtils.put(context, "child_id", navSwitch.getChildId_v2());
            // Shares the key "days" with the local push block below, which overwrites it when that
            // section is present.
            PrefsUtils.put(context, "days", navSwitch.getDays());
        }

        ConfigInfo.ZtcShare ztcShare = info.getZtc_share();
        if (ztcShare != null) {
            PrefsUtils.put(context, "ztc_share_url", ztcShare.getUrl());
            PrefsUtils.put(context, "ztc_share_desc", ztcShare.getDesc());
            PrefsUtils.put(context, "ztc_share_title", ztcShare.getTitle());
        }

        ConfigInfo.ShareEntity share = info.getShare();
        if (share != null) {
            // Share texts are URL-decoded before they are stored, while share_url is stored as
            // received.
            PrefsUtils.put(context, "share_app_content", CommonUtils2.decodeUrl(share.getApp_content()));
            PrefsUtils.put(context, "share_app_title", CommonUtils2.decodeUrl(share.getApp_title()));
            PrefsUtils.put(context, "share_qq_comment", CommonUtils2.decodeUrl(share.getQq_comment()));
            PrefsUtils.put(context, "share_qq_content", CommonUtils2.decodeUrl(share.getQq_content()));
            PrefsUtils.put(context, "share_qq_title", CommonUtils2.decodeUrl(share.getQq_title()));
            PrefsUtils.put(context, "share_url", share.getShare_url());
            PrefsUtils.put(context, "share_wx_title", CommonUtils2.decodeUrl(share.getWx_title()));
            PrefsUtils.put(context, "share_wx_content", CommonUtils2.decodeUrl(share.getWx_content()));

            PrefsUtils.put(context, "share_points", share.getShare_points());
            PrefsUtils.put(context, "logout_sum", share.getLogout_sum());
        }

        // Written even without a share section; the default in getShareEntity applies only while
        // this key has never been stored.
        PrefsUtils.put(context, "share_icon_url", info.getApp_logo());

        // Integer flags become booleans, and only exactly 1 gives true, so 0, 2 or any other value
        // stores false.
        PrefsUtils.put(context, "iscalltaobaoclient", info.getIsCallTaobaoClient() == 1);
        PrefsUtils.put(context, "ispercenter_calltaobaoclient", info.getIsCallTaobaoClient2() == 1);
        PrefsUtils.put(context, "is_umeng", info.getIs_youmeng() == 1);
        // Nested objects are turned back into JSON text so each fits in one string preference.
        PrefsUtils.put(context, "xiao_neng_info", JsonConverter.toJson(info.getRegiemnt_service()));
        PrefsUtils.put(context, "fadeback_tag", JsonConverter.toJson((Object) info.getReport_tip()));
        PrefsUtils.put(context, "cue", info.getCue());

        PrefsUtils.put(context, "is_regiment", info.getIs_regiment());
        PrefsUtils.put(context, "is_regiment_2", info.getIs_regiment_2());
        // isNavStatusOn treats a stored 0 as on.
        PrefsUtils.put(context, "navigat_status", info.getNavigat_status());

        //ZTC直通车
        PrefsUtils.put(context, "ztc_rule", JsonConverter.toJson((Object) info.getZtc_rule()));

        if (info.getPraise() != null) {
            PrefsUtils.put(context, "parise_num", info.getPraise().getNum());
            PrefsUtils.put(context, "parise_tip", info.getPraise().getTip());
            PrefsUtils.put(context, "parise_url", info.getPraise().getUrl());
        }

        ConfigInfo.LocalPushEntity localPushEntity = info.getLocal_push();
        if (info.getLocal_push() != null) {
            // Overwrites the "days" value written by the nav switch block above, so
            // getNavSwitchEntity and getLocalPushEntity both see this one.
            PrefsUtils.put(context, "days", localPushEntity.getDays());
            PrefsUtils.put(context, "end_time", localPushEntity.getEnd_time());
            PrefsUtils.put(context, "is_clear", localPushEntity.getIs_clear());

            PrefsUtils.put(context, "is_sound", localPushEntity.getIs_sound());
            PrefsUtils.put(context, "is_vibrate", localPushEntity.getIs_vibrate());
            PrefsUtils.put(context, "start_time", localPushEntity.getStart_time());
            PrefsUtils.put(context, "push_content", localPushEntity.getContent());
            PrefsUtils.put(context, "push_title", localPushEntity.getTitle());
        }

        if (info.getRed_bag() != null) {
            PrefsUtils.put(context, "red_bag", info.getRed_bag().getUrl());
            PrefsUtils.put(context, "red_logo", info.getRed_bag().getLogo());
        }
        // Stored as the raw integer; isBaichuanMode treats only 1 as on.
        PrefsUtils.put(context, "baichuan_mode", info.getBc_mode());


        // Reads data again, this time as an object, for sections taken straight from the raw JSON.
        JSONObject jsonObject = result.optJSONObject("data");
        //添加动态nav的时间
        JSONObject dateObject = jsonObject.optJSONObject("navigat_date");
        Map<String, String> map = new HashMap<>();
        List<Map<String, String>> tabs = new ArrayList<>();
        // Copies every key of navigat_date, with values as strings, into one map that becomes the
        // nav date set.
        if (dateObject != null) {
            Iterator it = dateObject.keys();
            while (it.hasNext()) {   //遍历JSONObject
                String key = (String) it.next();
                String value = dateObject.optString(key);
                map.put(key, value);
            }

            tabs.add(map);
            NineApplication.setNavigatDate(map);
        }


        // 顶部配置
        JSONObject topObject = jsonObject.optJSONObject("top");
        if (topObject != null) {
            // TopConfigTypeRef gives fastjson the full generic type, so it builds TopConfigInfo
            // values rather than plain JSON objects. The org.json object is converted to text
            // first because fastjson parses strings.
            HashMap<String, TopConfigInfo> infos = JSON.parseObject(topObject.toString(),
                    new TopConfigTypeRef());
            NineApplication.setTopConfig(infos);
        }

    }

    public static int getUserActiveCount(Context context) {
        // Defaults to 1 when no count is stored.
        return PrefsUtils.get(context, "user_active_count", 1);
    }

    public static ConfigInfo.LocalPushEntity getLocalPushEntity(Context context) {
        // Same shared-instance pattern as the other getters. "days" defaults to 3 and is shared
        // with the nav switch config.
        if (localPushEntity == null) {
            localPushEntity = new ConfigInfo.LocalPushEntity();
        }
        localPushEntity.setContent(PrefsUtils.get(context, "push_content", null));
        localPushEntity.setTitle(PrefsUtils.get(context, "push_title", null));
        localPushEntity.setDays(PrefsUtils.get(context, "days", 3));
        // Start and end times default to 0 when the local push section was never saved.
        localPushEntity.setEnd_time(PrefsUtils.get(context, "end_time", 0));
        localPushEntity.setStart_time(PrefsUtils.get(context, "start_time", 0));
        localPushEntity.setIs_clear(PrefsUtils.get(context, "is_clear", 0));
        localPushEntity.setIs_sound(PrefsUtils.get(context, "is_sound", 0));
        localPushEntity.setIs_vibrate(PrefsUtils.get(context, "is_vibrate", 0));
        return localPushEntity;
    }

}
