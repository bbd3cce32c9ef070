/*
 * On click, passes the host activity, ListenTrainExericeActivity and "step" = 5 to NV.o, the
 * highest of the five step listeners' values.
 */
package comm.cchong.HealthPlan;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HealthPlan.listen.ListenTrainExericeActivity;

class ListenStep5Listener implements View.OnClickListener {
    ListenStep5Listener(HealthPlanFragment3 fragment) { this.fragment = fragment; }

    final HealthPlanFragment3 fragment;

    @Override
    public void onClick(View view) {
        NV.o(this.fragment.getActivity()
            , ListenTrainExericeActivity.class
            , "step", 5);
    }
}
