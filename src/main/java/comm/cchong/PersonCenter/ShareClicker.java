/*
 * Forwards clicks on the title share button to UserCenterFragment.gotoShareApp, passing the
 * clicked view along.
 */
package comm.cchong.PersonCenter;

import android.view.View;

class ShareClicker implements View.OnClickListener {
    final UserCenterFragment fragment;

    ShareClicker(UserCenterFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.gotoShareApp(v);
    }
}
