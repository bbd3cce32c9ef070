package comm.cchong.PersonCenter;

import android.os.Bundle;

import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.HearingCheckPro.R;

@ContentView(id = R.layout.activity_check_pin)
public class CheckPinActivity extends CCSupportActivity {
	@ViewBinding(id = R.id.pin_input)
	PinInputView inputView;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		setTitle(R.string.me_pin_title);
		inputView.mListener = new CheckPinListener(this);
		findViewById(R.id.pin_forget).setOnClickListener(new ForgetPinClickListener(this));
	}
}
