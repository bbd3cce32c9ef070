/*
 * After LoginChecker.checkUser accepts the fragment's activity, hands NV.o UserMsgActivity with no
 * extras; onActivityCreated attaches it to the user_center_msg view.
 */
package comm.cchong.PersonCenter;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.MyMsg.UserMsgActivity;
import comm.cchong.PersonCenter.login.LoginChecker;

class UserMsgClicker implements View.OnClickListener {
    final UserCenterFragment fragment;

    UserMsgClicker(UserCenterFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        if (LoginChecker.checkUser(fragment.getActivity())) {
            NV.o(fragment.getActivity(), UserMsgActivity.class);
        }
    }
}
