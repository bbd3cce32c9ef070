/*
 * Back-button handler that delegates to the activity's onBackPressed, so a tap acts like the
 * system back key.
 */
package comm.cchong.PersonCenter.UserPage;

import android.view.View;

class UserPageBackClickListener implements View.OnClickListener {

    final UserPageDetailActivity activity;

    UserPageBackClickListener(UserPageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
