/*
 * On click, calls NV.o for NewsListActivity with "d5" set to the tab_bar_forum_diet string, " - ",
 * then the cc_health_plan_vision string, and "z0" set to 2.
 */
package comm.cchong.HealthPlan;

import android.view.View;

import comm.cchong.BBS.News.NewsListActivity;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HearingCheckPro.R;

class VisionDietNewsListener implements View.OnClickListener {
    VisionDietNewsListener(HealthPlanFragment3 fragment) { this.fragment = fragment; }

    final HealthPlanFragment3 fragment;

    @Override
    public void onClick(View view) {
        NV.o(this.fragment.getActivity(), NewsListActivity.class
            , "d5", this.fragment.getString(R.string.tab_bar_forum_diet) + " - " + this.fragment.getString(R.string.cc_health_plan_vision)
            , "z0", 2);
    }
}
