/*
 * Screen that sets its title from the mytask_t10 string after CCSupportActivity's creation step.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.os.Bundle;

import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.HearingCheckPro.R;

public class BloodPressTrainActivity extends CCSupportActivity {

    @Override
    protected void onContinueCreate(Bundle savedInstanceState)
    {
        super.onContinueCreate(savedInstanceState);
        setTitle(R.string.mytask_t10);
    }
}
