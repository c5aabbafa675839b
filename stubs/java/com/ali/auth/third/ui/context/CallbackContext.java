// Stand-in for the Ali auth activity-result hook: no sign-in screen is ever started here, so no
// result is for it.
package com.ali.auth.third.ui.context;

import android.content.Intent;

public class CallbackContext {
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
