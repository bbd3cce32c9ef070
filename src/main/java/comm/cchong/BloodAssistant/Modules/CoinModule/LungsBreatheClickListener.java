/*
 * Click listener for a task row that starts the lungs-breathe measurement activity, using the
 * MyTaskActivity given at construction as both context and launcher, with no extras.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Intent;
import android.view.View;

import comm.cchong.Measure.lungsbreathe.LungsBreatheMeasureActivity;

class LungsBreatheClickListener implements View.OnClickListener {
    final MyTaskActivity activity;

    LungsBreatheClickListener(MyTaskActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity, LungsBreatheMeasureActivity.class);
        activity.startActivity(intent);
    }
}
