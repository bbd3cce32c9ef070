/*
 * Task-list click handler that starts the blood pressure list screen with
 * BPListActivity.performStart, passing the task activity.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.view.View;

import comm.cchong.Measure.BPListActivity;

class BloodPressureClickListener implements View.OnClickListener {
    final MyTaskActivity activity;

    BloodPressureClickListener(MyTaskActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        BPListActivity.performStart(activity);
    }
}
