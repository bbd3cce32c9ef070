/*
 * Handles a PIN entered in CheckPinActivity, reading and changing that activity's inputView field
 * directly.
 */
package comm.cchong.PersonCenter;

import android.app.Activity;

import comm.cchong.Common.View.PinInputListener;
import comm.cchong.BloodAssistant.pin.PinCodeChecker;
import comm.cchong.HearingCheckPro.R;

class CheckPinListener implements PinInputListener {
    final CheckPinActivity activity;

    CheckPinListener(CheckPinActivity a) {
        activity = a;
    }

    @Override
    public void onInputPin(String pinCode) {
        // A valid PIN ends the activity with RESULT_OK for its caller; an invalid one keeps it
        // open, clears the input and shows the error hint so the user can try again.
        if (PinCodeChecker.checkPinCode(pinCode)) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            activity.inputView.reset();
            activity.inputView.setHint(R.string.pin_code_err);
        }
    }
}
