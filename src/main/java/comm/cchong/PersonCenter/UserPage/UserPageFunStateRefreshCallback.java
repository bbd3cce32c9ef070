/*
 * Handles a fan-state refresh reply the same way UserPageFunStateCallback does: it reads
 * UserPageFunData, passes fun_num to setFunNumber and is_fun to initNoticeBtn. Failed requests are
 * ignored. Any cast or null error is caught and printed, leaving the page as it was.
 */
package comm.cchong.PersonCenter.UserPage;

import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.Network.OperationListener;
import comm.cchong.BloodAssistant.Network.OperationResult;

class UserPageFunStateRefreshCallback implements OperationListener {

    final UserPageDetailActivity activity;

    UserPageFunStateRefreshCallback(UserPageDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void operationExecutedFailed(Operation operation, Exception excpetion) {

    }

    @Override
    public void operationExecutedSuccess(Operation operation, OperationResult result) {
        try {
            UserPageFunData data = (UserPageFunData) result.getData();
            activity.setFunNumber(data.fun_num);
            activity.initNoticeBtn(data.is_fun);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
