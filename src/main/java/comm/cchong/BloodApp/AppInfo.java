/*
 * Version helpers: one reads the app's own version name as a bare dotted number, and one compares
 * two such strings.
 */
package comm.cchong.BloodApp;

public class AppInfo {
    public static String getShortApiVersion() {
        try {
            BloodApp app = BloodApp.getInstance();
            String v = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            // Keeps only digits and dots, so "3.2.1-beta" becomes "3.2.1". An empty result or any
            // failure yields "0".
            v = v.replaceAll("[^0-9.]", "");
            return v.isEmpty() ? "0" : v;
        } catch (Exception e) {
            return "0";
        }
    }

    // Compares two dotted versions part by part, as numbers ("4.2" > "4.1.0"): above 0 when a is newer.
    public static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Missing parts count as 0, so "4.1" equals "4.1.0". A part that is not a number makes
            // parseInt throw NumberFormatException.
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }
}
