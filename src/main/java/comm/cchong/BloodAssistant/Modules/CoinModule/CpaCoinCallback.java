/*
 * Coin reward callback for task-list actions. When coins are gained, it shows the user's new total
 * and reloads the task info.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Context;

import comm.cchong.Data.User.CCUser;
import comm.cchong.PersonCenter.network.operation.CoinGainCallback;

class CpaCoinCallback extends CoinGainCallback {
    final MyTaskActivity activity;

    CpaCoinCallback(MyTaskActivity activity, Context context, String downloadUrl)
    {
        // Uses the fixed key "cpaCoin" with the download URL as the value; ShareClickListener uses
        // the other constructor with "shareCoin".
        this(activity, "cpaCoin", downloadUrl);
    }

    CpaCoinCallback(MyTaskActivity activity, String key, String value)
    {
        super(activity, key, value);
        this.activity = activity;
    }

    @Override
    protected void onCoinGained(CCUser user)
    {
        activity.coinNumView.setText("" + user.Coin);
        activity.loadAndRenderTaskInfo();
    }
}
