package sharing;

/**
 * The share texts and switches from the server's version check, kept by ShareSettingsStore. Text
 * templates hold &lt;title&gt;, &lt;editor&gt; and &lt;price&gt; tokens.
 */
public class ShareSettings {
    static final String KEY_SHARE_TYPE = "share_type";
    static final String KEY_SHARE_ENABLED = "share_enabled";
    static final String KEY_USE_PICTURE = "use_picture";
    static final String KEY_GOODS_TITLE = "goods_title";
    static final String KEY_GOODS_EDITOR = "goods_editor";
    static final String KEY_GOODS_TEXT = "goods_text";
    static final String KEY_GOODS_ALT_TEXT = "goods_alt_text";
    static final String KEY_SECOND_TITLE = "second_title";
    static final String KEY_SECOND_EDITOR = "second_editor";
    static final String KEY_APP_TITLE = "app_title";
    static final String KEY_APP_MESSAGE = "app_message";
    static final String KEY_APP_SHORT_TITLE = "app_short_title";
    static final String KEY_APP_TEXT = "app_text";
    static final String KEY_APP_SLOGAN = "app_slogan";
    static final String KEY_APP_LONG_TEXT = "app_long_text";
    static final String KEY_APP_ALT_TEXT = "app_alt_text";
    static final String KEY_APP_DESCRIPTION = "app_description";
    static final String KEY_APP_ICON_URL = "app_icon_url";
    static final String KEY_LIMIT_ENABLED = "limit_enabled";
    static final String KEY_DAILY_LIMIT = "daily_limit";
    static final String KEY_SHARED_COUNT = "shared_count";
    static final String KEY_LINK_MODE = "link_mode";

    public int shareType;
    public boolean shareEnabled;
    public boolean usePicture;
    // goods share: QQ title and summary, Qzone content, Weibo text
    public String goodsTitle;
    public String goodsEditor;
    public String goodsText;
    public String goodsAltText;
    // goods share to WeChat: title and summary
    public String secondTitle;
    public String secondEditor;
    // app share: screen title and message; QQ title, summary, Qzone content; Weibo; WeChat title, summary
    public String appTitle;
    public String appMessage;
    public String appShortTitle;
    public String appText;
    public String appSlogan;
    public String appLongText;
    public String appAltText;
    public String appDescription;
    public String appIconUrl;
    public boolean limitEnabled;
    public int dailyLimit;
    public int sharedCount;
    public int linkMode;
}
