/*
 * Schedules repeating reminder alarms and turns each firing into a notification that opens the
 * reminder's edit screen. setRepeatAlarm and cancelAlarm both build their PendingIntent through
 * pending, so a cancel matches the alarm that was set. onReceive reloads the reminder by the "id"
 * extra and stays silent when the reminder is gone or is not active.
 */
package comm.cchong.HealthPlan.reminder;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import comm.cchong.HearingCheckPro.R;

import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Reminder r = new ReminderManager(context).getReminder(intent.getIntExtra("id", 0));
		// active is stored as text, so only the exact string "true" counts as enabled.
		if (r == null || !"true".equals(r.getActive())) {
			return;
		}
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder b = new Notification.Builder(context);
		// Notification channels exist only from Android O onward. On older versions the builder is
		// used without one.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			nm.createNotificationChannel(new NotificationChannel("reminder", context.getString(R.string.cc_reminder_list),
					NotificationManager.IMPORTANCE_DEFAULT));
			b.setChannelId("reminder");
		}
		// The id is sent as a String because ReminderEditActivity reads it with getStringExtra and
		// then parseInt.
		Intent open = new Intent(context, ReminderEditActivity.class).putExtra("Reminder_ID", "" + r.getID())
				.putExtra("Reminder_PUSH", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The reminder id serves as both the notification id and the request code, so repeated
		// firings replace one notification per reminder rather than piling up.
		nm.notify(r.getID(), b.setSmallIcon(R.drawable.icon_switch_on).setContentTitle(r.getTitle())
				.setContentText(ReminderAddActivity.getTimeShow(r.getTime())).setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(context, r.getID(), open,
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)).build());
	}

	public void setRepeatAlarm(Context context, Calendar first, int id, long interval) {
		long at = first.getTimeInMillis();
		// Moves a past start time forward by whole intervals. If the first time is 08:00 today, it
		// is now 09:30 and the interval is one day, the alarm is set for 08:00 tomorrow.
		while (at < System.currentTimeMillis()) {
			at += interval;
		}
		alarmManager(context).setRepeating(AlarmManager.RTC_WAKEUP, at, interval, pending(context, id));
	}

	public void cancelAlarm(Context context, int id) {
		alarmManager(context).cancel(pending(context, id));
	}

	private static AlarmManager alarmManager(Context context) {
		return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	}

	private static PendingIntent pending(Context context, int id) {
		// The request code id keeps one PendingIntent per reminder. Intent matching ignores
		// extras, so the request code is what tells the alarms apart.
		return PendingIntent.getBroadcast(context, id, new Intent(context, AlarmReceiver.class).putExtra("id", id),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}
}
