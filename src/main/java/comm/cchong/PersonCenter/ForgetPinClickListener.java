/*
 * When clicked on the PIN check screen, shows a dialog with the forgotten-PIN title and message
 * and a single confirm button, whose press is handled by ForgetPinConfirmListener.
 */
package comm.cchong.PersonCenter;

import android.app.AlertDialog;
import android.view.View;

import comm.cchong.HearingCheckPro.R;

class ForgetPinClickListener implements View.OnClickListener {
	final CheckPinActivity activity;

	ForgetPinClickListener(CheckPinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(activity).setTitle(R.string.forget_pin_code_title).setMessage(R.string.forget_pin_code_msg).setNegativeButton (R.string.confirm, new ForgetPinConfirmListener(this)).show();
	}
}
