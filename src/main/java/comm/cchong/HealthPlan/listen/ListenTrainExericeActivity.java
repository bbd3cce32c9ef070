/*
 * Titles the listening exercise with its step number, which is read from the int extra "step" and
 * defaults to 1. NV.build stores Integer values as int extras, which is the form this reads back.
 */
package comm.cchong.HealthPlan.listen;

import android.os.Bundle;

import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.HearingCheckPro.R;

public class ListenTrainExericeActivity extends CCSupportActivity {
    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(getString(R.string.cc_train_listen_step, getIntent().getIntExtra("step", 1)));
    }
}
