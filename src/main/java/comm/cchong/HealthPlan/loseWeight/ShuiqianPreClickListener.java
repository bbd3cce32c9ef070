package comm.cchong.HealthPlan.loseWeight;

import android.view.View;

/**
 * Moves the lose-weight audio back one step, with 1 as the lowest step. The current player is
 * released and cleared first, then the step info is refreshed and playback restarts. Together with
 * the next listener, this keeps mTitleID between 1 and 4.
 */
class ShuiqianPreClickListener implements View.OnClickListener {
	final LoseWeightTrainShuiqianActivity activity;

	ShuiqianPreClickListener(LoseWeightTrainShuiqianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.mTitleID > 1) {
			if (activity.mediaPlayer != null) {
				activity.mediaPlayer.release();
				activity.mediaPlayer = null;
			}
			activity.mTitleID--;
			activity.updateStepInfo();
			activity.playContent();
		}
	}
}
