/*
 * Opens the family profile screen from the user center fragment, but only when the login check
 * passes for the fragment's activity; otherwise the click does nothing here.
 */
package comm.cchong.PersonCenter;

import android.content.Intent;
import android.view.View;

import comm.cchong.PersonCenter.Family.FamilyProfileInfoActivity40;
import comm.cchong.PersonCenter.login.LoginChecker;

class FamilyProfileClickListener implements View.OnClickListener {
	final UserCenterFragment fragment;

	FamilyProfileClickListener(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// getActivity() is read on each click, so the fragment must still be attached when the
		// click arrives.
		if (LoginChecker.checkUser (this.fragment.getActivity ())) {
	            Intent intent = new Intent (this.fragment.getActivity(), FamilyProfileInfoActivity40.class);
	            this.fragment.startActivity(intent);
		}
	}
}
