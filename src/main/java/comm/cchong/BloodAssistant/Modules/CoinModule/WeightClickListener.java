/*
 * Task-list click handler that opens LoseWeightTrainExericeActivity through NV.o, with the task
 * activity as context.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HealthPlan.loseWeight.LoseWeightTrainExericeActivity;

class WeightClickListener implements View.OnClickListener {
    final MyTaskActivity activity;

    WeightClickListener(MyTaskActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        NV.o(activity, LoseWeightTrainExericeActivity.class);
    }
}
