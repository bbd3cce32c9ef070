/*
 * Creates a reminder from a title and a picked time, and offers static helpers used elsewhere.
 * onSave and addDefaultReminder both go through save, which formats the time and today's date,
 * inserts the reminder if it is new, and then hands it to ReminderListAdapter.updateReminder.
 * ReminderEditActivity reuses this screen with an existing reminder.
 */
package comm.cchong.HealthPlan.reminder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TimePicker;

import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.G7Annotation.Annotation.ClickResponder;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.HearingCheckPro.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@ContentView(id = R.layout.activity_reminder_add)
public class ReminderAddActivity extends CCSupportActivity {
	@ViewBinding(id = R.id.reminder_title)
	EditText mTitle;
	@ViewBinding(id = R.id.reminder_time)
	TimePicker mTime;

	/**
	 * Starts as an unsaved reminder with id 0. ReminderEditActivity replaces it with a stored one,
	 * so the same onSave updates instead of inserting.
	 */
	Reminder mReminder = new Reminder();

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		setTitle(R.string.cc_reminder_add);
	}

	@ClickResponder(id = R.id.reminder_save)
	protected void onSave(View v) {
		save(this, mReminder, mTitle.getText().toString(), mTime.getCurrentHour(), mTime.getCurrentMinute());
		finish();
	}

	public static String getTimeShow(String time) {
		// Expects "H:MM" as written by save. "7:05" becomes "07:05". Only the hour is zero-padded;
		// the minute text is kept as it is.
		String[] t = time.split(":");
		return String.format(Locale.US, "%02d:%s", Integer.parseInt(t[0]), t[1]);
	}

	public static void addDefaultReminder(Context context, String title, int hour, int minute) {
		save(context, new Reminder(), title, hour, minute);
	}

	static void save(Context context, Reminder r, String title, int hour, int minute) {
		r.title = title;
		// Hour 7 and minute 5 are stored as "7:05". This is the form that getTimeShow and
		// ReminderEditActivity split on ':'.
		r.time = String.format(Locale.US, "%d:%02d", hour, minute);
		r.date = new SimpleDateFormat("d/M/yyyy", Locale.US).format(new Date());
		// Inserting first gives a new reminder its row id, which the later update and the alarm
		// code key on.
		if (r.id == 0) {
			new ReminderManager(context).addReminder(r);
		}
		new ReminderListAdapter(context).updateReminder(r);
	}
}
