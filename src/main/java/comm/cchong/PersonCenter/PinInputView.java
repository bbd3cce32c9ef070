package comm.cchong.PersonCenter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import comm.cchong.Common.View.PinInputListener;

public class PinInputView extends EditText implements TextWatcher {
	PinInputListener mListener;

	public PinInputView(Context context, AttributeSet attrs) {
		super(context, attrs);
		addTextChangedListener(this);
	}

	void reset() {
		setText("");
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() == 4 && mListener != null) mListener.onInputPin(s.toString());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
