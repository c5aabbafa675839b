/*
 * Holds the app's configuration as a flat set of fields, plus nested static holder types for its
 * grouped sub-objects. Every member is reached through a plain getter and setter pair that does no
 * validation, conversion or copying. Most switches are ints or strings whose values are given by
 * the comment on each field, and the string-typed ones must be compared as strings. A few fields
 * start at nonzero defaults so they read as on when never assigned; every other int starts at 0
 * and every reference at null. Nested objects and lists are stored and returned by reference, so a
 * caller that changes them changes this configuration.
 */
package javaBean;

import java.util.List;

/**
 * 配置信息实体类
 *
 */
@SuppressWarnings("unused")
public class ConfigInfo {

    private String corner;      //商品角标
    private int is_display; // 设置是否展示第六个tab
    private String licai_h5; // 购物返的h5
    private int is_img_code;    //0:PC新增返回SessionId且图片url信息的接口,1:PC新增返回code和图片url信息的接口
    private int is_verify;      //0 登录不需要验证码；1 手机登录需要验证码；2 绑定手机号需要验证码
    private int bc_mode;     //0:導航八個按鈕  1:導航四个按钮
    /**
     * Protected rather than private, so subclasses and any class in this package can read or write
     * it directly without going through the accessor pair below.
     */
    protected int navigat_status; // 0:微信快捷按钮，1:分享赚按钮
    private String app_logo;
    /**
     * Kept by reference and null rather than empty when never assigned, so callers must check for
     * null before iterating the tips.
     */
    private List<String> report_tip; // 投诉建议
    private PraiseInfo praise; // 点赞
    private SubwayEntity subway; // 电子地铁图和广告入口
    private String bc_pid;//赚钱的pid
    private LocalPushEntity local_push;//推送配置
    private int isCallTaobaoClient;//0调用微信；1控制下线操作
    private int isCallTaobaoClient2;//0进入分享赚步骤1；1进入分享赚步骤2
    /**
     * Nested RedBag holding a logo and a url; it stays null until assigned, so callers must check
     * it before reading its members.
     */
    private RedBag red_bag;
    private int is_youmeng;//0关闭，1打开
    private ShareEntity share;//分享配置
    /**
     * Kept as a String, so the 1 and 0 in the comment arrive as text and must be compared as
     * strings, not as ints.
     */
    private String cancel_taobao_advert;//1取消授权微信登陆,0授权
    private String cue;//登录页面提示信息
    private int is_exposure; // 是否上报曝光行为
    /**
     * This flag and the two is_td flags below are strings as well, so a check such as
     * "1".equals(value) treats an unset null as off, while Integer.parseInt on null would throw.
     */
    private String is_regiment;//老团购是否开启 0:否 1:是
    private String is_td;// 是否切换识因版本 0:否  1:是
    private String is_td_order;// 是否切换识因淘宝
    private NavSwitchEntity nav_switch;//8个按钮切换

    private RegiemntServiceEntity regiemnt_service;//联系客服
    private int is_upload = 0; //1上传到腾讯, 0不上传
    private BottomNavBean bottom_nav;
    /**
     * The initializer keeps this switch at 1 (open) when no value is ever assigned, unlike the
     * plain int flags above, which start at 0.
     */
    private int center_sign_point_port = 1;//我的页面签到积分余额接口开关：0：关闭， 1：开启 默认：1
    private int center_sign_shop_port = 1;//我的页面签到商品列表接口开关：0：关闭， 1：开启 默认：1
    /**
     * Starts at 1 rather than 0, so this flag reads as on unless a 0 is assigned.
     */
    private int is_show_search = 1;
    private String dg_pid;
    /**
     * A second regiment switch, held as a String like is_regiment and with no default, so it is
     * null until assigned.
     */
    private String is_regiment_2;
    /**
     * Plain int with no initializer, so it reads 0 until setSub_type is called.
     */
    private int sub_type;
    private String search_tag; // 搜索时需要特殊标记位
    /**
     * Ordered list of ZtcRuleBean title and content pairs; null until assigned, and handed out as
     * the same list object.
     */
    private List<ZtcRuleBean> ztc_rule;
    private PrivateInfo h_xy;// 用于存储是否授权了权限
    /**
     * Nested ZtcShare holding a url, a title and a description; null until assigned.
     */
    private ZtcShare ztc_share;
    /**
     * Starts at 1, so this flag reads as on unless it is set to something else.
     */
    private int detail_footprint = 1;
    private String is_pdd_app_url;//1:pdd上传链接商详页到pdd_h5玩法链接 ，0 :关闭玩法链接功能
    private String pdd_order;//1:多多页面仅支持app跳转  0:支持h5玩法
    private String login_img;// 登录主图

