/*
 * Hosts the quiz fragment declared in the layout named by @ContentView and, after base creation,
 * gives it a ZibiDirectMeasureCallback and turns its show-result flag off.
 */
package comm.cchong.Measure.xinli;

import android.os.Bundle;

import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.HearingCheckPro.R;

@ContentView(id = R.layout.activity_hand_input_xinlizibi)
public class XinliZibiDirectMeasureActivity extends CCSupportNetworkActivity {
    private XinliZibizhengFragment fragment;

    @Override
    protected void onContinueCreate(final Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(getResources().getString(R.string.cc_measure_xinli_zibi_title));
        // The fragment comes from the inflated layout, so setCb and setMbShowResult run before any
        // user input reaches it.
        fragment = (XinliZibizhengFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        fragment.setCb(new ZibiDirectMeasureCallback(this));
        fragment.setMbShowResult(false);
    }
}
