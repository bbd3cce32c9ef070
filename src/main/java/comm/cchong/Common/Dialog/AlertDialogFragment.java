/*
 * Alert dialog set up through chained setters and built in onCreateDialog from the title, up to
 * two button labels and one click listener.
 */
package comm.cchong.Common.Dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class AlertDialogFragment extends DialogFragment {
    /**
     * The first label goes on the negative button and the second on the positive; labels beyond
     * two are ignored.
     */
    private static final int[] BUTTONS = {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE};
    private String mTitle;
    private String[] mButtons = {};
    private DialogInterface.OnClickListener mListener;

    public AlertDialogFragment setTitle(String title) {
        mTitle = title;
        return this;
    }

    public AlertDialogFragment setCanCancel(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public AlertDialogFragment setButtons(String... labels) {
        mButtons = labels;
        return this;
    }

    public AlertDialogFragment setOnButtonClickListener(DialogInterface.OnClickListener l) {
        mListener = l;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle(mTitle).create();
        for (int i = 0; i < mButtons.length && i < BUTTONS.length; i++) {
            final int index = i;
            dialog.setButton(BUTTONS[i], mButtons[i], (d, which) -> {
                // The listener gets the label's index, not the DialogInterface constant: with
                // setButtons("Cancel", "OK"), tapping OK passes 1.
                if (mListener != null) mListener.onClick(d, index);
            });
        }
        return dialog;
    }
}
