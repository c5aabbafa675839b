// Stand-in for Tencent MTA analytics: records nothing.
package com.tencent.stat;

import android.content.Context;

public class StatService {
    public static void onPause(Context context) {
    }
}
