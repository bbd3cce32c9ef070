/*
 * Updates the user-page activity's friend flag from a friend-state reply and redraws the header.
 * The result is read as FamilyFriendData. is_friend is stored in mbFriend before
 * resetUserHeaderInfo runs, so the redraw sees it.
 */
package comm.cchong.PersonCenter.UserPage;

import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.Network.OperationListener;
import comm.cchong.BloodAssistant.Network.OperationResult;
import comm.cchong.PersonCenter.Family.FamilyFriendData;

class UserPageFriendStateCallback implements OperationListener {

    final UserPageDetailActivity activity;

    UserPageFriendStateCallback(UserPageDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Failures are ignored, leaving mbFriend and the header unchanged.
     */
    @Override
    public void operationExecutedFailed(Operation operation, Exception excpetion) {

    }

    @Override
    public void operationExecutedSuccess(Operation operation, OperationResult result) {
        try {
            FamilyFriendData data = (FamilyFriendData) result.getData();
            activity.mbFriend = data.is_friend;
            activity.resetUserHeaderInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
