/*
 * Click handler that calls the user-page activity's addNotice for any tapped view; it keeps only
 * the activity given at construction.
 */
package comm.cchong.PersonCenter.UserPage;

import android.view.View;

class UserPageAddNoticeClickListener implements View.OnClickListener {

    final UserPageDetailActivity activity;

    UserPageAddNoticeClickListener(UserPageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addNotice();
    }
}
