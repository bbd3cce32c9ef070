/*
 * Context-bound operation callback whose success and failure handlers both do nothing. Whichever
 * way the operation ends, this callback changes no state and shows nothing.
 */
package comm.cchong.Measure;

import android.content.Context;

import comm.cchong.BloodAssistant.Network.ContextOperationCallback;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.Network.OperationResult;

class DownloadHistoryCallback extends ContextOperationCallback {
    DownloadHistoryCallback(MeasureMenuFragment fragment, Context ctx) {
        super(ctx);
    }

    /**
     * The result is not read, so a successful run leaves the screen as it was.
     */
    @Override
    public void operationExecutedSuccess(Operation op, OperationResult result) {
    }

    @Override
    public void operationExecutedFailed(Operation op, Exception e) {
    }
}
