package comm.cchong.PersonCenter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import java.util.Locale;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;
import comm.cchong.HearingCheckPro.R;

public class LangChgDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {
	static final String[] LANGS = {"en", "zh"};

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new AlertDialog.Builder(getActivity()).setTitle(R.string.me_language)
				.setSingleChoiceItems(R.array.me_languages, BloodApp.getInstance().isLanguageCN() ? 1 : 0, this).create();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		PreferenceUtils.set(getActivity(), "language", LANGS[which]);
		Locale.setDefault(new Locale(LANGS[which], Locale.getDefault().getCountry()));
		dismiss();
	}
}
