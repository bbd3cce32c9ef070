/*
 * Handles a choice in a settings dialog: only index 0 calls do_RemoveJiaozhunData on the settings
 * activity, and every other choice is ignored.
 */
package comm.cchong.PersonCenter;

import android.content.DialogInterface;

class RemoveCalibrationDialogListener implements DialogInterface.OnClickListener {
	final SettingsActivity activity;

	RemoveCalibrationDialogListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
            if (which == 0)
            	activity.do_RemoveJiaozhunData();
	}
}
