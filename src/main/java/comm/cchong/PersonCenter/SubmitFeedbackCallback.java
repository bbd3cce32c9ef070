/*
 * Reports a feedback submission from the suggestion screen. Both outcomes first dismiss the
 * progress dialog. Failure then toasts an error and leaves the screen open. Success shows the
 * feedback message in a dialog, whose confirm button or cancellation closes the screen.
 */
package comm.cchong.PersonCenter;

import android.app.AlertDialog;

import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.Network.OperationListener;
import comm.cchong.BloodAssistant.Network.OperationResult;
import comm.cchong.Common.Dialog.ProgressDialogFragment;
import comm.cchong.HearingCheckPro.R;

class SubmitFeedbackCallback implements OperationListener {
	final ProgressDialogFragment progressDialog;
	final SuggestionActivity activity;

	SubmitFeedbackCallback(SuggestionActivity activity, ProgressDialogFragment progressDialog) {
		this.activity = activity;
		this.progressDialog = progressDialog;
	}

	public void operationExecutedFailed(Operation op, Exception e) {
		this.progressDialog.dismiss();
		activity.showToast(R.string.suggest_faild);
	}

	public void operationExecutedSuccess(Operation op, OperationResult result) {
		this.progressDialog.dismiss();
		// setCancelable(false) stops back presses and outside taps from cancelling the dialog, so
		// in practice confirm is the way the screen gets closed.
		new AlertDialog.Builder(this.activity)
			.setMessage(this.activity.getString(R.string.cc_feedback_msg))
			.setPositiveButton(this.activity.getString(R.string.confirm), new FeedbackOkListener(this))
			.setOnCancelListener(new FeedbackCancelListener(this))
			.setCancelable(false)
			.show();
	}
}
