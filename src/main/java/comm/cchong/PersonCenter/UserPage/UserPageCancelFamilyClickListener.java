/*
 * Click handler that asks the user-page activity to drop the family link by calling
 * cancelFamilyUser. It shows no confirmation of its own.
 */
package comm.cchong.PersonCenter.UserPage;

import android.view.View;

class UserPageCancelFamilyClickListener implements View.OnClickListener {

    final UserPageDetailActivity activity;

    UserPageCancelFamilyClickListener(UserPageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cancelFamilyUser();
    }
}
