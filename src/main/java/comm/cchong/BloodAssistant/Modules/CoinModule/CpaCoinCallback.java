package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Context;
import android.widget.Toast;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Network.ContextOperationCallback;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.Network.OperationResult;
import comm.cchong.BloodAssistant.data.CCDataHelper;
import comm.cchong.Data.User.CCUser;
import comm.cchong.PersonCenter.network.operation.CoinGainTask;

class CpaCoinCallback extends ContextOperationCallback {
    final MyTaskActivity activity;
    final String downloadUrl;

    CpaCoinCallback(MyTaskActivity activity, Context context, String downloadUrl)
    {
        super(context);
        this.activity = activity;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void operationExecutedSuccess(Operation op, OperationResult result)
    {
        CoinGainTask.Result r = (CoinGainTask.Result) result.getData();
        if (!"success".equals(r.status)) {
            Toast.makeText(mContext, r.msg, Toast.LENGTH_SHORT).show();
            return;
        }
        CCDataHelper.writeData(mContext, "cpaCoin", downloadUrl);
        CCUser user = BloodApp.getInstance().getCCUser();
        user.Coin = Math.max(user.Coin, r.coin);
        BloodApp.getInstance().setCCUser(user);
        activity.coinNumView.setText("" + user.Coin);
    }
}
