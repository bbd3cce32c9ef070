/*
 * Abstract name-entry dialog: onCreate picks a title-less style with cyDialogTheme, and
 * onCreateDialog widens the window to full width. onCreateView inflates the set-name layout, binds
 * the annotated save button and text field, and attaches a SaveNameClickListener built on this
 * fragment. Subclasses implement onSubmit to receive a name.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Utils.ViewBinder;
import comm.cchong.HearingCheckPro.R;

public abstract class SetNameDialogFragment extends DialogFragment {

	@ViewBinding(id = R.id.modifyname_btn_save)
	private Button saveBtn;

	@ViewBinding(id = R.id.modifyname_et)
	EditText editText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.cyDialogTheme);
	}

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {
		final Dialog dialog = super.onCreateDialog(savedInstanceState);
		Window window = dialog.getWindow();
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.dialog_mytask_set_name, container);

		// Binding must come before the listener is set, because saveBtn and editText stay null
		// until bindView fills them from the inflated view.
		ViewBinder.bindView(v, this);

		saveBtn.setOnClickListener(new SaveNameClickListener(this));

		return v;
	}
	
	
	
	protected abstract void onSubmit(String name);
}
