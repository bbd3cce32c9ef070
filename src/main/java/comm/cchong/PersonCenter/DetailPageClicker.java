/*
 * After LoginChecker.checkUser accepts, hands NV.o the activity, UserPageDetailActivity and the
 * current user's Username under the key "username"; UserCenterFragment shares one instance across
 * its name, photo and post views.
 */
package comm.cchong.PersonCenter;

import android.view.View;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.UserPage.UserPageDetailActivity;
import comm.cchong.PersonCenter.login.LoginChecker;

class DetailPageClicker implements View.OnClickListener {
    final UserCenterFragment fragment;

    DetailPageClicker(UserCenterFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        if (LoginChecker.checkUser(fragment.getActivity())) {
            NV.o(fragment.getActivity(), UserPageDetailActivity.class, "username", BloodApp.getInstance().getCCUser().Username);
        }
    }
}
