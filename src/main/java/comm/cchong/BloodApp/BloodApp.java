/*
 * Application class used as a process-wide singleton. On create it records itself and applies a
 * stored language preference to the default locale. It keeps the signed-in CCUser cached in memory
 * and mirrored in the "cc_user" preferences file. It also holds the CPA offer fields that
 * CpaClickListener reads, plus locale checks.
 */
package comm.cchong.BloodApp;

import android.app.Application;
import android.content.SharedPreferences;

import comm.cchong.Data.User.CCUser;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;

import java.util.Locale;

public class BloodApp extends Application {
    /**
     * Set in onCreate; getInstance returns null before that.
     */
    private static BloodApp sInstance;
    private CCUser mUser;

    public String mStrWeixinName = "";
    public boolean mbCpaIndexShow;
    public boolean mbCpaTaskShow;
    public String mCpaURL = "";
    public String mCpaPackageName = "";
    public String mCpaName = "";
    public String mCpaContent = "";
    public String mCpaIcon = "";
    public String mCpaFlg = "";
    public int mCpaCoin;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        String language = PreferenceUtils.get(this, "language", "");
        if (!language.isEmpty()) {
            // Only the language is replaced and the current default country is kept; a stored "en"
            // on a device set to CN gives en_CN.
            Locale.setDefault(new Locale(language, Locale.getDefault().getCountry()));
        }
    }

    public static BloodApp getInstance() {
        return sInstance;
    }

    public CCUser getCCUser() {
        // Loaded once, lazily. Later calls return the same object, so changes made to it are seen
        // everywhere until setCCUser replaces it.
        if (mUser == null) {
            SharedPreferences p = getSharedPreferences("cc_user", MODE_PRIVATE);
            CCUser u = new CCUser();
            u.Username = p.getString("Username", "");
            u.Password = p.getString("Password", "");
            u.Type = p.getString("Type", "");
            u.Nickname = p.getString("Nickname", "");
            u.Photo = p.getString("Photo", "");
            u.Fix = p.getString("Fix", "");
            u.FixTime = p.getString("FixTime", "");
            u.Coin = p.getInt("Coin", 0);
            u.isAdmin = p.getBoolean("isAdmin", false);
            mUser = u;
        }
        return mUser;
    }

    public void setCCUser(CCUser u) {
        // A null user becomes an empty CCUser, so getCCUser does not return null after this call.
        mUser = u == null ? new CCUser() : u;
        // apply() writes in the background. Null strings are stored as "", so the next load reads
        // them back as empty strings.
        getSharedPreferences("cc_user", MODE_PRIVATE).edit()
                .putString("Username", emptyIfNull(mUser.Username)).putString("Password", emptyIfNull(mUser.Password))
                .putString("Type", emptyIfNull(mUser.Type)).putString("Nickname", emptyIfNull(mUser.Nickname))
                .putString("Photo", emptyIfNull(mUser.Photo)).putString("Fix", emptyIfNull(mUser.Fix))
                .putString("FixTime", emptyIfNull(mUser.FixTime)).putInt("Coin", mUser.Coin)
                .putBoolean("isAdmin", mUser.isAdmin).apply();
    }

    private static String emptyIfNull(String s) {
        return s == null ? "" : s;
    }

    public boolean isLanguageCN() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }

    public boolean isChinaUser() {
        // Same test as isLanguageCN: any zh locale counts.
        return isLanguageCN();
    }

    public boolean isRPCUser() {
        // Needs both language zh and country CN, so zh_TW is a China user but not an RPC user.
        return isLanguageCN() && "CN".equals(Locale.getDefault().getCountry());
    }
}
