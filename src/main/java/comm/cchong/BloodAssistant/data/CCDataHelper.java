/*
 * Stores typed string records in a single SQLite table. Each record is stamped with day, time,
 * month and millisecond tick strings and the current user's name. The static methods reach one
 * shared helper through getInstance. writeData stamps and inserts, restoreData2Local inserts only
 * records not already present, and hasDataByToday checks for a record of a type dated today.
 * getTijianItemByValue reads back the newest record matching a type and value.
 */
package comm.cchong.BloodAssistant.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.DataRecorder.model.DataRecord;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CCDataHelper extends SQLiteOpenHelper {
    private static CCDataHelper sInstance;
    private final Context mApp;

    private CCDataHelper(Context app) {
        super(app, "cc_data.db", null, 1);
        mApp = app;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column is TEXT, so tick is stored and compared as a string, not a number.
        db.execSQL("CREATE TABLE records (_id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, value TEXT, extra TEXT,"
                + " day TEXT, time TEXT, tick TEXT, month TEXT, username TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static synchronized CCDataHelper getInstance(Context c) {
        Context app = c.getApplicationContext();
        // Rebuilt when the application context differs from the one the cached helper was made
        // with.
        if (sInstance == null || sInstance.mApp != app) sInstance = new CCDataHelper(app);
        return sInstance;
    }

    static String format(String pattern, Date d) {
        // Locale.US keeps digits in ASCII whatever the device locale; the default time zone still
        // applies, so day and month are local.
        return new SimpleDateFormat(pattern, Locale.US).format(d);
    }

    public static void writeData(Context c, String type, String value) {
        writeDataWithExtra(c, type, value, "");
    }

    public static void writeDataWithExtra(Context c, String type, String value, String extra) {
        // One Date feeds every stamp, so day, time, month and tick all describe the same instant.
        Date now = new Date();
        DataRecord r = new DataRecord();
        r.setValue(value);
        r.setDay(format("yyyy-MM-dd", now));
        r.setTime(format("HH:mm:ss", now));
        r.setTick(String.valueOf(now.getTime()));
        r.setMonth(format("yyyy-MM", now));
        BloodApp app = BloodApp.getInstance();
        // Username is empty when the app instance is not yet available.
        r.setUserName(app == null ? "" : app.getCCUser().Username);
        getInstance(c).insert(type, r, extra);
    }

    public static void restoreData2Local(Context c, String type, DataRecord r) {
        CCDataHelper h = getInstance(c);
        // A record counts as present when type, tick and value all match; extra is not compared,
        // and restored rows get an empty extra.
        Cursor cur = h.getReadableDatabase().rawQuery("SELECT 1 FROM records WHERE type=? AND tick=? AND value=?",
                new String[]{type, r.getTick(), r.getValue()});
        boolean exists = cur.moveToFirst();
        cur.close();
        if (!exists) h.insert(type, r, "");
    }

    public static boolean hasDataByToday(Context c, String type) {
        Cursor cur = getInstance(c).getReadableDatabase().rawQuery("SELECT 1 FROM records WHERE type=? AND day=?",
                new String[]{type, format("yyyy-MM-dd", new Date())});
        boolean found = cur.moveToFirst();
        cur.close();
        return found;
    }

    public static boolean hasGainCoinToday(Context c, String coinKey) {
        // Looks for a record whose type is the coin key and whose day is today, the same per-day
        // lookup.
        return hasDataByToday(c, coinKey);
    }

    private void insert(String type, DataRecord r, String extra) {
        ContentValues v = new ContentValues();
        v.put("type", type);
        v.put("value", r.getValue());
        v.put("extra", extra);
        v.put("day", r.getDay());
        v.put("time", r.getTime());
        v.put("tick", r.getTick());
        v.put("month", r.getMonth());
        v.put("username", r.getUserName());
        getWritableDatabase().insert("records", null, v);
    }

    public DataRecord getTijianItemByValue(String value, String type) {
        DataRecord r = new DataRecord();
        Cursor cur = getReadableDatabase().rawQuery(
                "SELECT value, day, time, tick, month, username FROM records WHERE type=? AND value=? ORDER BY _id DESC LIMIT 1",
                new String[]{type, value == null ? "" : value});
        if (cur.moveToFirst()) {
            r.setValue(cur.getString(0));
            r.setDay(cur.getString(1));
            r.setTime(cur.getString(2));
            r.setTick(cur.getString(3));
            r.setMonth(cur.getString(4));
            r.setUserName(cur.getString(5));
        }
        cur.close();
        return r;
    }
}
