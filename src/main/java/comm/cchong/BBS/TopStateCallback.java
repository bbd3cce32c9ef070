/*
 * Handles the server's answer to a top-state change, reading the UrlRequestOperation.Result.
 */
package comm.cchong.BBS;

import android.content.Context;
import android.widget.Toast;

import comm.cchong.BloodAssistant.Network.ContextOperationCallback;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.Network.OperationResult;
import comm.cchong.PersonCenter.Request.UrlRequestOperation;

/** An admin action done: the topic is loaded again to show its new state; refused: the server's msg. */
class TopStateCallback extends ContextOperationCallback {
    final BBSDetailFragment fragment;

    TopStateCallback(BBSDetailFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    public void operationExecutedSuccess(Operation op, OperationResult result) {
        UrlRequestOperation.Result r = (UrlRequestOperation.Result) result.getData();
        // Only the exact status "success" counts. Any other status shows the server's msg as a
        // short toast, using the callback's context.
        if ("success".equals(r.status)) done();
        else Toast.makeText(mContext, r.msg, Toast.LENGTH_SHORT).show();
    }

    void done() {
        // resetFragment is the same step ReplyUploadHandler takes after a successful photo upload.
        fragment.resetFragment();
    }
}
