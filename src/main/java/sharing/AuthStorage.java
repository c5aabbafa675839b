/*
 * Reads the saved QQ token fields from the private qq_auth preferences into a caller-supplied
 * AuthInfo.
 */
package sharing;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The QQ sign-in token kept between runs.
 */
public class AuthStorage {

    public static class AuthInfo {
        public String accessToken;
        public String openId;
        public String expiresIn;
    }

    /**
     * Every field is overwritten and becomes null when its key was never stored; expires_in is
     * kept as a string.
     */
    public static void load(Context context, AuthInfo info) {
        SharedPreferences sp = context.getSharedPreferences("qq_auth", Context.MODE_PRIVATE);
        info.accessToken = sp.getString("access_token", null);
        info.openId = sp.getString("openid", null);
        info.expiresIn = sp.getString("expires_in", null);
    }
}
