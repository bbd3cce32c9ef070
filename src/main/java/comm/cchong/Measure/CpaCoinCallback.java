package comm.cchong.Measure;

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
    final String flg;

    CpaCoinCallback(MeasureMenuFragment fragment, Context ctx, String flg) {
        super(ctx);
        this.flg = flg;
    }

    @Override
    public void operationExecutedSuccess(Operation op, OperationResult result) {
        CoinGainTask.Result res = (CoinGainTask.Result) result.getData();
        if (!"success".equals(res.status)) {
            Toast.makeText(mContext, res.msg, Toast.LENGTH_SHORT).show();
            return;
        }
        CCDataHelper.writeData(mContext, "cpaCoin", flg);
        CCUser user = BloodApp.getInstance().getCCUser();
        user.Coin = res.coin;
        BloodApp.getInstance().setCCUser(user);
    }
}
