/*
 * Adds, edits, switches off, switches on and deletes reminders through ReminderListActivity,
 * ReminderAddActivity and ReminderEditActivity. Each step is checked against three places: the
 * shadow AlarmManager's scheduled alarms, the stored reminders in ReminderManager, and the
 * notifications AlarmReceiver posts. The list is reloaded through pause and resume after each
 * change made on another screen.
 */
package comm.cchong.HealthPlan.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import comm.cchong.HearingCheckPro.R;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    /**
     * The application context backs every system service and ReminderManager used here.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads what has been scheduled so far from the shadow AlarmManager.
     */
    private List<ScheduledAlarm> alarms() {
        return shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    private static ListView reload(ActivityController<ReminderListActivity> c) {
        // Pause and resume make the list show changes saved on another screen, and idling runs the
        // posted updates.
        c.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        return c.get().findViewById(R.id.reminder_list);
    }

    /**
     * Every test has one reminder, so only the first row is read.
     */
    private static String row(ListView rows, int id) {
        return ((TextView) rows.getChildAt(0).findViewById(id)).getText().toString();
    }

    private static void click(ListView rows, int id) {
        rows.getChildAt(0).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addSwitchOffOnAndDelete() {
        ActivityController<ReminderListActivity> c = Robolectric.buildActivity(ReminderListActivity.class).setup();
        // The add button starts the form; its intent is replayed into a real ReminderAddActivity.
        c.get().findViewById(R.id.reminder_add).performClick();
        Intent add = shadowOf(c.get()).getNextStartedActivity();
        ReminderAddActivity form = Robolectric.buildActivity(ReminderAddActivity.class, add).setup().get();
        form.mTitle.setText("Walk");
        form.mTime.setCurrentHour(7);
        form.mTime.setCurrentMinute(5);
        form.findViewById(R.id.reminder_save).performClick();
        assertTrue(form.isFinishing());
        ScheduledAlarm alarm = alarms().get(0);
        // 86400000 ms is one day, so the alarm repeats daily.
        assertEquals(86400000L, alarm.getIntervalMs());
        // The first trigger must lie in the future, even when 07:05 has already passed today.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // 7 × 60 + 5 = 425 minutes into the local day.
        assertEquals(7 * 60 + 5, at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE));

        ListView rows = reload(c);
        assertEquals("07:05", row(rows, R.id.textview_value));
        assertEquals("Walk", row(rows, R.id.textview_result));
        // The stored id links the alarm intent, the notification and the row.
        int id = new ReminderManager(app).getAllReminders().get(0).getID();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // Calls the receiver directly with the "id" extra, as a fired alarm would.
        new AlarmReceiver().onReceive(app, new Intent().putExtra("id", id));
        assertEquals("Walk", shadowOf(shadowOf(nm).getNotification(id)).getContentTitle().toString());
        // Notifications are cleared so that the next count shows only what the switched-off
        // reminder posts.
        nm.cancelAll();
        // Switching off must cancel the alarm and make the receiver post nothing for this id.
        click(rows, R.id.enable_btn);
        assertEquals(0, alarms().size());
        new AlarmReceiver().onReceive(app, new Intent().putExtra("id", id));
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
        // Switching back on schedules exactly one alarm again.
        click(rows, R.id.enable_btn);
        assertEquals(1, alarms().size());
        // Delete removes the row, the alarm and the stored reminder.
        click(rows, R.id.remove_data);
        assertEquals(0, rows.getChildCount());
        assertEquals(0, alarms().size());
        assertTrue(new ReminderManager(app).getAllReminders().isEmpty());
    }

    @Test
    public void rowOpensTheEditorWhichSavesTheNewTitle() {
        // Stores "Measure" at 8:30 before the list opens, so the list shows it on first load.
        ReminderAddActivity.addDefaultReminder(app, "Measure", 8, 30);
        ActivityController<ReminderListActivity> c = Robolectric.buildActivity(ReminderListActivity.class).setup();
        ListView rows = c.get().findViewById(R.id.reminder_list);
        // Tapping the row starts the editor, prefilled from the stored reminder.
        click(rows, R.id.click_ly);
        Intent edit = shadowOf(c.get()).getNextStartedActivity();
        ReminderEditActivity form = Robolectric.buildActivity(ReminderEditActivity.class, edit).setup().get();
        assertEquals("Measure", form.mTitle.getText().toString());
        assertEquals(8, (int) form.mTime.getCurrentHour());
        form.mTitle.setText("Measure blood pressure");
        form.findViewById(R.id.reminder_save).performClick();
        assertEquals("Measure blood pressure", row(reload(c), R.id.textview_result));
        // Saving an edit keeps a single alarm instead of adding a second one.
        assertEquals(1, alarms().size());
    }
}
