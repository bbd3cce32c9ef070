package comm.cchong.PersonCenter;

import android.text.Editable;
import android.text.TextWatcher;

class SuggestionTextWatcher implements TextWatcher {
	final SuggestionActivity activity;

	SuggestionTextWatcher(SuggestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable arg0) {
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1,
			int arg2, int arg3) {
	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		if (activity.mSatisfaction == -1) {
			activity.mSubmitButton.setEnabled(false);
			return;
		}
		if (arg0.toString().isEmpty()) {
			this.activity.mSubmitButton.setEnabled(false);
			return;
		}
		this.activity.mSubmitButton.setEnabled(true);
	}
}
