/*
 * On click, passes the fragment's host activity and FastExeActivity to NV.o with no extras; the
 * clicked view itself is not used.
 */
package comm.cchong.HealthPlan;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;

class FastExeListener implements View.OnClickListener {
    FastExeListener(HealthPlanFragment3 fragment) { this.fragment = fragment; }

    final HealthPlanFragment3 fragment;

    @Override
    public void onClick(View view) {
        NV.o(this.fragment.getActivity(), FastExeActivity.class);
    }
}
