/*
 * Handles the unread-status request sent by UserCenterFragment.getUsercenterStatus. On success it
 * copies the result's flags and counts into the fragment's badges and counters and merges the coin
 * count into the user object it was built with. On failure it does nothing, and the views keep
 * their earlier values.
 */
package comm.cchong.PersonCenter;

import android.text.TextUtils;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.Network.OperationListener;
import comm.cchong.BloodAssistant.Network.OperationResult;
import comm.cchong.Data.User.CCUser;

class UserStatusCallback implements OperationListener {
    final UserCenterFragment fragment;
    final CCUser user;

    UserStatusCallback(UserCenterFragment f, CCUser c) {
        fragment = f;
        user = c;
    }

    @Override
    public void operationExecutedFailed(Operation op, Exception e) {
    }

    @Override
    public void operationExecutedSuccess(Operation op, OperationResult result) {
        try {
            // Any exception, including data that is not an UnreadStatusResult or a view not yet
            // bound, is printed and stops the update partway through.
            UnreadStatusResult unreadResult = (UnreadStatusResult) result.getData();
            fragment.updateMsgStatus(unreadResult.hasNewMsg);
            fragment.updateTopicStatus(unreadResult.hasNewReply);
            fragment.updateSettingStatus(unreadResult.hasNewSetting);
            fragment.mFunNum.setText("" + unreadResult.funsNum);
            fragment.mNoticeNum.setText("" + unreadResult.noticeNum);
            fragment.mPostNum.setText("" + unreadResult.postNum);

            if (!TextUtils.isEmpty(user.Username)) {
                // Keeps the larger coin count, so the server value never lowers the local one:
                // local 120 and server 80 gives 120, while local 50 and server 80 gives 80, which
                // is then stored back through setCCUser.
                user.Coin = Math.max(user.Coin, unreadResult.coinNum);
                BloodApp.getInstance().setCCUser(user);
                fragment.mCoinNumView.setText("" + user.Coin);
            } else {
                // Without a Username, the fields just filled from the result are blanked again.
                fragment.mCoinNumView.setText("");
                fragment.mFunNum.setText("");
                fragment.mNoticeNum.setText("");
                fragment.mPostNum.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
