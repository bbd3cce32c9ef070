package comm.cchong.HealthPlan.reminder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps reminders in one SQLite table, reminder.db version 1. Each public method opens the
 * database, does its work and closes the helper, so calls do not share an open connection. query
 * reads the columns by position, so it depends on the column order in onCreate. deleteReminder
 * also cancels the reminder's alarm, keyed by the same id.
 */
public class ReminderManager extends SQLiteOpenHelper {
	private final Context mContext;

	public ReminderManager(Context context) {
		super(context, "reminder.db", null, 1);
		mContext = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The column order is _id, title, time, date, active, and query's indexes 0 to 4 follow
		// it.
		db.execSQL("CREATE TABLE reminder (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, time TEXT, date TEXT, active TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public List<Reminder> getAllReminders() {
		return query(null, null);
	}

	public Reminder getReminder(int id) {
		List<Reminder> list = query("_id=?", new String[]{"" + id});
		// Returns null when no row has that id.
		return list.isEmpty() ? null : list.get(0);
	}

	public void addReminder(Reminder r) {
		// Writes the new row id back into r.id. SQLiteDatabase.insert returns -1 when the insert
		// fails.
		r.id = (int) getWritableDatabase().insert("reminder", null, values(r));
		close();
	}

	public void updateReminder(Reminder r) {
		getWritableDatabase().update("reminder", values(r), "_id=?", new String[]{"" + r.id});
		close();
	}

	public void deleteReminder(Reminder r) {
		getWritableDatabase().delete("reminder", "_id=?", new String[]{"" + r.id});
		close();
		new AlarmReceiver().cancelAlarm(mContext, r.id);
	}

	private static ContentValues values(Reminder r) {
		ContentValues v = new ContentValues();
		v.put("title", r.title);
		v.put("time", r.time);
		v.put("date", r.date);
		v.put("active", r.active);
		return v;
	}

	private List<Reminder> query(String where, String[] args) {
		List<Reminder> list = new ArrayList<Reminder>();
		// A null projection returns every column in table order, which is the order the getInt and
		// getString indexes below assume.
		Cursor c = getReadableDatabase().query("reminder", null, where, args, null, null, null);
		while (c.moveToNext()) {
			Reminder r = new Reminder();
			r.id = c.getInt(0);
			r.title = c.getString(1);
			r.time = c.getString(2);
			r.date = c.getString(3);
			r.active = c.getString(4);
			list.add(r);
		}
		c.close();
		close();
		return list;
	}
}
