package comm.cchong.PersonCenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.Common.Dialog.ProgressDialogFragment;
import comm.cchong.G7Annotation.Annotation.ClickResponder;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Json.JSONableObject;
import comm.cchong.HearingCheckPro.R;

@ContentView(id = R.layout.activity_suggestion)
public class SuggestionActivity extends CCSupportNetworkActivity {
	int mSatisfaction = -1;
	@ViewBinding(id = R.id.suggest_submit)
	Button mSubmitButton;
	@ViewBinding(id = R.id.suggest_scroll)
	ScrollView mScrollLayout;
	@ViewBinding(id = R.id.suggest_text)
	EditText mTextView;
	@ViewBinding(id = R.id.suggest_satisfaction)
	TextView mSatisfactionView;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		setTitle(R.string.me_suggestion);
		mTextView.addTextChangedListener(new SuggestionTextWatcher(this));
		mTextView.setOnTouchListener(new SuggestionTouchListener(this));
		findViewById(R.id.suggest_my_feedback).setOnClickListener(new FeedbackTopicClickListener(this));
	}

	@ClickResponder(id = R.id.suggest_satisfaction)
	protected void chooseSatisfaction(View v) {
		startActivityForResult(new Intent(this, SatisfactionActivity.class), 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && data != null) {
			mSatisfaction = data.getIntExtra("k0", -1);
			mSatisfactionView.setText(getResources().getStringArray(R.array.me_satisfaction_levels)[mSatisfaction]);
			mSubmitButton.setEnabled(mTextView.length() > 0);
		}
	}

	@ClickResponder(id = R.id.suggest_submit)
	protected void submit(View v) {
		ProgressDialogFragment dialog = ProgressDialogFragment.newInstance(getString(R.string.me_working));
		showDialog(dialog, "feedback");
		String[] post = {"username", BloodApp.getInstance().getCCUser().Username, "satisfaction", "" + mSatisfaction,
				"content", mTextView.getText().toString()};
		getScheduler().sendOperation(new SettingsRequest(SettingsRequest.API + "feedback", post, new JSONableObject(), new SubmitFeedbackCallback(this, dialog)));
	}
}
