/*
 * Routes the result of one timeline page request back to the timeline fragment. Failures go
 * straight to the wrapped listener. Successes call refreshListView with a flag taken from the page
 * number fixed at construction: page 0 passes false, and a later page, say 3, passes true.
 */
package comm.cchong.PersonCenter.UserPage;

import android.content.Context;

import comm.cchong.BloodAssistant.Network.ContextOperationCallback;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.Network.OperationListener;
import comm.cchong.BloodAssistant.Network.OperationResult;

class UserPageTimelineRefreshCallback extends ContextOperationCallback {

    final UserPageTimelineFragment fragment;
    final int page;
    final OperationListener listener;

    UserPageTimelineRefreshCallback(UserPageTimelineFragment fragment, Context context, int page, OperationListener listener) {
        super(context);
        this.fragment = fragment;
        this.page = page;
        this.listener = listener;
    }

    @Override
    public void operationExecutedFailed(Operation operation, Exception excpetion) {
        listener.operationExecutedFailed(operation, excpetion);
    }

    @Override
    public void operationExecutedSuccess(Operation operation, OperationResult result) {
        // Negative page numbers take the same branch as page 0, so only positive pages pass true.
        if (page <= 0) {
            fragment.refreshListView(false, result);
        } else {
            fragment.refreshListView(true, result);
        }
    }
}
