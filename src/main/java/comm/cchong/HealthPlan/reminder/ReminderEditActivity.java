package comm.cchong.HealthPlan.reminder;

import android.os.Bundle;

import comm.cchong.HearingCheckPro.R;

/**
 * Reuses the add screen to edit an existing reminder. The stored reminder is loaded by the
 * "Reminder_ID" string extra, the fields are pre-filled, and the screen closes if no row matches.
 */
public class ReminderEditActivity extends ReminderAddActivity {
	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		setTitle(R.string.cc_reminder_edit);
		// A missing extra makes parseInt throw a NumberFormatException, so callers have to pass
		// Reminder_ID as a String, as AlarmReceiver does.
		mReminder = new ReminderManager(this).getReminder(Integer.parseInt(getIntent().getStringExtra("Reminder_ID")));
		if (mReminder == null) {
			finish();
			return;
		}
		// Relies on the "H:MM" form written by ReminderAddActivity.save.
		String[] t = mReminder.getTime().split(":");
		mTitle.setText(mReminder.getTitle());
		mTime.setCurrentHour(Integer.valueOf(t[0]));
		mTime.setCurrentMinute(Integer.valueOf(t[1]));
	}
}