    private String sign_img;// 登录中心签到主图

    /**
     * String with no default; it is stored and returned exactly as assigned.
     */
    private String menu_img_config;

    /**
     * Returns the stored PrivateInfo itself, so changing its t fields through this reference
     * changes this configuration.
     */
    public PrivateInfo getH_xy() {
        return h_xy;
    }

    public void setH_xy(PrivateInfo h_xy) {
        this.h_xy = h_xy;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it alters
     * what later callers see.
     */
    public List<ZtcRuleBean> getZtc_rule() {
        return ztc_rule;
    }

    /**
     * Stores the caller's list as it is; any later change the caller makes to that list also shows
     * through getZtc_rule.
     */
    public void setZtc_rule(List<ZtcRuleBean> ztc_rule) {
        this.ztc_rule = ztc_rule;
    }

    public ZtcShare getZtc_share() {
        return ztc_share;
    }

    public void setZtc_share(ZtcShare ztc_share) {
        this.ztc_share = ztc_share;
    }

    public String getMenu_img_config() {
        return menu_img_config;
    }

    public void setMenu_img_config(String menu_img_config) {
        this.menu_img_config = menu_img_config;
    }

    /**
     * Returns 1 when setDetail_footprint was never called, because of the field initializer.
     */
    public int getDetail_footprint() {
        return detail_footprint;
    }

    public void setDetail_footprint(int detail_footprint) {
        this.detail_footprint = detail_footprint;
    }

    /**
     * Returns the raw String, so compare it with "1" or "0" rather than parsing it.
     */
    public String getIs_pdd_app_url() {
        return is_pdd_app_url;
    }

    public void setIs_pdd_app_url(String is_pdd_app_url) {
        this.is_pdd_app_url = is_pdd_app_url;
    }

    /**
     * Also a String switch; null means it was never assigned.
     */
    public String getPdd_order() {
        return pdd_order;
    }

    public void setPdd_order(String pdd_order) {
        this.pdd_order = pdd_order;
    }

    public String getIs_regiment_2() {
        return is_regiment_2;
    }

    public void setIs_regiment_2(String is_regiment_2) {
        this.is_regiment_2 = is_regiment_2;
    }

    public String getSearch_tag() {
        return search_tag;
    }

    public void setSearch_tag(String search_tag) {
        this.search_tag = search_tag;
    }

    public String getDg_pid() {
        return dg_pid;
    }

    public void setDg_pid(String dg_pid) {
        this.dg_pid = dg_pid;
    }

    public int getSub_type() {
        return sub_type;
    }

    public void setSub_type(int sub_type) {
        this.sub_type = sub_type;
    }

    public String getIs_td() {
        return is_td;
    }

    public void setIs_td(String is_td) {
        this.is_td = is_td;
    }

    public String getIs_td_order() {
        return is_td_order;
    }

    public void setIs_td_order(String is_td_order) {
        this.is_td_order = is_td_order;
    }

    /**
     * Returns 0 when setIs_upload was never called, from the explicit field initializer.
     */
    public int getIs_upload() {
        return is_upload;
    }

    public void setIs_upload(int is_upload) {
        this.is_upload = is_upload;
    }

    public BottomNavBean getBottom_nav() {
        return bottom_nav;
    }

    public void setBottom_nav(BottomNavBean bottom_nav) {
        this.bottom_nav = bottom_nav;
    }

    /**
     * Returns 1 when never assigned, so this switch stays open by default.
     */
    public int getCenter_sign_point_port() {
        return center_sign_point_port;
    }

    public void setCenter_sign_point_port(int center_sign_point_port) {
        this.center_sign_point_port = center_sign_point_port;
    }

    /**
     * Same default as the point switch: 1 when never assigned.
     */
    public int getCenter_sign_shop_port() {
        return center_sign_shop_port;
    }

    public void setCenter_sign_shop_port(int center_sign_shop_port) {
        this.center_sign_shop_port = center_sign_shop_port;
    }

    public String getLogin_img() {
        return login_img;
    }

    public void setLogin_img(String login_img) {
        this.login_img = login_img;
    }

    /**
     * Returns 1 unless a different value was assigned.
     */
    public int getIs_show_search() {
        return is_show_search;
    }

    public void setIs_show_search(int is_show_search) {
        this.is_show_search = is_show_search;
    }

    public String getSign_img() {
        return sign_img;
    }

    public void setSign_img(String sign_img) {
        this.sign_img = sign_img;
    }

    public String getCorner() {
        return corner;
    }

    public void setCorner(String corner) {
        this.corner = corner;
    }

    /**
     * Returns 0 when never assigned, the int default.
     */
    public int getIs_display() {
        return is_display;
    }

    public void setIs_display(int is_display) {
        this.is_display = is_display;
    }

    /**
     * Only the 0 and 1 cases are described in the field comment; any other value is stored as
     * given.
     */
    public int getIs_img_code() {
        return is_img_code;
    }

    public void setIs_img_code(int is_img_code) {
        this.is_img_code = is_img_code;
    }

    public String getLicai_h5() {
        return licai_h5;
    }

    public void setLicai_h5(String licai_h5) {
        this.licai_h5 = licai_h5;
    }

    /**
     * The field comment lists the values 0, 1 and 2; nothing here rejects other values.
     */
    public int getIs_verify() {
        return is_verify;
    }

    public void setIs_verify(int is_verify) {
        this.is_verify = is_verify;
    }

    public int getBc_mode() {
        return bc_mode;
    }

    public void setBc_mode(int bc_mode) {
        this.bc_mode = bc_mode;
    }

    /**
     * Returns the same protected field that subclasses or code in this package can also write
     * directly, so the value can change without setNavigat_status being called.
     */
    public int getNavigat_status() {
        return navigat_status;
    }

    public void setNavigat_status(int navigat_status) {
        this.navigat_status = navigat_status;
    }

    public String getApp_logo() {
        return app_logo;
    }

    public void setApp_logo(String app_logo) {
        this.app_logo = app_logo;
    }

    /**
     * Returns the stored list itself, which may be null.
     */
    public List<String> getReport_tip() {
        return report_tip;
    }

    /**
     * Keeps the caller's list by reference; no copy is taken.
     */
    public void setReport_tip(List<String> report_tip) {
        this.report_tip = report_tip;
    }

    public PraiseInfo getPraise() {
        return praise;
    }

    public void setPraise(PraiseInfo praise) {
        this.praise = praise;
    }

    /**
     * Returns the stored SubwayEntity or null; its prices are strings and its counts are ints.
     */
    public SubwayEntity getSubway() {
        return subway;
    }

    public void setSubway(SubwayEntity subway) {
        this.subway = subway;
    }


    public String getBc_pid() {
        return bc_pid;
    }

    public void setBc_pid(String bc_pid) {
        this.bc_pid = bc_pid;
    }

    /**
     * Returns the stored LocalPushEntity or null.
     */
    public LocalPushEntity getLocal_push() {
        return local_push;
    }

    public void setLocal_push(LocalPushEntity local_push) {
        this.local_push = local_push;
    }

    /**
     * The accessor names follow the camel-case field name exactly, unlike the snake_case names
     * used for most fields.
     */
    public int getIsCallTaobaoClient() {
        return isCallTaobaoClient;
    }

    public void setIsCallTaobaoClient(int isCallTaobaoClient) {
        this.isCallTaobaoClient = isCallTaobaoClient;
    }

    public int getIsCallTaobaoClient2() {
        return isCallTaobaoClient2;
    }

    public void setIsCallTaobaoClient2(int isCallTaobaoClient2) {
        this.isCallTaobaoClient2 = isCallTaobaoClient2;
    }

    /**
     * Returns the stored RedBag or null.
     */
    public RedBag getRed_bag() {
        return red_bag;
    }

    public void setRed_bag(RedBag red_bag) {
        this.red_bag = red_bag;
    }

    public int getIs_youmeng() {
        return is_youmeng;
    }

    public void setIs_youmeng(int is_youmeng) {
        this.is_youmeng = is_youmeng;
    }

    /**
     * Returns the stored ShareEntity or null; its texts are split by channel.
     */
    public ShareEntity getShare() {
        return share;
    }

    public void setShare(ShareEntity share) {
        this.share = share;
    }

    public String getCancel_taobao_advert() {
        return cancel_taobao_advert;
    }

    public void setCancel_taobao_advert(String cancel_taobao_advert) {
        this.cancel_taobao_advert = cancel_taobao_advert;
    }

    public int getIs_exposure() {
        return is_exposure;
    }

    public void setIs_exposure(int is_exposure) {
        this.is_exposure = is_exposure;
    }

    public String getCue() {
        return cue;
    }

    public void setCue(String cue) {
        this.cue = cue;
    }

    public String getIs_regiment() {
        return is_regiment;
    }

    public void setIs_regiment(String is_regiment) {
        this.is_regiment = is_regiment;
    }

    /**
     * Returns the stored NavSwitchEntity or null.
     */
    public NavSwitchEntity getNav_switch() {
        return nav_switch;
    }

    public void setNav_switch(NavSwitchEntity nav_switch) {
        this.nav_switch = nav_switch;
    }

    /**
     * The accessor names follow the field's spelling regiemnt exactly.
     */
    public RegiemntServiceEntity getRegiemnt_service() {
        return regiemnt_service;
    }

    public void setRegiemnt_service(RegiemntServiceEntity regiemnt_service) {
        this.regiemnt_service = regiemnt_service;
    }

    /**
     * Its two fields have no access modifier, so code in this package can read and write logo and
     * url directly as well as through the accessors.
     */
    public static class RedBag {
        String logo;
        String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }

    /**
     * 电子地铁图
     */
    public static class SubwayEntity {
        /**
         * begin_price and end_price are kept as strings, so any numeric comparison between them
         * needs parsing first; is_tmall, num and size are ints that start at 0.
         */
        private int is_tmall;
        private String begin_price;
        private String end_price;
        private int num;
        private String pid;
        private int size;

        public String getBegin_price() {
            return begin_price;
        }

        public void setBegin_price(String begin_price) {
            this.begin_price = begin_price;
        }

        public String getEnd_price() {
            return end_price;
        }

        public void setEnd_price(String end_price) {
            this.end_price = end_price;
        }

        public int getIs_tmall() {
            return is_tmall;
        }

        public void setIs_tmall(int is_tmall) {
            this.is_tmall = is_tmall;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }
    }

    /**
     * 点赞跳转地址
     */
    public static class PraiseInfo {
        /**
         * The count is a String, so it is shown as given and must be parsed before any arithmetic.
         */
        private String num; // 点赞数量
        private String tip; // 点赞提示文字
        private String url; // 点赞链接

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * 通知推送管理
     */
    public static class LocalPushEntity {
        /**
         * Both times are ints that start at 0 until assigned; nothing here checks that start_time
         * is before end_time.
         */
        private int start_time;
        private int end_time;

        public int getStart_time() {
            return start_time;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public int getEnd_time() {
            return end_time;
        }

        public void setEnd_time(int end_time) {
            this.end_time = end_time;
        }

        public int getIs_sound() {
            return is_sound;
        }

        public void setIs_sound(int is_sound) {
            this.is_sound = is_sound;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public int getIs_clear() {
            return is_clear;
        }

        public void setIs_clear(int is_clear) {
            this.is_clear = is_clear;
        }

        public int getIs_vibrate() {
            return is_vibrate;
        }

        public void setIs_vibrate(int is_vibrate) {
            this.is_vibrate = is_vibrate;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * These fields back the accessors above; Java lets methods use fields declared later in
         * the class, and each one still starts at 0 or null until assigned.
         */
        private int is_sound;
        private int days;
        private int is_clear;
        private int is_vibrate;
        private String title;
        private String content;
    }

    /**
     * 分享配置
     */
    public static class ShareEntity {
        /**
         * Title and content are held separately for qq, wx and app, so each channel can carry its
         * own text.
         */
        private String qq_title;
        private String qq_content;
        private String qq_comment;
        private String wx_title;
        private String wx_content;
        private String app_title;
        private String app_content;
        private String share_url;
        /**
         * is_share and logout_sum are ints that start at 0 until assigned.
         */
        private int is_share;
        private int logout_sum;
        /**
         * The only camel-case field here; its accessors are getIconUrl and setIconUrl.
         */
        private String iconUrl;
        /**
         * Kept as a String, so it must be parsed before any numeric use.
         */
        private String share_points; // 阀值

        public String getShare_points() {
            return share_points;
        }

        public void setShare_points(String share_points) {
            this.share_points = share_points;
        }

        public int getLogout_sum() {
            return logout_sum;
        }

        public void setLogout_sum(int logout_sum) {
            this.logout_sum = logout_sum;
        }

        public int getIs_share() {
            return is_share;
        }

        public void setIs_share(int is_share) {
            this.is_share = is_share;
        }

        public String getQq_title() {
            return qq_title;
        }

        public void setQq_title(String qq_title) {
            this.qq_title = qq_title;
        }

        public String getQq_content() {
            return qq_content;
        }

        public void setQq_content(String qq_content) {
            this.qq_content = qq_content;
        }

        public String getQq_comment() {
            return qq_comment;
        }

        public void setQq_comment(String qq_comment) {
            this.qq_comment = qq_comment;
        }

        public String getWx_title() {
            return wx_title;
        }

        public void setWx_title(String wx_title) {
            this.wx_title = wx_title;
        }

        public String getWx_content() {
            return wx_content;
        }

        public void setWx_content(String wx_content) {
            this.wx_content = wx_content;
        }

        public String getApp_title() {
            return app_title;
        }

        public void setApp_title(String app_title) {
            this.app_title = app_title;
        }

        public String getApp_content() {
            return app_content;
        }

        public void setApp_content(String app_content) {
            this.app_content = app_content;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }

    public static class NavSwitchEntity {

        /**
         * The accessors getcID and setcID keep the lower-case c of the field name exactly.
         */
        private int cID;
        /**
         * menuID_v2 is a String while childId_v2 is an int, so the two ids are compared in
         * different ways.
         */
        private String menuID_v2;
        private int childId_v2;
        private int days;


        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public int getcID() {
            return cID;
        }

        public void setcID(int cID) {
            this.cID = cID;
        }

        public String getMenuID_v2() {
            return menuID_v2;
        }

        public void setMenuID_v2(String menuID_v2) {
            this.menuID_v2 = menuID_v2;
        }

        public int getChildId_v2() {
            return childId_v2;
        }

        public void setChildId_v2(int childId_v2) {
            this.childId_v2 = childId_v2;
        }
    }

    public static class RegiemntServiceEntity {
        /**
         * Only the values 1 and 2 are described; any other int is stored as given.
         */
        private int clientGoods_type;//1进入商品展示界面2进入订单查询界面
        private String kefuId;
        private String pageTitle;
        private String pageURLString;
        private String settingid;

        public int getClientGoods_type() {
            return clientGoods_type;
        }

        public void setClientGoods_type(int clientGoods_type) {
            this.clientGoods_type = clientGoods_type;
        }

        public String getKefuId() {
            return kefuId;
        }

        public void setKefuId(String kefuId) {
            this.kefuId = kefuId;
        }

        public String getPageTitle() {
            return pageTitle;
        }

        public void setPageTitle(String pageTitle) {
            this.pageTitle = pageTitle;
        }

        public String getPageURLString() {
            return pageURLString;
        }

        public void setPageURLString(String pageURLString) {
            this.pageURLString = pageURLString;
        }

        public String getSettingid() {
            return settingid;
        }

        public void setSettingid(String settingid) {
            this.settingid = settingid;
        }
    }


    /**
     * 底部导航栏配置
     */
    public static class BottomNavBean {

        /**
         * Background, font colours and the tab list are each null until assigned.
         */
        private BgEntity bg;
        private FontEntity font;
        /**
         * The order of this list is the order in which the tabs are held.
         */
        private List<NavItemsBean> nav_items;

        public BgEntity getBg() {
            return bg;
        }

        public void setBg(BgEntity bg) {
            this.bg = bg;
        }

        public FontEntity getFont() {
            return font;
        }

        public void setFont(FontEntity font) {
            this.font = font;
        }

        public List<NavItemsBean> getNav_items() {
            return nav_items;
        }

        public void setNav_items(List<NavItemsBean> nav_items) {
            this.nav_items = nav_items;
        }

        /**
         * 背景颜色或图片
         */
        public static class BgEntity {
            /**
             * Holds a colour value and an image, both as strings; nothing here makes them mutually
             * exclusive, so both can be set at once.
             */
            private String color_value;
            private String img;

            public String getColor_value() {
                return color_value;
            }

            public void setColor_value(String color_value) {
                this.color_value = color_value;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        /**
         * 字体颜色
         */
        public static class FontEntity {
            /**
             * Two colour strings, one named for the unselected state and one without that prefix;
             * both are null until assigned.
             */
            private String color_value;
            private String unselect_color_value;

            public String getUnselect_color_value() {
                return unselect_color_value;
            }

            public void setUnselect_color_value(String unselect_color_value) {
                this.unselect_color_value = unselect_color_value;
            }

            public String getColor_value() {
                return color_value;
            }

            public void setColor_value(String color_value) {
                this.color_value = color_value;
            }
        }

        /**
         * 导航Tab
         */
        public static class NavItemsBean {
            /**
             * The icons, name and result are strings, while type, id, screen and single are ints
             * that start at 0.
             */
            private String icon_selected;
            private String icon_unselected;
            private String name;
            private int type;
            private int id;
            private String result;
            private int screen;
            private int single;

            public int getSingle() {
                return single;
            }

            public void setSingle(int single) {
                this.single = single;
            }

            public int getScreen() {
                return screen;
            }

            public void setScreen(int screen) {
                this.screen = screen;
            }

            public String getIcon_unselected() {
                return icon_unselected;
            }

            public void setIcon_unselected(String icon_unselected) {
                this.icon_unselected = icon_unselected;
            }

            public String getIcon_selected() {
                return icon_selected;
            }

            public void setIcon_selected(String icon_selected) {
                this.icon_selected = icon_selected;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getResult() {
                return result;
            }

            public void setResult(String result) {
                this.result = result;
            }
        }
    }

    /**
     * A content and url pair, used as the type of PrivateInfo's t5 and t6.
     */
    public static class XieYi {
        private String content;
        private String url;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * t1 to t4 and t7 are plain strings, while t5 and t6 are nested XieYi objects that may be
     * null, so check them before reading their content or url.
     */
    public static class PrivateInfo {
        private String t1;// 手机权限
        private String t2;// 通信权限
        private String t3;// 电子权限
        private String t4;// 日历权限
        private XieYi t5;// 用戶協議
        private XieYi t6;// 隐私协议
        private String t7; // 应用列表

        public String getT7() {
            return t7;
        }

        public void setT7(String t7) {
            this.t7 = t7;
        }

        public String getT1() {
            return t1;
        }

        public void setT1(String t1) {
            this.t1 = t1;
        }

        public String getT2() {
            return t2;
        }

        public void setT2(String t2) {
            this.t2 = t2;
        }

        public String getT3() {
            return t3;
        }

        public void setT3(String t3) {
            this.t3 = t3;
        }

        public String getT4() {
            return t4;
        }

        public void setT4(String t4) {
            this.t4 = t4;
        }

        public XieYi getT5() {
            return t5;
        }

        public void setT5(XieYi t5) {
            this.t5 = t5;
        }

        public XieYi getT6() {
            return t6;
        }

        public void setT6(XieYi t6) {
            this.t6 = t6;
        }
    }

    /**
     * A url, title and description, each null until assigned.
     */
    public static class ZtcShare {
        private String url;
        private String title;
        private String desc;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /**
     * One title and content pair for each entry in ConfigInfo's ztc_rule list.
     */
    public static class ZtcRuleBean {
        private String title;
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
