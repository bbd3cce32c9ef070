package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Context;

import comm.cchong.Data.User.CCUser;
import comm.cchong.PersonCenter.network.operation.CoinGainCallback;

class CpaCoinCallback extends CoinGainCallback {
    final MyTaskActivity activity;

    CpaCoinCallback(MyTaskActivity activity, Context context, String downloadUrl)
    {
        super(context, "cpaCoin", downloadUrl);
        this.activity = activity;
    }

    @Override
    protected void onCoinGained(CCUser user)
    {
        activity.coinNumView.setText("" + user.Coin);
    }
}
