/*
 * Toggles a reminder's active flag when its switch is tapped, then saves it through the adapter,
 * which re-arms or cancels its alarm, redraws the list and notifies the sync listener.
 */
package comm.cchong.HealthPlan.reminder;

import android.view.View;

class ReminderSwitchClickListener implements View.OnClickListener {
	final ReminderListAdapter adapter;
	final Reminder reminder;

	ReminderSwitchClickListener(ReminderListAdapter adapter, Reminder reminder) {
		this.adapter = adapter;
		this.reminder = reminder;
	}

	@Override
	public void onClick(View v) {
		// Only the exact string true counts as active; any other value, including null, is
		// switched on.
		if ("true".equals(reminder.getActive())) {
			reminder.setActive("flase");
		} else {
			reminder.setActive("true");
		}
		adapter.updateReminder(reminder);
		adapter.notifyDataSetChanged();
		if (adapter.mSyncListener != null)
			adapter.mSyncListener.syncData();
	}
}
