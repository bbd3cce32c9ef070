/*
 * Click listener for a task row that starts the vision-training exercise activity from the
 * MyTaskActivity it was built with, passing no extras.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Intent;
import android.view.View;

import comm.cchong.HealthPlan.vision.VisionTrainExericeActivity;

class VisionTrainClickListener implements View.OnClickListener {
    final MyTaskActivity activity;

    VisionTrainClickListener(MyTaskActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity, VisionTrainExericeActivity.class);
        activity.startActivity(intent);
    }
}
