/*
 * Click handler that forwards a tap to the user-page activity's addNotice. The view argument is
 * ignored, so any view can carry it.
 */
package comm.cchong.PersonCenter.UserPage;

import android.view.View;

class UserPageAddNoticeButtonListener implements View.OnClickListener {

    final UserPageDetailActivity activity;

    UserPageAddNoticeButtonListener(UserPageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addNotice();
    }
}
