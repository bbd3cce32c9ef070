/*
 * Reports the outcome of a data export started from the settings screen. Both outcomes close the
 * dialog tagged "export_data". Failure toasts the exception text, or a default network error when
 * there is no exception. Success toasts the export message followed by the label given at
 * construction.
 */
package comm.cchong.PersonCenter;

import android.content.Context;
import android.widget.Toast;

import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.Network.OperationResult;
import comm.cchong.BloodAssistant.Network.ContextOperationCallback;
import comm.cchong.HearingCheckPro.R;

class ExportDataCallback extends ContextOperationCallback {
	final SettingsActivity activity;
	final String label;
	
	ExportDataCallback (SettingsActivity activity, Context context, String label) {
		super(context);
		this.activity = activity;
		this.label = label;
	}

	public void operationExecutedFailed(Operation op, Exception e) {
		// A failure can arrive with a null exception, so the generic network error text is shown
		// instead of calling toString on null.
		if(e==null)
			Toast.makeText(activity, activity.getString(R.string.default_network_error), Toast.LENGTH_SHORT).show();
		else
			Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
		activity.dismissDialog("export_data");
	}

	public void operationExecutedSuccess(Operation operation, OperationResult result) {
		activity.dismissDialog("export_data");
		activity.showToast(activity.getString(R.string.cc_setting_export_data) + label);
	}
}
