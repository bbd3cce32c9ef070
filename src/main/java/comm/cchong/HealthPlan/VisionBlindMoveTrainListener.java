/*
 * On click, hands the fragment's host activity and VisionTrainBlindMoveActivity to NV.o with no
 * extras; that activity is null if the fragment is detached.
 */
package comm.cchong.HealthPlan;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HealthPlan.vision.VisionTrainBlindMoveActivity;

class VisionBlindMoveTrainListener implements View.OnClickListener {
    VisionBlindMoveTrainListener(HealthPlanFragment3 fragment) { this.fragment = fragment; }

    final HealthPlanFragment3 fragment;

    @Override
    public void onClick(View view) {
        NV.o(this.fragment.getActivity(), VisionTrainBlindMoveActivity.class);
    }
}
