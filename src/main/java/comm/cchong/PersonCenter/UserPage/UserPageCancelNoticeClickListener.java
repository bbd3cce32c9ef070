/*
 * Asks for confirmation before cancelling a notice, instead of cancelling at once.
 */
package comm.cchong.PersonCenter.UserPage;

import android.view.View;

import comm.cchong.Common.Dialog.AlertDialogFragment;
import comm.cchong.HearingCheckPro.R;

class UserPageCancelNoticeClickListener implements View.OnClickListener {

    final UserPageDetailActivity activity;

    UserPageCancelNoticeClickListener(UserPageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The title is the cancel-notice string plus "?". The buttons are ordered cancel, then
        // confirm. UserPageCancelNoticeDialogListener relies on that order, because it acts only
        // for index 1.
        AlertDialogFragment alert = new AlertDialogFragment()
                .setCanCancel(true).setTitle(activity.getString(R.string.cc_userpage_cancel_notice) + "?")
                .setButtons(activity.getString(R.string.cancel), activity.getString(R.string.confirm))
                .setOnButtonClickListener(new UserPageCancelNoticeDialogListener(this));
        activity.showDialog(alert, "");
    }
}
