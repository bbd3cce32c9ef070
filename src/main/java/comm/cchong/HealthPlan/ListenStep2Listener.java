/*
 * On click, passes the host activity, ListenTrainExericeActivity and "step" = 2 to NV.o; it
 * matches the other step listeners except for that value.
 */
package comm.cchong.HealthPlan;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HealthPlan.listen.ListenTrainExericeActivity;

class ListenStep2Listener implements View.OnClickListener {
    ListenStep2Listener(HealthPlanFragment3 fragment) { this.fragment = fragment; }

    final HealthPlanFragment3 fragment;

    @Override
    public void onClick(View view) {
        NV.o(this.fragment.getActivity()
            , ListenTrainExericeActivity.class
            , "step", 2);
    }
}
