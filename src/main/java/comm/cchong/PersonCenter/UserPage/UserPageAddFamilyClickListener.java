/*
 * Click handler that passes the add-family action back to the user-page activity by calling its
 * AddFamilyUser method; it holds no state besides that activity.
 */
package comm.cchong.PersonCenter.UserPage;

import android.view.View;

class UserPageAddFamilyClickListener implements View.OnClickListener {

    final UserPageDetailActivity activity;

    UserPageAddFamilyClickListener(UserPageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.AddFamilyUser();
    }
}
