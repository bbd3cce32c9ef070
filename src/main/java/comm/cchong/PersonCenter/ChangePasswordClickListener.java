/*
 * Forwards a click on the view it is attached to straight to the settings activity's chgPwd
 * routine.
 */
package comm.cchong.PersonCenter;

import android.view.View;

class ChangePasswordClickListener implements View.OnClickListener {
	final SettingsActivity activity;

	ChangePasswordClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.chgPwd();
	}
}
