/*
 * Pedometer screen that sets its title from the measure_pedometer string after CCSupportActivity's
 * creation step.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter;

import android.os.Bundle;

import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.HearingCheckPro.R;

public class PedometerActivity extends CCSupportActivity {
    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(R.string.measure_pedometer);
    }
}
