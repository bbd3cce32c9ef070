/*
 * Builds an indeterminate progress dialog that the user cannot cancel, with its message passed
 * through the fragment arguments so it survives re-creation.
 */
package comm.cchong.Common.Dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class ProgressDialogFragment extends DialogFragment {
    public static ProgressDialogFragment newInstance(String message) {
        ProgressDialogFragment f = new ProgressDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        f.setArguments(args);
        // Back presses and outside touches cannot close it, so the caller must dismiss it.
        f.setCancelable(false);
        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog d = new ProgressDialog(getActivity());
        d.setIndeterminate(true);
        d.setMessage(getArguments() == null ? null : getArguments().getString("message"));
        return d;
    }
}
