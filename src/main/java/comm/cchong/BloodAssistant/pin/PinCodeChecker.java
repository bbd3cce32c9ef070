/*
 * Compares a PIN with the string stored under pin_code in the "pin" preferences; BloodApp's
 * instance must exist, and a null pin never matches.
 */
package comm.cchong.BloodAssistant.pin;

import android.content.Context;

import comm.cchong.BloodApp.BloodApp;

public class PinCodeChecker {
    public static final String PREFS = "pin", KEY = "pin_code";

    public static boolean checkPinCode(String pin) {
        String stored = BloodApp.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "");
        return stored.equals(pin);
    }
}
