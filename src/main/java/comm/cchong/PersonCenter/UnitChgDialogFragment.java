package comm.cchong.PersonCenter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import comm.cchong.G7Annotation.Utils.PreferenceUtils;
import comm.cchong.HearingCheckPro.R;

public class UnitChgDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		int unit = Integer.parseInt(PreferenceUtils.get(getActivity(), "unit", "0"));
		return new AlertDialog.Builder(getActivity()).setTitle(R.string.me_unit)
				.setSingleChoiceItems(R.array.me_units, unit, this).create();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		PreferenceUtils.set(getActivity(), "unit", "" + which);
		dismiss();
	}
}
