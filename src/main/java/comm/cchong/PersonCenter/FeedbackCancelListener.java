/*
 * Closes the suggestion activity held by the feedback callback when the dialog this listener is
 * set on is cancelled.
 */
package comm.cchong.PersonCenter;

import android.content.DialogInterface;

class FeedbackCancelListener implements DialogInterface.OnCancelListener {
	final SubmitFeedbackCallback parent;

	FeedbackCancelListener(SubmitFeedbackCallback parent) {
		this.parent = parent;
	}

	public void onCancel(DialogInterface dialog) {
		parent.activity.finish();
	}
}
