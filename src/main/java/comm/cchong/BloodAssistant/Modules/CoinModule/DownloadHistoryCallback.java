/*
 * Listener for the download history report. Its success and failure callbacks take no action, so
 * the report has no visible effect.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Context;

import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.Network.OperationListener;
import comm.cchong.BloodAssistant.Network.OperationResult;

class DownloadHistoryCallback implements OperationListener {

    DownloadHistoryCallback(MyTaskActivity activity, Context context)
    {
    }

    @Override
    public void operationExecutedSuccess(Operation op, OperationResult result)
    {
    }

    @Override
    public void operationExecutedFailed(Operation op, Exception e)
    {
    }
}
