/*
 * Static helpers that check whether a package is installed, open this app's store page, and start
 * an image picker for a result.
 */
package comm.cchong.Common.Utility;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AppMarketHelper {
    public static boolean isPkgInstalled(Context ctx, String pkg) {
        try {
            // Null or empty names return false without a lookup, and a package that is not
            // installed makes getPackageInfo throw, which becomes false.
            return pkg != null && pkg.length() > 0 && ctx.getPackageManager().getPackageInfo(pkg, 0) != null;
        } catch (Exception e) {
            return false;
        }
    }

    public static void openAppInMarket(Context ctx) {
        String id = ctx.getPackageName();
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id));
        // Starting an activity from a non-activity context requires a new-task flag.
        if (!(ctx instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            ctx.startActivity(i);
        } catch (ActivityNotFoundException e) {
            // When no app handles the market scheme, the same intent is retried with the store web
            // page for the same package id; this second call is not guarded.
            ctx.startActivity(i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }

    public static void choosePhoto(Activity a, int requestCode) {
        a.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode);
    }
}
