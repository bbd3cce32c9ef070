/*
 * Stores and reads strings in one private preferences file named g7_prefs. set writes through
 * apply, which does not wait for the write to reach disk, and get returns def when the key is
 * absent.
 */
package comm.cchong.G7Annotation.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
    private static SharedPreferences prefs(Context ctx) {
        return ctx.getSharedPreferences("g7_prefs", Context.MODE_PRIVATE);
    }

    public static void set(Context ctx, String key, String value) {
        prefs(ctx).edit().putString(key, value).apply();
    }

    public static String get(Context ctx, String key, String def) {
        return prefs(ctx).getString(key, def);
    }
}
