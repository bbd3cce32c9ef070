/*
 * Click listener for a task row that opens the focus vision-training activity, using the
 * MyTaskActivity given at construction as context and launcher.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Intent;
import android.view.View;

import comm.cchong.HealthPlan.vision.VisionTrainFocusActivity;

class VisionTrainFocusClickListener implements View.OnClickListener {
    final MyTaskActivity activity;

    VisionTrainFocusClickListener(MyTaskActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity, VisionTrainFocusActivity.class);
        activity.startActivity(intent);
    }
}
