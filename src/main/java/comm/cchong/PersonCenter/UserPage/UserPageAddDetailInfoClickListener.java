/*
 * Click handler on the user page that starts AddDetailInfoActivity, but only after
 * LoginChecker.checkUser accepts the hosting activity.
 */
package comm.cchong.PersonCenter.UserPage;

import android.content.Intent;
import android.view.View;

import comm.cchong.PersonCenter.Account.AddDetailInfoActivity;
import comm.cchong.PersonCenter.login.LoginChecker;

class UserPageAddDetailInfoClickListener implements View.OnClickListener {

    final UserPageDetailActivity activity;

    UserPageAddDetailInfoClickListener(UserPageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When checkUser returns false, nothing is started here. The Intent carries no extras, so
        // the screen gets no data from this click.
        if (LoginChecker.checkUser(activity)) {
            Intent i = new Intent(activity, AddDetailInfoActivity.class);
            activity.startActivity(i);
        }
    }
}
