// Stand-in for the com.verdor.analy analytics agent: records nothing.
package com.verdor.analy.agent;

import android.app.Activity;

public class AnalyticsAgent {
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
