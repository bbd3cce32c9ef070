/*
 * Handles the reply to the add-notice request sent from TopicDetailViewHolder.addNotice. On
 * success it hides the clicked view; on failure it does nothing.
 */
package comm.cchong.PersonCenter.UserPage;

import android.view.View;

import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.Network.OperationListener;
import comm.cchong.BloodAssistant.Network.OperationResult;

class AddNoticeCallback implements OperationListener 
{

    final TopicDetailViewHolder holder;
    final View v;

    AddNoticeCallback(TopicDetailViewHolder holder, View v) 
    {
        this.holder = holder;
        this.v = v;
    }

	@Override
	public void operationExecutedSuccess(Operation op, OperationResult result) {
		try {
			// The cast runs before the hide. Data that is not a UserPageFunData throws, the
			// exception is caught below, and the view stays shown.
			UserPageFunData out = (UserPageFunData) result.getData();
			v.setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void operationExecutedFailed(Operation op, Exception ex) {
	}    
}
