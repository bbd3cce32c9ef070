/*
 * Writes the rows of a restore CSV back onto the device on a separate thread. Each row becomes a
 * DataRecord for the callback's user. Step counter rows go to per-day files, and all other types
 * go through CCDataHelper.restoreData2Local. When every row is done, it sends message 1 with a
 * null obj to the activity's handler. When any row throws, it sends message 1 with the exception
 * as obj, and the rows after it are skipped.
 */
package comm.cchong.PersonCenter;

import android.os.Looper;

import comm.cchong.BloodAssistant.data.CCDataHelper;
import comm.cchong.Common.Utility.TextFileUtils;
import comm.cchong.DataRecorder.model.DataRecord;

import java.io.File;
import java.util.List;

class RestoreDataThread extends Thread {
	final RestoreDataCallback callback;
	final List<List<String>> rows;

	RestoreDataThread(RestoreDataCallback callback, List<List<String>> rows) {
		this.callback = callback;
		this.rows = rows;
	}

	public void run() {
		// Prepares a looper for this thread so that code called from it which needs one, such as
		// creating a Handler, does not fail; Looper.loop is never called.
		Looper.prepare();
		try {
			for (int j = 0; j < rows.size(); ++j) {
				// Each row needs at least seven columns: 0 type, 1 value, 3 day, 4 time, 5 tick
				// and 6 month, with column 2 unread. A shorter row throws and ends the whole
				// restore.
				List<String> row = rows.get(j);
				DataRecord record = new DataRecord();
				record.setValue(row.get(1));
				record.setDay(row.get(3));
				record.setUserName(callback.user.Username);
				record.setMonth(row.get(6));
				record.setTime(row.get(4));
				record.setTick(row.get(5));
				String type = row.get(0);
				// step counter data is kept in one file per day, not in the database
				if ("stepCounter".equals(type)) {
					File file = callback.activity.mManager.getFileByName (record.getDay());
					// An existing day file is left untouched, so restored step data never
					// overwrites a file already on the device.
					if (!file.exists()) 
						TextFileUtils.saveStringToFile (file, record.getValue());
				} else
					CCDataHelper.restoreData2Local(callback.activity, type, record);
			}
			callback.activity.mHandler.obtainMessage(1, 0, 0).sendToTarget();
		} catch (Exception e) {
			callback.activity.mHandler.obtainMessage(1, e).sendToTarget();
		}
	}
}
