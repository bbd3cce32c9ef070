/*
 * Keeps the app's short API version under "remind_version". shouldInitRemind stays true until
 * updateRemindVersion records the current version, and turns true again once the version changes.
 * shouldShowCpaContent returns true for every context.
 */
package comm.cchong.BloodAssistant.Settings;

import android.content.Context;

import comm.cchong.BloodApp.AppInfo;

public class StatisticsHelper {
    public static boolean shouldShowCpaContent(Context c) {
        return true;
    }

    public static boolean shouldInitRemind(Context c) {
        return !AppInfo.getShortApiVersion().equals(
                c.getSharedPreferences("statistics", Context.MODE_PRIVATE).getString("remind_version", ""));
    }

    public static void updateRemindVersion(Context c) {
        c.getSharedPreferences("statistics", Context.MODE_PRIVATE).edit()
                .putString("remind_version", AppInfo.getShortApiVersion()).apply();
    }
}
