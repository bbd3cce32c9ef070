/*
 * A plain user record with public fields, plus static helpers that turn a stored photo value into
 * a loadable URL and supply placeholder text for a missing nickname.
 */
package comm.cchong.Data.User;

import android.content.Context;
import android.text.TextUtils;

import comm.cchong.HearingCheckPro.R;

public class CCUser {
    public String Username = "";
    public String Password = "";
    public String Type = "";
    public String Nickname = "";
    public String Photo = "";
    public String Fix = "";
    public String FixTime = "";
    public int Coin;
    public boolean isAdmin;

    public String getUsablePhoto() {
        return getUsablePhoto(Photo);
    }

    public static String getUsablePhoto(String photo) {
        if (TextUtils.isEmpty(photo)) return "";
        return photo.startsWith("http://") || photo.startsWith("https://") ? photo : "http://img.example/upload_" + photo;
    }

    public static int getDefaultUserPhoto(String username) {
        return R.drawable.icon_default_user_photo;
    }

    public static CharSequence getUsableNickname(Context c, String nickname) {
        // A null or empty nickname is shown as a localized placeholder string.
        return TextUtils.isEmpty(nickname) ? c.getString(R.string.usercenter_no_nickname) : nickname;
    }
}
