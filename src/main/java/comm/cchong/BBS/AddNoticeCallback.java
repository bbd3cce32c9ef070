/*
 * Hides the pressed follow button once a follow request succeeds; a failed request changes
 * nothing, so the button can be pressed again.
 */
package comm.cchong.BBS;

import android.view.View;

import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.Network.OperationListener;
import comm.cchong.BloodAssistant.Network.OperationResult;

/** Followed: the follow button goes; on failure it stays to be pressed again. */
class AddNoticeCallback implements OperationListener {
    final BBSDetailFragment fragment;
    final View view;

    AddNoticeCallback(BBSDetailFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    /**
     * The view is the button given at construction.
     */
    public void operationExecutedSuccess(Operation op, OperationResult result) {
        view.setVisibility(View.GONE);
    }

    public void operationExecutedFailed(Operation op, Exception ex) {
    }
}
