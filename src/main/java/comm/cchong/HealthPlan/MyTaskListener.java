/*
 * On click, passes the fragment's host activity and MyTaskActivity to NV.o with no extras; that
 * activity is null if the fragment is detached.
 */
package comm.cchong.HealthPlan;

import android.view.View;

import comm.cchong.BloodAssistant.Modules.CoinModule.MyTaskActivity;
import comm.cchong.G7Annotation.Navigator.NV;

class MyTaskListener implements View.OnClickListener {
    MyTaskListener(HealthPlanFragment3 fragment) { this.fragment = fragment; }

    final HealthPlanFragment3 fragment;

    @Override
    public void onClick(View view) {
        NV.o(this.fragment.getActivity(), MyTaskActivity.class);
    }
}
