package comm.cchong.BBS;

import android.app.Activity;
import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final PhotoDeleteClickListener owner;

    DeleteConfirmListener(PhotoDeleteClickListener listener) {
        this.owner = listener;
    }

    /**
     * The starting intent is sent back as the result data before finishing.
     */
    public void onClick(DialogInterface dialog, int which) {
        this.owner.activity.setResult(Activity.RESULT_OK, this.owner.activity.getIntent());
        this.owner.activity.finish();
    }
}
