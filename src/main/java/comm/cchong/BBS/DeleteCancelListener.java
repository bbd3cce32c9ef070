/*
 * Negative button handler for the photo delete dialog. It does nothing, so cancelling only
 * dismisses the dialog.
 */
package comm.cchong.BBS;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final PhotoDeleteClickListener owner;

    DeleteCancelListener(PhotoDeleteClickListener listener) {
        this.owner = listener;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
