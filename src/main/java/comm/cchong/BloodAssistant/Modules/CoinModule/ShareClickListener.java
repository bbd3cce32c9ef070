/*
 * Task-list share handler. It starts the app share flow, then asks for the daily share coin when a
 * username is set.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.text.TextUtils;
import android.view.View;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.data.CCDataHelper;
import comm.cchong.Data.User.CCUser;
import comm.cchong.PersonCenter.network.operation.CoinGainTask;

class ShareClickListener implements View.OnClickListener {
    final MyTaskActivity activity;

    ShareClickListener(MyTaskActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.gotoShareApp();
        CCUser user = BloodApp.getInstance().getCCUser();
        // The coin request is skipped when the username is empty or a "shareCoin" record exists
        // for today. The share itself happens either way.
        if (!TextUtils.isEmpty(user.Username) && !CCDataHelper.hasDataByToday(activity, "shareCoin"))
            activity.getScheduler().sendOperation(new CoinGainTask(user.Username, user.Password, "1", user.Coin, "shareCoin",
                    new CpaCoinCallback(activity, "shareCoin", "1")));
    }
}
