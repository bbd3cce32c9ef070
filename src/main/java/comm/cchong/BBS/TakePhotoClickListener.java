/*
 * Runs the activity's face button handler with the tapped view, then calls takePhoto. This is the
 * same order ChoosePhotoClickListener uses before picking a photo.
 */
package comm.cchong.BBS;

import android.view.View;

class TakePhotoClickListener implements View.OnClickListener {
    final BBSStartPostActivity activity;

    TakePhotoClickListener(BBSStartPostActivity postActivity) {
        this.activity = postActivity;
    }

    public void onClick(View v) {
        this.activity.onClickForBtnFace(v);
        this.activity.takePhoto();
    }
}
