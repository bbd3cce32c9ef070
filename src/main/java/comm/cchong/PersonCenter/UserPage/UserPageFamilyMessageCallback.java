/*
 * Shows the server's message from a family request as a short toast on the user-page activity. It
 * extends ContextOperationCallback, so only the success path is overridden here. The result is
 * read as FamilyMessageData, and any cast or null error is caught and printed.
 */
package comm.cchong.PersonCenter.UserPage;

import android.content.Context;
import android.widget.Toast;

import comm.cchong.BloodAssistant.Network.ContextOperationCallback;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.Network.OperationResult;
import comm.cchong.PersonCenter.Family.FamilyMessageData;

class UserPageFamilyMessageCallback extends ContextOperationCallback {

    final UserPageDetailActivity activity;

    UserPageFamilyMessageCallback(UserPageDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }


    @Override
    public void operationExecutedSuccess(Operation operation, OperationResult result) {
        try {
            FamilyMessageData data = (FamilyMessageData) result.getData();
            Toast.makeText(activity, data.msg, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
