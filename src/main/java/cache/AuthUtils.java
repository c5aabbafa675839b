package cache;

import android.content.Context;
import android.content.SharedPreferences;

import javaBean.TbInfo;

/**
 * The Taobao account bound to this app: whether it is signed in, its nick and avatar.
 */
public class AuthUtils {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("tb_auth", Context.MODE_PRIVATE);
    }

    public static TbInfo getTbInfo(Context context) {
        SharedPreferences sp = sp(context);
        TbInfo info = new TbInfo();
        info.isLogin = sp.getBoolean("is_login", false);
        info.nick = sp.getString("nick", null);
        info.avatarUrl = sp.getString("avatar_url", null);
        return info;
    }

    /**
     * Binds the signed-in Taobao account.
     */
    public static void saveUserInfo(Context context, String avatarUrl, String nick) {
        sp(context).edit().putBoolean("is_login", true).putString("nick", nick).putString("avatar_url", avatarUrl).apply();
    }

    /**
     * The account is signed out; nick and avatar stay for the next sign-in.
     */
    public static void clearAuth(Context context) {
        sp(context).edit().putBoolean("is_login", false).apply();
    }
}
