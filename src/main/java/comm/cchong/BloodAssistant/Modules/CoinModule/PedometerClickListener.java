/*
 * Click listener for the step-count task row that starts the pedometer activity from the
 * MyTaskActivity it was built with.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Intent;
import android.view.View;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.PedometerActivity;

class PedometerClickListener implements View.OnClickListener {
    final MyTaskActivity activity;

    PedometerClickListener(MyTaskActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity, PedometerActivity.class);
        // Sends the "att" extra as false; how it is read is up to the pedometer activity.
        intent.putExtra("att", false);
        activity.startActivity(intent);
    }
}
