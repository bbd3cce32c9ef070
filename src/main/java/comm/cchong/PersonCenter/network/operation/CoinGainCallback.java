/*
 * Carries the key/value pair that CCDataHelper should persist once the coin server agrees. Its
 * success handler casts the result data to CoinGainTask.Result, so it must be attached to a
 * CoinGainTask. After a grant it stores the updated user back on BloodApp and then calls
 * onCoinGained. Failure handling is inherited from ContextOperationCallback.
 */
package comm.cchong.PersonCenter.network.operation;

import android.content.Context;
import android.widget.Toast;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Network.ContextOperationCallback;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.Network.OperationResult;
import comm.cchong.BloodAssistant.data.CCDataHelper;
import comm.cchong.Data.User.CCUser;

/** A granted CoinGainTask records its key for today and the user's coins; a refusal toasts the server's msg. */
public class CoinGainCallback extends ContextOperationCallback {
    private final String mKey;
    private final String mValue;

    public CoinGainCallback(Context context, String key, String value) {
        super(context);
        mKey = key;
        mValue = value;
    }

    @Override
    public void operationExecutedSuccess(Operation op, OperationResult result) {
        CoinGainTask.Result res = (CoinGainTask.Result) result.getData();
        // Any status other than "success", including null, only shows the message; nothing is
        // recorded and the user is untouched.
        if (!"success".equals(res.status)) {
            Toast.makeText(mContext, res.msg, Toast.LENGTH_SHORT).show();
            return;
        }
        // The record is written before the user changes, so the task reads as claimed even if the
        // hook below throws.
        CCDataHelper.writeData(mContext, mKey, mValue);
        CCUser user = BloodApp.getInstance().getCCUser();
        // Never lowers the local total: local 12 with server 10 stays 12, while server 15 gives
        // 15.
        user.Coin = Math.max(user.Coin, res.coin);
        BloodApp.getInstance().setCCUser(user);
        onCoinGained(user);
    }

    /**
     * Empty hook run after setCCUser with the updated user, so overrides can refresh coin views.
     */
    protected void onCoinGained(CCUser user) {
    }
}
