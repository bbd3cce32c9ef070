/*
 * On click, calls NV.o for NewsListActivity with two key-value pairs: "d5" set to the
 * cc_train_xinli_diet string and "z0" set to 6.
 */
package comm.cchong.HealthPlan;

import android.view.View;

import comm.cchong.BBS.News.NewsListActivity;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HearingCheckPro.R;

class XinliDietNewsListener implements View.OnClickListener {
    XinliDietNewsListener(HealthPlanFragment3 fragment) { this.fragment = fragment; }

    final HealthPlanFragment3 fragment;

    @Override
    public void onClick(View view) {
        // The string is resolved on each click, so it follows the current locale.
        NV.o(this.fragment.getActivity(), NewsListActivity.class
            , "d5", this.fragment.getString(R.string.cc_train_xinli_diet)
            , "z0", 6);
    }
}
