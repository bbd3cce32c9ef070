package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.view.View;

import comm.cchong.BloodAssistant.data.CCDataHelper;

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
        CCDataHelper.writeData(activity, "shareCoin", "1");
    }
}
