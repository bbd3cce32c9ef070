/*
 * Closes the suggestion activity held by the feedback callback when a dialog button wired to this
 * listener is pressed.
 */
package comm.cchong.PersonCenter;

import android.content.DialogInterface;

class FeedbackOkListener implements DialogInterface.OnClickListener {
	final SubmitFeedbackCallback parent;

	FeedbackOkListener(SubmitFeedbackCallback parent) {
		this.parent = parent;
	}

	public void onClick(DialogInterface dialog, int which) {
		parent.activity.finish();
	}
}
