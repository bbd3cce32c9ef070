/*
 * On click, passes the host activity, ListenTrainExericeActivity and the pair "step" = 1 to NV.o;
 * the Step2 to Step5 listeners differ only in that number.
 */
package comm.cchong.HealthPlan;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HealthPlan.listen.ListenTrainExericeActivity;

class ListenStep1Listener implements View.OnClickListener {
    ListenStep1Listener(HealthPlanFragment3 fragment) { this.fragment = fragment; }

    final HealthPlanFragment3 fragment;

    @Override
    public void onClick(View view) {
        NV.o(this.fragment.getActivity()
            , ListenTrainExericeActivity.class
            , "step", 1);
    }
}
