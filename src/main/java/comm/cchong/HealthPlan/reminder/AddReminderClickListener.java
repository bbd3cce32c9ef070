/*
 * Click handler for the reminder list screen: on any click it passes that activity and
 * ReminderAddActivity to NV.o.
 */
package comm.cchong.HealthPlan.reminder;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;

class AddReminderClickListener implements View.OnClickListener {
	final ReminderListActivity activity;

	AddReminderClickListener(ReminderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NV.o(activity, ReminderAddActivity.class);
	}
}
