/*
 * Runs the activity's face button handler with the tapped view, then starts photo picking through
 * AppMarketHelper.choosePhoto, passing the activity and the code 85.
 */
package comm.cchong.BBS;

import android.view.View;

import comm.cchong.Common.Utility.AppMarketHelper;

class ChoosePhotoClickListener implements View.OnClickListener {
    final BBSStartPostActivity activity;

    ChoosePhotoClickListener(BBSStartPostActivity postActivity) {
        this.activity = postActivity;
    }

    public void onClick(View v) {
        this.activity.onClickForBtnFace(v);
        AppMarketHelper.choosePhoto(this.activity, 85);
    }
}
