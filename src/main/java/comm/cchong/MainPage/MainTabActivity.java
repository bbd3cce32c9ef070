/*
 * Hosts the four bottom tabs, and each click replaces the content area with a new fragment for
 * that tab. showTab also marks only the clicked tab as selected and copies its label into the
 * title. It hides the shared action bar when the fragment is a CCCheckFragment that does not use
 * the default one.
 */
package comm.cchong.MainPage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import comm.cchong.BBS.BBSIndexFragment;
import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.Common.BaseFragment.CCCheckFragment;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.HealthPlan.HealthPlanFragment3;
import comm.cchong.HearingCheckPro.R;
import comm.cchong.Measure.MeasureMenuFragment;
import comm.cchong.PersonCenter.UserCenterFragment;

@ContentView(id = R.layout.activity_main_tab)
public class MainTabActivity extends CCSupportActivity implements View.OnClickListener {

    /**
     * Each id must be a TextView in the layout, because showTab reads its text for the title.
     */
    private static final int[] TABS = {R.id.tab_measure, R.id.tab_health_plan, R.id.tab_forum, R.id.tab_me};

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        for (int id : TABS) {
            findViewById(id).setOnClickListener(this);
        }
        // Measure is the starting tab, and it is shown only after every tab has its listener
        // attached.
        showTab(R.id.tab_measure);
    }

    @Override
    public void onClick(View v) {
        showTab(v.getId());
    }

    private void showTab(int tabId) {
        Fragment fragment;
        // Any id that is not matched, including R.id.tab_measure, shows the Measure fragment;
        // every call builds a new instance, so going back to a tab rebuilds it.
        if (tabId == R.id.tab_health_plan) {
            fragment = new HealthPlanFragment3();
        } else if (tabId == R.id.tab_forum) {
            fragment = new BBSIndexFragment();
        } else if (tabId == R.id.tab_me) {
            fragment = new UserCenterFragment();
        } else {
            fragment = new MeasureMenuFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.tab_content, fragment).commit();
        for (int id : TABS) {
            findViewById(id).setSelected(id == tabId);
        }
        // Casts the tab view to TextView, so a tab of any other view type would throw a
        // ClassCastException here.
        setTitle(((TextView) findViewById(tabId)).getText());
        // a tab with a title bar of its own (Measure's title_ly, the Me tab's bar) hides the host's
        boolean ownBar = fragment instanceof CCCheckFragment && !((CCCheckFragment) fragment).useDefaultActionBar();
        findViewById(R.id.cc_actionbar).setVisibility(ownBar ? View.GONE : View.VISIBLE);
    }
}
