/*
 * On click, hands the host activity and VisionTrainFocusActivity to NV.o, the same call
 * VisionFocusListener makes; the clicked view is ignored.
 */
package comm.cchong.HealthPlan;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HealthPlan.vision.VisionTrainFocusActivity;

class VisionFocusAltListener implements View.OnClickListener {
    VisionFocusAltListener(HealthPlanFragment3 fragment) { this.fragment = fragment; }

    final HealthPlanFragment3 fragment;

    @Override
    public void onClick(View view) {
        NV.o(this.fragment.getActivity(), VisionTrainFocusActivity.class);
    }
}
