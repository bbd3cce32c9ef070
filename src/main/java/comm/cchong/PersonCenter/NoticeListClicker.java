/*
 * After LoginChecker.checkUser accepts, hands NV.o UserPageNoticeListActivity plus three key-value
 * extras: the current Username under "user_id", the fixed type "notice", and the localized
 * cc_userpage_subscribe string as the title.
 */
package comm.cchong.PersonCenter;

import android.view.View;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HearingCheckPro.R;
import comm.cchong.PersonCenter.UserPage.UserPageNoticeListActivity;
import comm.cchong.PersonCenter.login.LoginChecker;

class NoticeListClicker implements View.OnClickListener {
    final UserCenterFragment fragment;

    NoticeListClicker(UserCenterFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        if (LoginChecker.checkUser(fragment.getActivity())) {
            NV.o(fragment.getActivity(), UserPageNoticeListActivity.class,
                    "user_id", BloodApp.getInstance().getCCUser().Username,
                    "type", "notice",
                    "title", fragment.getString(R.string.cc_userpage_subscribe));
        }
    }
}
