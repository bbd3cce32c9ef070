/*
 * After LoginChecker.checkUser accepts, hands NV.o the activity, BBSStartPostActivity and a fixed
 * "forum_id" of 1; refreshViews attaches a new instance on each resume.
 */
package comm.cchong.PersonCenter;

import android.view.View;

import comm.cchong.BBS.BBSStartPostActivity;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.login.LoginChecker;

class StartPostClicker implements View.OnClickListener {
    final UserCenterFragment fragment;

    StartPostClicker(UserCenterFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        if (LoginChecker.checkUser(fragment.getActivity())) {
            NV.o(fragment.getActivity(), BBSStartPostActivity.class, "forum_id", 1);
        }
    }
}
