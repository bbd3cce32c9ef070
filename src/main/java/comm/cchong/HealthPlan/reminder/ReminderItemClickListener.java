/*
 * Click handler for the body of a list row; it sends exactly the same arguments to NV.o as
 * ReminderEditClickListener, so tapping a row and tapping edit behave alike.
 */
package comm.cchong.HealthPlan.reminder;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;

class ReminderItemClickListener implements View.OnClickListener {
	final ReminderListAdapter adapter;
	final Reminder reminder;

	ReminderItemClickListener(ReminderListAdapter adapter, Reminder reminder) {
		this.adapter = adapter;
		this.reminder = reminder;
	}

	@Override
	public void onClick(View v) {
		NV.o(adapter.mContext, ReminderEditActivity.class, "Reminder_ID", "" + reminder.getID(),
				"Reminder_PUSH", false);
	}
}
