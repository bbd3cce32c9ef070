package comm.cchong.BBS;

import android.content.Context;
import android.text.TextUtils;

import comm.cchong.HearingCheckPro.R;

import java.text.SimpleDateFormat;

public class BBSUserUtils {
    /** The nickname, or the user name when there is none. */
    public static String getDisplayName(String userName, String nickName) {
        return TextUtils.isEmpty(nickName) ? (userName == null ? "" : userName) : nickName;
    }

    /** "yyyy-MM-dd HH:mm:ss" as time ago; a date past 30 days or one that does not parse is shown as given. */
    public static String getDistTime(Context ctx, String dateString) {
        if (TextUtils.isEmpty(dateString)) return "";
        try {
            long minutes = (System.currentTimeMillis()
                    - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateString).getTime()) / 60000;
            if (minutes < 1) return ctx.getString(R.string.bbs_time_just_now);
            if (minutes < 60) return ctx.getString(R.string.bbs_time_minutes, minutes);
            if (minutes < 24 * 60) return ctx.getString(R.string.bbs_time_hours, minutes / 60);
            if (minutes < 30 * 24 * 60) return ctx.getString(R.string.bbs_time_days, minutes / 60 / 24);
        } catch (Exception e) {
            return dateString;
        }
        return dateString.length() > 10 ? dateString.substring(0, 10) : dateString;
    }
}
