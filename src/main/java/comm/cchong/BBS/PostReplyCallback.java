/*
 * Handles the answer to a reply post for the detail fragment. It reads the PostResponse that
 * PostReplyOperation asked the network layer to fill.
 */
package comm.cchong.BBS;

import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.Network.OperationListener;
import comm.cchong.BloodAssistant.Network.OperationResult;
import comm.cchong.HearingCheckPro.R;

/** Accepted: upload the photo (if any) and reload; refused or failed: say so and let the user send again. */
class PostReplyCallback implements OperationListener {
    final BBSDetailFragment fragment;

    PostReplyCallback(BBSDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void operationExecutedSuccess(Operation op, OperationResult result) {
        PostResponse r = (PostResponse) result.getData();
        // Success is recognised four ways: status or msg equal to "success" or "1". For example,
        // status "" with msg "1" still counts as accepted.
        if ("success".equals(r.status) || "1".equals(r.status) || "success".equals(r.msg) || "1".equals(r.msg)) {
            // Copies the server's hadAddCoin flag onto the fragment before the upload step starts.
            fragment.bShowGetCoin = r.hadAddCoin;
            fragment.UploadPhotoFile();
            return;
        }
        fragment.showToast(r.msg);
        fragment.mSubmitView.setEnabled(true);
    }

    public void operationExecutedFailed(Operation op, Exception ex) {
        fragment.showToast(R.string.bbs_start_post_post_failed);
        fragment.mSubmitView.setEnabled(true);
    }
}
