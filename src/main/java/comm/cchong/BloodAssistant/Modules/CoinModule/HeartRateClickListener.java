/*
 * Task-list click handler that starts the heart rate list with HRListActivity.performStart.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.view.View;

import comm.cchong.Measure.HRListActivity;

class HeartRateClickListener implements View.OnClickListener {
    final MyTaskActivity activity;

    HeartRateClickListener(MyTaskActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        HRListActivity.performStart(activity);
    }
}
