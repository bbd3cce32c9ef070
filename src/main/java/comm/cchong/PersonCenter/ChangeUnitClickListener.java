/*
 * On each click, builds a new unit change dialog fragment and hands it to the settings activity to
 * show under the tag "ChgUnit".
 */
package comm.cchong.PersonCenter;

import android.view.View;

class ChangeUnitClickListener implements View.OnClickListener {
	final SettingsActivity activity;

	ChangeUnitClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		UnitChgDialogFragment chgDialogFragment = new UnitChgDialogFragment();
		activity.showDialog(chgDialogFragment, "ChgUnit");
	}
}
