/*
 * Deletes the reminder bound to one list row when it is clicked, then refreshes the adapter and
 * tells its sync listener.
 */
package comm.cchong.HealthPlan.reminder;

import android.view.View;

class ReminderDeleteClickListener implements View.OnClickListener {
	final ReminderListAdapter adapter;
	final Reminder reminder;

	ReminderDeleteClickListener(ReminderListAdapter adapter, Reminder reminder) {
		this.adapter = adapter;
		this.reminder = reminder;
	}

	@Override
	public void onClick(View v) {
		adapter.reminderManager.deleteReminder(reminder);
		adapter.notifyDataSetChanged();
		// The sync listener runs only after the delete and the adapter refresh, and it is skipped
		// when the adapter was built without one.
		if (adapter.mSyncListener != null)
			adapter.mSyncListener.syncData();
	}
}
