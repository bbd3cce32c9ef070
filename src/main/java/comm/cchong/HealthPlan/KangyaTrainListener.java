/*
 * On click, hands the fragment's host activity and XinliKangyaTrainActivity to NV.o with no extra
 * pairs; if the fragment is detached, getActivity() returns null.
 */
package comm.cchong.HealthPlan;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HealthPlan.xinli.XinliKangyaTrainActivity;

class KangyaTrainListener implements View.OnClickListener {
    KangyaTrainListener(HealthPlanFragment3 fragment) { this.fragment = fragment; }

    final HealthPlanFragment3 fragment;

    @Override
    public void onClick(View view) {
        NV.o(this.fragment.getActivity(), XinliKangyaTrainActivity.class);
    }
}
