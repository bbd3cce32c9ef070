/*
 * Asks for confirmation before deleting a previewed photo, building and showing a new dialog on
 * each tap. Cancel does nothing. Confirm, through DeleteConfirmListener, sets RESULT_OK with the
 * starting intent and finishes the preview activity.
 */
package comm.cchong.BBS;

import android.app.AlertDialog;
import android.view.View;

import comm.cchong.HearingCheckPro.R;

class PhotoDeleteClickListener implements View.OnClickListener {
    final BBSPhotoPreviewActivity activity;

    PhotoDeleteClickListener(BBSPhotoPreviewActivity previewActivity) {
        this.activity = previewActivity;
    }

    public void onClick(View v) {
        new AlertDialog.Builder(this.activity).setTitle(this.activity.getString(R.string.bbs_pic_preview_delete_title)).setMessage(R.string.bbs_delete_pic).setNegativeButton(this.activity.getString(R.string.cancel), new DeleteCancelListener(this)).setPositiveButton(this.activity.getString(R.string.confirm), new DeleteConfirmListener(this)).create().show();
    }
}
