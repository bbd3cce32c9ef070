/*
 * Carries out the second half of a data restore on the settings screen. Once the operation
 * succeeds, it reads the CSV file at the user's download path and hands its rows to a
 * RestoreDataThread, which writes them and then signals the activity's handler. On failure, or
 * when reading the file throws, it toasts the error and closes the "restore_data" dialog itself.
 */
package comm.cchong.PersonCenter;

import android.content.Context;
import android.widget.Toast;

import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.Network.OperationResult;
import comm.cchong.BloodAssistant.Network.ContextOperationCallback;
import comm.cchong.Common.Utility.CsvReader;
import comm.cchong.HearingCheckPro.R;
import comm.cchong.Data.User.CCUser;

import java.util.List;

class RestoreDataCallback extends ContextOperationCallback {
	final SettingsActivity activity;
	final CCUser user;

	RestoreDataCallback(SettingsActivity activity, Context context, CCUser user) {
		super(context);
		this.activity = activity;
		this.user = user;
	}

	public void operationExecutedFailed(Operation op, Exception e) {
		if (e == null)
			Toast.makeText(this.activity, this.activity.getString(R.string.default_network_error), Toast.LENGTH_SHORT).show();
		else
			Toast.makeText(this.activity, e.toString(), Toast.LENGTH_SHORT).show();
		this.activity.dismissDialog("restore_data");
	}

	public void operationExecutedSuccess(Operation op, OperationResult result) {
		try {
			CsvReader csvReader = new CsvReader(this.activity.getDownloadPath(user.Username));
			final List<List<String>> rows = csvReader.readCSVFile();
			// The dialog stays open on this path; it is closed only after the thread has posted
			// its finishing message to the activity's handler.
			new RestoreDataThread (this, rows).start();
		} catch (Exception ex) {
			// The dialog is dismissed before the toast so the progress display does not stay up
			// after a read error.
			this.activity.dismissDialog("restore_data");
			Toast.makeText(this.activity, ex.toString(), Toast.LENGTH_SHORT).show();
			ex.printStackTrace();
		}
	}
}
