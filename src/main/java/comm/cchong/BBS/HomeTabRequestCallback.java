/*
 * Receives the result of a list request for the home tab fragment. Failures go straight to the
 * wrapped OperationListener. Successes bypass that listener and go to the fragment's
 * refreshListView, where the startNum given at construction decides whether the new rows replace
 * or extend the list.
 */
package comm.cchong.BBS;

import android.content.Context;

import comm.cchong.BloodAssistant.Network.ContextOperationCallback;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.Network.OperationListener;
import comm.cchong.BloodAssistant.Network.OperationResult;

class HomeTabRequestCallback extends ContextOperationCallback {
    final OperationListener callback;
    final BBSHomeTabFragment fragment;
    final int startNum;

    HomeTabRequestCallback(BBSHomeTabFragment tabFragment, Context context, int startNum, OperationListener operationListener) {
        super(context);
        this.fragment = tabFragment;
        this.startNum = startNum;
        this.callback = operationListener;
    }

    public void operationExecutedFailed(Operation op, Exception ex) {
        this.callback.operationExecutedFailed(op, ex);
    }

    public void operationExecutedSuccess(Operation op, OperationResult result) {
        boolean append;
        // A start of 0 or below is a first load that replaces the list; any later start appends to
        // it.
        if (this.startNum <= 0) {
            append = false;
        } else {
            append = true;
        }
        // Example: a callback built with startNum 20 calls refreshListView(true, result).
        this.fragment.refreshListView(append, result);
    }
}
