/*
 * Receives the day's task status and passes the share, reply and post flags, in that order, to
 * setBBSCoinStatus. On failure nothing changes, so the task list stays as it was.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.Network.OperationListener;
import comm.cchong.BloodAssistant.Network.OperationResult;

class TaskStatusCallback implements OperationListener {
    final MyTaskActivity activity;

    TaskStatusCallback(MyTaskActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void operationExecutedSuccess(Operation op, OperationResult result)
    {
        // The cast relies on the operation being a TaskStatusRequest, whose result object is this
        // Result type.
        TaskStatusRequest.Result r = (TaskStatusRequest.Result) result.getData();
        activity.setBBSCoinStatus(r.todayShare, r.todayReply, r.todayPost);
    }

    @Override
    public void operationExecutedFailed(Operation op, Exception e)
    {
    }
}
