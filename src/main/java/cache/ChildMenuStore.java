package cache;

/**
 * The app's local settings: what the version check last sent, plus the next-check and last-sync
 * times. One instance, loaded and saved by LoadingDialog and held as AppCore.appConfig.
 */
public class ChildMenuStore {
    public boolean firstRun;
    /**
     * Earliest time of the next version check.
     */
    public long checkUpdateTime;
    public long lastFeedbackTime;
    public long sysMsgUpdateTime;
    public boolean showGroup;

    public int configVersion;
    public int chkUpdateDays;
    public String shareUrl;
    public String regTaobaoUrl;
    public String mainNotice;
    public String taoDoAddr;
    public String goodsReportTag;
    public boolean isUseUmeng;
    public String reportNotice;
    public String wxTips;
    public long commentTime;
    public String commentNotice;
    public long bUITime;
    public String tabTitle9;
    public String tabTitle19;
    public String tabTitle29;
    public String tabTitleChao;
    public String jpCustomerQq;
    public String jpCustomerShow;
    public boolean isInvalid;
    public long invalidTime;
    public boolean showHotApp;
    public String appHotLable;
    public boolean showMoreApp;
    public String appMoreLable;
    public String cqTid;
    public boolean isTakeExp;
    public boolean isSortByRate;
    public int expDayCount;
    public String brandType;
    public String brandCategroy;
    public String cookieList;
    public int groupSwitch;
    public int groupPersonalSwitch;
    public int groupShowTime;
}
