/*
 * Static wrappers around the analytics agent. Events and resume/pause records are sent only when
 * ConfigManager reports the feature on and the class's enabled flag is true; events also need a
 * non-empty ID. trackEventForced skips all of these checks.
 */
package sharing;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import cache.ConfigManager;
import common.CommonUtils;

public class AnalyticsTracker
{
    private static boolean enabled = true;

    public static void trackEvent(Context context, String eventID)
    {
        if (ConfigManager.isUmengEnabled(context) && enabled && !CommonUtils.isEmpty(eventID))
        {
            MobclickAgent.onEvent(context, eventID);
        }
    }

    /**
     * recordResume and recordPause use the same gate, so for a given setting they are either both
     * sent or both skipped.
     */
    public static void recordResume(Context activity)
    {
        if (ConfigManager.isUmengEnabled(activity) && enabled)
        {
            com.umeng.analytics.MobclickAgent.onResume(activity);
        }
    }

    public static void recordPause(Context activity)
    {
        if (ConfigManager.isUmengEnabled(activity) && enabled)
        {
            com.umeng.analytics.MobclickAgent.onPause(activity);
        }
    }

    public static void trackEventForced(Context context, String eventID)
    {
        MobclickAgent.onEvent(context, eventID);
    }
}
