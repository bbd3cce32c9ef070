/*
 * Task-list click handler that starts the EyesColumnActivity screen with performStart, passing the
 * task activity.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.view.View;

import comm.cchong.Measure.EyesColumnActivity;

class VisionClickListener implements View.OnClickListener {
    final MyTaskActivity activity;

    VisionClickListener(MyTaskActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        EyesColumnActivity.performStart(activity);
    }
}
