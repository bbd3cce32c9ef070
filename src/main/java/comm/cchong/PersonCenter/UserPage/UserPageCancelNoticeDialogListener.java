/*
 * Dialog button listener for the cancel-notice confirmation. It reaches the activity through the
 * click listener that built the dialog, and calls cancelNotice only for the confirm button.
 */
package comm.cchong.PersonCenter.UserPage;

import android.content.DialogInterface;

class UserPageCancelNoticeDialogListener implements DialogInterface.OnClickListener {

    final UserPageCancelNoticeClickListener owner;

    UserPageCancelNoticeDialogListener(UserPageCancelNoticeClickListener owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // index 1 is the second button, "confirm"
        if (which == 1) {
            owner.activity.cancelNotice();
        }
    }
}
