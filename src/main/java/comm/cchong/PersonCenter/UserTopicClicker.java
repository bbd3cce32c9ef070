/*
 * After LoginChecker.checkUser accepts the fragment's activity, hands NV.o UserTopicActivity with
 * no extras; onActivityCreated attaches it to the user_center_topic view.
 */
package comm.cchong.PersonCenter;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.MyTopic.UserTopicActivity;
import comm.cchong.PersonCenter.login.LoginChecker;

class UserTopicClicker implements View.OnClickListener {
    final UserCenterFragment fragment;

    UserTopicClicker(UserCenterFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        if (LoginChecker.checkUser(fragment.getActivity())) {
            NV.o(fragment.getActivity(), UserTopicActivity.class);
        }
    }
}
