package comm.cchong.BBS;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final PhotoDeleteClickListener owner;

    DeleteConfirmListener(PhotoDeleteClickListener listener) {
        this.owner = listener;
    }

    /**
     * -1 is RESULT_OK; the starting intent is sent back as the result data before finishing.
     */
    public void onClick(DialogInterface dialog, int which) {
        this.owner.activity.setResult(-1, this.owner.activity.getIntent());
        this.owner.activity.finish();
    }
}
