package comm.cchong.HealthPlan.loseWeight;

import android.view.View;

/**
 * Advances the lose-weight audio to the next step, with 4 as the highest step. The current player
 * is released and cleared before the step changes, so two clips never overlap. The step info is
 * then refreshed and the new content played.
 */
class ShuiqianNextClickListener implements View.OnClickListener {
	final LoseWeightTrainShuiqianActivity activity;

	ShuiqianNextClickListener(LoseWeightTrainShuiqianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// At step 4 the click does nothing, so the player and the step stay as they are.
		if (activity.mTitleID < 4) {
			if (activity.mediaPlayer != null) {
				activity.mediaPlayer.release();
				activity.mediaPlayer = null;
			}
			activity.mTitleID++;
			activity.updateStepInfo();
			activity.playContent();
		}
	}
}
