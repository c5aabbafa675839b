// Stand-in for the com.verdor.analy page statistics: records nothing.
package com.verdor.analy.stats;

import android.app.Activity;

public class PageStatsTracker {
    public static void recordResume(Activity activity) {
    }

    public static void recordPause(Activity activity) {
    }
}
