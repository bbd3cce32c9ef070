/*
 * Click handler for a row's edit button: it passes the adapter's context, ReminderEditActivity,
 * the reminder ID as a string under Reminder_ID and false under Reminder_PUSH to NV.o.
 */
package comm.cchong.HealthPlan.reminder;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;

class ReminderEditClickListener implements View.OnClickListener {
	final ReminderListAdapter adapter;
	final Reminder reminder;

	ReminderEditClickListener(ReminderListAdapter adapter, Reminder reminder) {
		this.adapter = adapter;
		this.reminder = reminder;
	}

	@Override
	public void onClick(View v) {
		NV.o(adapter.mContext, ReminderEditActivity.class, "Reminder_ID", "" + reminder.getID(),
				"Reminder_PUSH", false);
	}
}
