/*
 * Handles the server reply to a new topic. The topic counts as created when status or msg equals
 * "success" or "1". In that case the coin flag and the returned topic id are stored on the
 * activity, and UploadPhotoFile starts; OpenTopicRunnable later opens that id. Otherwise the
 * server's msg is shown, and a failed operation shows a fixed string.
 */
package comm.cchong.BBS;

import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.Network.OperationListener;
import comm.cchong.BloodAssistant.Network.OperationResult;
import comm.cchong.HearingCheckPro.R;

class PostCallback implements OperationListener {
    final BBSStartPostActivity activity;

    PostCallback(BBSStartPostActivity postActivity) {
        this.activity = postActivity;
    }

    public void operationExecutedSuccess(Operation op, OperationResult result) {
        PostResponse response = (PostResponse) result.getData();
        if ("success".equals(response.status) || "1".equals(response.status) || "success".equals(response.msg) || "1".equals(response.msg)) {
            this.activity.bShowGetCoin = response.hadAddCoin;
            this.activity.mTopicId = response.topicId;
            this.activity.UploadPhotoFile();
            return;
        }
        this.activity.showToast(response.msg);
    }

    public void operationExecutedFailed(Operation op, Exception ex) {
        this.activity.showToast(R.string.bbs_create_failed);
    }
}
