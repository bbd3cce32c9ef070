/*
 * Handles the new-post button on the user page, acting only when LoginChecker.checkUser accepts
 * the activity.
 */
package comm.cchong.PersonCenter.UserPage;

import android.view.View;

import comm.cchong.BBS.BBSStartPostActivity;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.login.LoginChecker;

class UserPageNewPostClickListener implements View.OnClickListener {

    final UserPageDetailActivity activity;

    UserPageNewPostClickListener(UserPageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (LoginChecker.checkUser(activity)) {
            // The post target is fixed at forum_id 1, whichever user's page is shown.
            NV.o(activity, BBSStartPostActivity.class, "forum_id", 1);
        }
    }
}
