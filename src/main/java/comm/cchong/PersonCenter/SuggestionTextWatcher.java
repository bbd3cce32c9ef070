/*
 * Keeps the suggestion screen's submit button enabled only while mSatisfaction is not -1 and the
 * text is non-empty.
 */
package comm.cchong.PersonCenter;

import android.text.Editable;
import android.text.TextWatcher;

class SuggestionTextWatcher implements TextWatcher {
	final SuggestionActivity activity;

	SuggestionTextWatcher(SuggestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start,
			int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// This runs only when the text changes, so a later change to mSatisfaction is not
		// reflected in the button until the next edit.
		if (activity.mSatisfaction == -1) {
			activity.mSubmitButton.setEnabled(false);
			return;
		}
		if (s.toString().isEmpty()) {
			this.activity.mSubmitButton.setEnabled(false);
			return;
		}
		this.activity.mSubmitButton.setEnabled(true);
	}
}
