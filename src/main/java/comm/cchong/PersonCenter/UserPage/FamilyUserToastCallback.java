/*
 * Shows the server's message from a family operation as a short toast on the fragment's activity.
 * Only the success path is overridden here.
 */
package comm.cchong.PersonCenter.UserPage;

import android.content.Context;
import android.widget.Toast;

import comm.cchong.BloodAssistant.Network.ContextOperationCallback;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.Network.OperationResult;
import comm.cchong.PersonCenter.Family.FamilyMessageData;

class FamilyUserToastCallback extends ContextOperationCallback {

	final UserPageDataListFragment fragment;

	FamilyUserToastCallback(UserPageDataListFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public void operationExecutedSuccess(Operation op, OperationResult result) {
		// A failed cast of the result data, or any other exception, is printed and swallowed so
		// the callback never throws.
		try {
			FamilyMessageData rlt = (FamilyMessageData) result.getData();
			Toast.makeText(fragment.getActivity(), rlt.msg, Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
