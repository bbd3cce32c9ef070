/*
 * Callback for one page of replies. A successful page goes to the fragment's refreshListView, and
 * failures go to the wrapped listener.
 */
package comm.cchong.BBS;

import android.content.Context;

import comm.cchong.BloodAssistant.Network.ContextOperationCallback;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.Network.OperationListener;
import comm.cchong.BloodAssistant.Network.OperationResult;

class ReplyLoadCallback extends ContextOperationCallback {
    final BBSDetailFragment fragment;
    final int startNum;
    final OperationListener callback;

    ReplyLoadCallback(BBSDetailFragment fragment, Context context, int startNum, OperationListener callback) {
        super(context);
        this.fragment = fragment;
        this.startNum = startNum;
        this.callback = callback;
    }

    public void operationExecutedFailed(Operation op, Exception ex) {
        // Failures are not handled here; they are forwarded unchanged to the listener given at
        // construction.
        callback.operationExecutedFailed(op, ex);
    }

    public void operationExecutedSuccess(Operation op, OperationResult result) {
        // startNum > 0 becomes the flag that tells refreshListView whether this is a later page.
        // For example, startNum 0 passes false and startNum 20 passes true.
        fragment.refreshListView(startNum > 0, result);
    }
}
