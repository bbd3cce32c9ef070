/*
 * On click, calls NV.o for VideoListActivity with "d5" set to the cc_health_video string, " - ",
 * then the cc_health_plan_vision string joined into one title, and "z0" set to 8.
 */
package comm.cchong.HealthPlan;

import android.view.View;

import comm.cchong.BBS.Video.VideoListActivity;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HearingCheckPro.R;

class VisionVideoListener implements View.OnClickListener {
    VisionVideoListener(HealthPlanFragment3 fragment) { this.fragment = fragment; }

    final HealthPlanFragment3 fragment;

    @Override
    public void onClick(View view) {
        NV.o(this.fragment.getActivity()
            , VideoListActivity.class
            , "d5", this.fragment.getString(R.string.cc_health_video) + " - " + this.fragment.getString(R.string.cc_health_plan_vision)
            , "z0", 8);
    }
}
