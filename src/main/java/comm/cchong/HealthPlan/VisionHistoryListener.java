/*
 * On click, calls HistoryGrapActivity's vision-plan opener with the fragment's host activity; that
 * activity is null if the fragment is detached.
 */
package comm.cchong.HealthPlan;

import android.view.View;

import comm.cchong.DataRecorder.MPChart.HistoryGrapActivity;

class VisionHistoryListener implements View.OnClickListener {
    VisionHistoryListener(HealthPlanFragment3 fragment) { this.fragment = fragment; }

    final HealthPlanFragment3 fragment;

    @Override
    public void onClick(View view) {
        HistoryGrapActivity.openHistoryGrapActivity_VisionPlan(this.fragment.getActivity());
    }
}
