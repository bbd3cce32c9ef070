/*
 * Guards signed-in actions. The current user counts as signed in only when its Username is neither
 * null nor empty; otherwise the login screen is opened from the given activity (skipped if null)
 * and false tells the caller to stop.
 */
package comm.cchong.PersonCenter.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;

public class LoginChecker {
    public static boolean checkUser(Activity a) {
        if (!TextUtils.isEmpty(BloodApp.getInstance().getCCUser().Username)) return true;
        if (a != null) a.startActivity(new Intent(a, CChongLoginActivity40.class));
        return false;
    }
}
