/*
 * Click handler for the user center that starts AddDetailInfoActivity from the fragment, but only
 * after LoginChecker.checkUser accepts the hosting activity; if it does not, the click does
 * nothing here.
 */
package comm.cchong.PersonCenter;

import android.content.Intent;
import android.view.View;

import comm.cchong.PersonCenter.Account.AddDetailInfoActivity;
import comm.cchong.PersonCenter.login.LoginChecker;

class AddDetailInfoClicker implements View.OnClickListener {
    final UserCenterFragment fragment;

    AddDetailInfoClicker(UserCenterFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        if (LoginChecker.checkUser(fragment.getActivity())) {
            Intent i = new Intent(fragment.getActivity(), AddDetailInfoActivity.class);
            fragment.startActivity(i);
        }
    }
}
