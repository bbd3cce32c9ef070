/*
 * Xinli training screen whose only work beyond the shared base activity is setting the title
 * R.string.cc_train_xinli_kangya.
 */
package comm.cchong.HealthPlan.xinli;

import android.os.Bundle;

import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.HearingCheckPro.R;

public class XinliKangyaTrainActivity extends CCSupportActivity {
    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(R.string.cc_train_xinli_kangya);
    }
}
