/*
 * Copies a loaded user profile into the user-page activity's fields and asks it to redraw its
 * header. The reply is read as UserPageDetailData. Face, nickname, fan and notice counts, and the
 * fan and friend flags are all stored before resetUserHeaderInfo runs.
 */
package comm.cchong.PersonCenter.UserPage;

import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.Network.OperationListener;
import comm.cchong.BloodAssistant.Network.OperationResult;

class UserPageDetailLoadCallback implements OperationListener {

    final UserPageDetailActivity activity;

    UserPageDetailLoadCallback(UserPageDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * A failed load changes nothing, so the header keeps its earlier values.
     */
    @Override
    public void operationExecutedFailed(Operation operation, Exception excpetion) {

    }

    @Override
    public void operationExecutedSuccess(Operation operation, OperationResult result) {
        try {
            UserPageDetailData data = (UserPageDetailData) result.getData();
            activity.mUserFaceStr = data.userface;
            activity.mNicknameStr = data.nickname;
            activity.strFunNum = data.fun_num;
            activity.strNoticeNum = data.notice_num;
            activity.mbFun = data.is_fun;
            activity.mbFriend = data.is_friend;
            // Keep this call last: calling it earlier would draw the header with a mix of old and
            // new values.
            activity.resetUserHeaderInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
