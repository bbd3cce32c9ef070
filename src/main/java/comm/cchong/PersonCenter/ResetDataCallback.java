/*
 * Handles the reply of a reset request from the settings screen. When the reply status is
 * "success", it toasts success, sets the stored preferences "cc3" and "cc4" to empty strings, and
 * blanks the current user's FixTime and Fix. Any other status toasts failure and changes nothing.
 */
package comm.cchong.PersonCenter;

import android.content.Context;
import android.widget.Toast;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.Network.OperationResult;
import comm.cchong.BloodAssistant.Network.ContextOperationCallback;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;
import comm.cchong.HearingCheckPro.R;
import comm.cchong.PersonCenter.common.ResetResponse;

class ResetDataCallback extends ContextOperationCallback {
	final SettingsActivity activity;

	ResetDataCallback(SettingsActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	public void operationExecutedSuccess(Operation operation, OperationResult result) {
		// The result data must be a ResetResponse; any other type throws a ClassCastException,
		// which this method does not catch.
		ResetResponse data = (ResetResponse) result.getData ();
		if ("success".equals(data.status)) {
			Toast.makeText(activity, activity.getString(R.string.reset_success), Toast.LENGTH_SHORT).show();
			PreferenceUtils.set (activity.getApplication(), "cc3", "");
			PreferenceUtils.set (activity.getApplication(), "cc4", "");
			// The user object comes from the app singleton, so the blanked fields are seen by all
			// other code that reads that user.
			BloodApp.getInstance ().getCCUser ().FixTime = "";
			BloodApp.getInstance ().getCCUser ().Fix = "";
		} else
			Toast.makeText(activity, activity.getString(R.string.reset_failed), Toast.LENGTH_SHORT).show();
	}
}
