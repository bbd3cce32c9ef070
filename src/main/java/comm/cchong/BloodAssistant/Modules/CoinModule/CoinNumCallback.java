/*
 * Handles the coin-count reply for MyTaskActivity: for a logged-in user it merges the server count
 * into the cached user, stores that user on the app instance and shows it in the coin label; a
 * failed request changes nothing.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.text.TextUtils;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.Network.OperationListener;
import comm.cchong.BloodAssistant.Network.OperationResult;
import comm.cchong.PersonCenter.CoinResult;
import comm.cchong.Data.User.CCUser;

class CoinNumCallback implements OperationListener {
    final CCUser user;
    final MyTaskActivity activity;

    CoinNumCallback(MyTaskActivity activity, CCUser user)
    {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void operationExecutedFailed(Operation request, Exception ex)
    {
    }

    @Override
    public void operationExecutedSuccess(Operation request, OperationResult result)
    {
        try {
            CoinResult retObj = (CoinResult) result.getData();
            if (!TextUtils.isEmpty(user.Username))
            {
                // The larger value wins, so the server cannot lower the balance: local 120 with
                // server 100 keeps 120, while local 80 gives 100.
                user.Coin = Math.max(user.Coin, retObj.coinNum);
                BloodApp.getInstance().setCCUser(user);

                activity.coinNumView.setText("" + user.Coin);
            }
        }catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
