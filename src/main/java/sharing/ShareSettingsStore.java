/*
 * Persists the shared static ShareSettings in the "vendor_share_data" preferences file.
 * loadSettings creates the object if needed and overwrites its fields from preferences, falling
 * back to built-in defaults. saveSettings writes the current object back. Both methods go through
 * the one static field, so loading replaces values in the instance other code already holds.
 */
package sharing;

import android.content.Context;
import android.content.SharedPreferences;

public class ShareSettingsStore
{
    /**
     * Stays null until loadSettings runs or other code assigns it; saveSettings reads this field
     * and loadSettings fills it.
     */
    public static ShareSettings settings = null;

    public static void saveSettings(Context context)
    {
        // Nothing is written for a null context or before settings exists.
        if( context == null || settings == null)
        {
            return;
        }
        // The file name must match the one in loadSettings, or saved values would not be read
        // back.
        SharedPreferences sp = context.getSharedPreferences("vendor_share_data", Context.MODE_APPEND);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(ShareSettings.KEY_SHARE_TYPE, settings.shareType);
        editor.putBoolean(ShareSettings.KEY_SHARE_ENABLED, settings.shareEnabled);
        editor.putBoolean(ShareSettings.KEY_USE_PICTURE, settings.usePicture);
        editor.putString(ShareSettings.KEY_GOODS_TITLE, settings.goodsTitle);
        editor.putString(ShareSettings.KEY_GOODS_EDITOR, settings.goodsEditor);
        editor.putString(ShareSettings.KEY_GOODS_TEXT, settings.goodsText);
        editor.putString(ShareSettings.KEY_GOODS_ALT_TEXT, settings.goodsAltText);
        editor.putString(ShareSettings.KEY_SECOND_TITLE, settings.secondTitle);
        editor.putString(ShareSettings.KEY_SECOND_EDITOR, settings.secondEditor);
        editor.putString(ShareSettings.KEY_APP_TITLE, settings.appTitle);
        editor.putString(ShareSettings.KEY_APP_MESSAGE, settings.appMessage);
        editor.putString(ShareSettings.KEY_APP_SHORT_TITLE, settings.appShortTitle);
        editor.putString(ShareSettings.KEY_APP_TEXT, settings.appText);
        editor.putString(ShareSettings.KEY_APP_SLOGAN, settings.appSlogan);
        editor.putString(ShareSettings.KEY_APP_LONG_TEXT, settings.appLongText);
        editor.putString(ShareSettings.KEY_APP_ALT_TEXT, settings.appAltText);
        editor.putString(ShareSettings.KEY_APP_DESCRIPTION, settings.appDescription);
        editor.putString(ShareSettings.KEY_APP_ICON_URL, settings.appIconUrl);//icon url
        editor.putInt(ShareSettings.KEY_DAILY_LIMIT, settings.dailyLimit);
        editor.putInt(ShareSettings.KEY_LINK_MODE, settings.linkMode);
        // commit writes synchronously on the calling thread; its boolean result is not checked.
        editor.commit();
    }

    public static ShareSettings loadSettings(Context context)
    {
        // A null context returns null and leaves the shared settings untouched.
        if(context == null)
            return null;
        // The existing object is reused, so references held elsewhere see the reloaded values.
        if(settings == null)
        {
            settings = new ShareSettings();
        }
        SharedPreferences sp = context.getSharedPreferences("vendor_share_data", Context.MODE_APPEND);
        settings.shareType = sp.getInt(ShareSettings.KEY_SHARE_TYPE, 0);
        settings.shareEnabled = sp.getBoolean(ShareSettings.KEY_SHARE_ENABLED, true);
        settings.usePicture = sp.getBoolean(ShareSettings.KEY_USE_PICTURE, false);
        // The defaults contain angle-bracket tokens such as <title>, <editor> and <price>; they
        // are stored as-is, and nothing in this class replaces them.
        settings.goodsTitle = sp.getString(ShareSettings.KEY_GOODS_TITLE, "<title>");

        settings.goodsEditor = sp.getString(ShareSettings.KEY_GOODS_EDITOR, "<editor>");
        settings.goodsText = sp.getString(ShareSettings.KEY_GOODS_TEXT, "这个才卖<price>元，还包邮！好便宜！推荐亲们来看看~~");
        settings.goodsAltText = sp.getString(ShareSettings.KEY_GOODS_ALT_TEXT, "<title>，好便宜啊，才卖<price>，还包邮！赶紧抢啊");
        settings.secondTitle = sp.getString(ShareSettings.KEY_SECOND_TITLE, "<title>");//<title>
        settings.secondEditor = sp.getString(ShareSettings.KEY_SECOND_EDITOR, "<editor>");//<editor>
        // These two keys are only read here, because saveSettings writes neither. Their values
        // come from other writers or default to false and 0.
        settings.limitEnabled = sp.getBoolean(ShareSettings.KEY_LIMIT_ENABLED, false);
        // The defaults are a daily limit of 20 and a link mode of 1.
        settings.dailyLimit = sp.getInt(ShareSettings.KEY_DAILY_LIMIT, 20);
        settings.sharedCount = sp.getInt(ShareSettings.KEY_SHARED_COUNT, 0);
        settings.linkMode = sp.getInt(ShareSettings.KEY_LINK_MODE, 1);

        //APP推荐的配置
        settings.appTitle = sp.getString(ShareSettings.KEY_APP_TITLE, "分享应用给好友");
        settings.appMessage = sp.getString(ShareSettings.KEY_APP_MESSAGE, "如果觉得我们的应用还不赖请分享给好友们吧！选择如下方式即可分享哦");
        settings.appShortTitle = sp.getString(ShareSettings.KEY_APP_SHORT_TITLE, "很靠谱的应用");
        settings.appText = sp.getString(ShareSettings.KEY_APP_TEXT, "这个应用很靠谱，推荐的宝贝相当给力啊! 吐血推荐~~");
        settings.appSlogan = sp.getString(ShareSettings.KEY_APP_SLOGAN, "9块9，还包邮！推荐的宝贝超级赞~~推荐亲们也来看看！");
        settings.appLongText = sp.getString(ShareSettings.KEY_APP_LONG_TEXT, "这个应用很靠谱，推荐的宝贝相当给力啊! 9块9，还包邮！吐血推荐~~");

        settings.appAltText = sp.getString(ShareSettings.KEY_APP_ALT_TEXT, "这个应用很靠谱，推荐的宝贝相当给力啊! 吐血推荐~~");
        settings.appDescription = sp.getString(ShareSettings.KEY_APP_DESCRIPTION, "9块9，还包邮！每天精选最超值的包邮宝贝！");
        settings.appIconUrl = sp.getString(ShareSettings.KEY_APP_ICON_URL, "http://img2.example/ic_launcher.png");

        // Returns the shared instance itself, not a copy.
        return settings;
    }
}
