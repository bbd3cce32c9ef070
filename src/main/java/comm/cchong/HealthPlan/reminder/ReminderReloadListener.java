/*
 * Bridges the adapter's sync callback to the list activity: each syncData call makes the activity
 * reload its data.
 */
package comm.cchong.HealthPlan.reminder;

import comm.cchong.DataRecorder.MPChart.DataSyncListener;

class ReminderReloadListener implements DataSyncListener {
	final ReminderListActivity activity;

	ReminderReloadListener(ReminderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void syncData() {
		activity.reloadData();
	}
}
