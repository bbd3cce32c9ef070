/*
 * Handles the topic detail request for the detail screen. With data, it stores the topic, has the
 * detail fragment replace its list with the result and turns the action functions on. With null
 * data or a failed operation, it turns them off. mTopicInfo is set before the list refresh.
 */
package comm.cchong.BBS;

import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.Network.OperationListener;
import comm.cchong.BloodAssistant.Network.OperationResult;

class TopicDetailCallback implements OperationListener {
    final BBSDetailActivity activity;

    TopicDetailCallback(BBSDetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    public void operationExecutedSuccess(Operation op, OperationResult result) {
        if (result.getData() != null) {
            TopicDetailResponse rsp = (TopicDetailResponse) result.getData();
            this.activity.mTopicInfo = rsp.result.topic;
            this.activity.mDetailFragment.refreshListView(false, result);
            this.activity.setActionFunctions(true);
            return;
        }
        this.activity.setActionFunctions(false);
    }

    public void operationExecutedFailed(Operation op, Exception ex) {
        this.activity.setActionFunctions(false);
    }
}
