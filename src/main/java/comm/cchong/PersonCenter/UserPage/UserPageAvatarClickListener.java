/*
 * On an avatar tap, runs the page user's face string through CCUser.getUsablePhoto and passes it
 * to NV.o with PictureDetailActivity under the key "g8".
 */
package comm.cchong.PersonCenter.UserPage;

import android.view.View;

import comm.cchong.BBS.PictureDetailActivity;
import comm.cchong.Data.User.CCUser;
import comm.cchong.G7Annotation.Navigator.NV;

class UserPageAvatarClickListener implements View.OnClickListener {

    final UserPageDetailActivity activity;

    UserPageAvatarClickListener(UserPageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // mUserFaceStr is read at click time, so it holds whatever the detail load last stored.
        NV.o(activity, PictureDetailActivity.class, "g8", CCUser.getUsablePhoto(activity.mUserFaceStr));
    }
}
