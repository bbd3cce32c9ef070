/*
 * Opens the list of the user's feedback topics from the suggestion screen, starting it from that
 * activity with a plain intent that carries no extras.
 */
package comm.cchong.PersonCenter;

import android.content.Intent;
import android.view.View;

import comm.cchong.PersonCenter.MyTopic.MyFeedbackTopicActivity;

class FeedbackTopicClickListener implements View.OnClickListener {
	final SuggestionActivity activity;

	FeedbackTopicClickListener(SuggestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, MyFeedbackTopicActivity.class);
		activity.startActivity(intent);
	}

}
