/*
 * Task-list click handler that opens BloodPressTrainActivity through NV.o, with the task activity
 * as context.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;

class BloodPressTrainClickListener implements View.OnClickListener {
    final MyTaskActivity activity;

    BloodPressTrainClickListener(MyTaskActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        NV.o(activity, BloodPressTrainActivity.class);
    }
}
