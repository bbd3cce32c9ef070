/*
 * Click listener for a task row that opens the left-right ball vision-training activity, using the
 * MyTaskActivity given at construction as context and launcher.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Intent;
import android.view.View;

import comm.cchong.HealthPlan.vision.VisionTrainLeftRightBallActivity;

class VisionTrainLeftRightBallClickListener implements View.OnClickListener {
    final MyTaskActivity activity;

    VisionTrainLeftRightBallClickListener(MyTaskActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity, VisionTrainLeftRightBallActivity.class);
        activity.startActivity(intent);
    }
}
