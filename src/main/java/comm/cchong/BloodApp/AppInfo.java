package comm.cchong.BloodApp;

public class AppInfo {
    public static String getShortApiVersion() {
        try {
            BloodApp app = BloodApp.getInstance();
            String v = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            v = v.replaceAll("[^0-9.]", "");
            return v.isEmpty() ? "0" : v;
        } catch (Exception e) {
            return "0";
        }
    }
}
