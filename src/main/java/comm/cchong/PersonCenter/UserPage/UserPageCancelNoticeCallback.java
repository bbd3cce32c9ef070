/*
 * Receives the server reply to a cancel-notice request for one notice list row and redraws that
 * row. The reply is read as UserPageFunData. Its fan count replaces the row's text, and its is_fun
 * flag decides through initNoticeBtn whether the notice button is hidden or offered again.
 */
package comm.cchong.PersonCenter.UserPage;

import android.content.Context;

import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.Network.OperationListener;
import comm.cchong.BloodAssistant.Network.OperationResult;

class UserPageCancelNoticeCallback implements OperationListener {

    final UserPageNoticeItemHolder holder;
    final Context context;
    final String user_id;

    UserPageCancelNoticeCallback(UserPageNoticeItemHolder holder, Context context, String user_id) {
        this.holder = holder;
        this.context = context;
        this.user_id = user_id;
    }

    @Override
    public void operationExecutedFailed(Operation operation, Exception excpetion) {

    }

    @Override
    public void operationExecutedSuccess(Operation operation, OperationResult result) {
        try {
            // A failed cast or a null result is caught and printed, leaving the row unchanged.
            UserPageFunData data = (UserPageFunData) result.getData();
            holder.mFunNumView.setText("" + data.fun_num);
            holder.initNoticeBtn(context, user_id, data.is_fun);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
