/*
 * Forwards each click to the fragment's gotoShareApp, passing the clicked view along unchanged.
 */
package comm.cchong.HealthPlan;

import android.view.View;

class ShareAppListener implements View.OnClickListener {
    ShareAppListener(HealthPlanFragment3 fragment) { this.fragment = fragment; }

    final HealthPlanFragment3 fragment;

    @Override
    public void onClick(View view) {
        this.fragment.gotoShareApp(view);
    }
}
