/*
 * Forwards a tap on the face button to the activity's onClickForBtnFace, passing the tapped view.
 */
package comm.cchong.BBS;

import android.view.View;

class FaceButtonClickListener implements View.OnClickListener {
    final BBSStartPostActivity activity;

    FaceButtonClickListener(BBSStartPostActivity postActivity) {
        this.activity = postActivity;
    }

    public void onClick(View v) {
        this.activity.onClickForBtnFace(v);
    }
}
