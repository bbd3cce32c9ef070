/*
 * After the login check passes, opens the user page notice list for the current user with type
 * "fun" and the funs label as title; if the check fails nothing more happens.
 */
package comm.cchong.PersonCenter;

import android.view.View;

import comm.cchong.PersonCenter.login.LoginChecker;
import comm.cchong.BloodApp.BloodApp;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HearingCheckPro.R;
import comm.cchong.PersonCenter.UserPage.UserPageNoticeListActivity;

class FunsClickListener implements View.OnClickListener {
	final UserCenterFragment fragment;

	FunsClickListener(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (LoginChecker.checkUser (this.fragment.getActivity ())) {
			// The user id is the current CCUser's Username, read from the app singleton at click
			// time, so it reflects whoever is logged in at that moment.
			NV.o (this.fragment.getActivity(), UserPageNoticeListActivity.class, "user_id", BloodApp.getInstance ().getCCUser ().Username, "type", "fun", "title", this.fragment.getString (R.string.cc_userpage_funs));
		}
	}
}
