/*
 * On click, passes the host activity, PedometerActivity and the boolean pair "att" = false to
 * NV.o; the clicked view is not used.
 */
package comm.cchong.HealthPlan;

import android.view.View;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.PedometerActivity;
import comm.cchong.G7Annotation.Navigator.NV;

class PedometerListener implements View.OnClickListener {
    PedometerListener(HealthPlanFragment3 fragment) { this.fragment = fragment; }

    final HealthPlanFragment3 fragment;

    @Override
    public void onClick(View view) {
        NV.o(this.fragment.getActivity()
            , PedometerActivity.class
            , "att", false);
    }
}
