/*
 * Handles the server reply to a new news post. The post counts as accepted when status or msg
 * equals "success" or "1". In that case the coin flag is stored on the activity for
 * UploadResultHandler's success toast, and photo uploading starts through UploadPhotoFileForNews.
 * Otherwise the server's msg is shown, and a failed operation shows a fixed failure string.
 */
package comm.cchong.BBS;

import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.Network.OperationListener;
import comm.cchong.BloodAssistant.Network.OperationResult;
import comm.cchong.HearingCheckPro.R;

class NewsPostCallback implements OperationListener {
    final BBSStartPostActivity activity;

    NewsPostCallback(BBSStartPostActivity postActivity) {
        this.activity = postActivity;
    }

    public void operationExecutedSuccess(Operation op, OperationResult result) {
        NewsPostResponse response = (NewsPostResponse) result.getData();
        if ("success".equals(response.status) || "1".equals(response.status) || "success".equals(response.msg) || "1".equals(response.msg)) {
            this.activity.bShowGetCoin = response.hadAddCoin;
            this.activity.UploadPhotoFileForNews();
            return;
        }
        this.activity.showToast(response.msg);
    }

    public void operationExecutedFailed(Operation op, Exception ex) {
        this.activity.showToast(R.string.bbs_start_post_post_failed);
    }
}
