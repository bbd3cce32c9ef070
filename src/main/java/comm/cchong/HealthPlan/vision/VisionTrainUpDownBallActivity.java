/*
 * Vision training screen that only adds its title, R.string.cc_train_vision_up_down, to the shared
 * base activity.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Bundle;

import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.HearingCheckPro.R;

public class VisionTrainUpDownBallActivity extends CCSupportActivity {
	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		setTitle(R.string.cc_train_vision_up_down);
	}
}
