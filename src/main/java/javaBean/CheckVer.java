/*
 * Holds version-check and remote-config values in public fields: the update kind and APK link,
 * share texts, customer-service fields, local push settings and several switches. Nothing in this
 * class reads or checks them.
 */
package javaBean;

/**
 * 检查版本与远程配置
 */
public class CheckVer {
    public int updateType; // 0 无更新 1 可选 2 强制
    public String title;
    public String notice;
    public String apkUrl;
    /**
     * An int, so it reads 0 when it was never set.
     */
    public int configVersion;
    public int chkUpdateDays;
    /**
     * An int, while the nearby isOrgUrlCallTC and isChgHttpToTaobao are booleans.
     */
    public int isCallTaobaoClient;
    public boolean isOrgUrlCallTC;
    public boolean isChgHttpToTaobao;
    public String shareQQTitle;
    public String shareQQContent;
    public String shareQQComment;
    public String shareWeiboContent;
    public String shareWxTitle;
    public String shareWxContent;
    public String shareAppUiTitle;
    public String shareAppUiContent;
    public String shareAppQQTitle;
    public String shareAppQQContent;
    public String shareAppQQComment;
    public String shareAppWeiboContent;
    public String shareAppWxTitle;
    public String shareAppWxContent;
    public String shareAppIcoImgUrl;
    public int shareAppClickTotal;
    public int shareAppTime;
    public String shareUrl;
    public String regTaobaoUrl;
    public String mainNotice;
    public String taoDoAddr;
    public String goodsReportTag;
    public boolean isUseUmeng;
    public String reportNotice;
    public String wxTips;
    /**
     * Kept as a long. Nothing here states its unit.
     */
    public long commentTime;
    public String commentNotice;
    /**
     * Kept as a long, like commentTime and invalidTime.
     */
    public long bUITime;
    public String tabTitle9;
    public String tabTitle19;
    public String tabTitle29;
    public String tabTitleChao;
    public String jp_customer_qq;
    public String jp_customer_show;
    public boolean isInvalid;
    public long invalidTime;
    public boolean showHotApp;
    public String appHotLable;
    public boolean showMoreApp;
    public String appMoreLable;
    public String cq_tid;
    public boolean isTakeExp;
    public boolean isSortByRate;
    public int expDayCount;
    public int push; // 大于 0 开启本地推送
    public boolean isound;
    public boolean isVibrate;
    public boolean isCanClear;
    /**
     * Stored as an int, like endTime below.
     */
    public int beginTime;
    public int endTime;
    public String pushTitle;
    public String pushContent;
    public String brand_type;
    public String brandCategroy;
    public String cookieList;
    /**
     * Stored as an int, not a boolean.
     */
    public int groupSwitch;
    public int groupPersonalSwitch;
    public int groupShowTime;
}
