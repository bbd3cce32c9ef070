package comm.cchong.HealthPlan.vision;

import android.view.View;
import android.view.animation.Animation;

/**
 * When the hide animation ends, makes the cover invisible and, unless the activity is quitting,
 * plays sound ID 1 at full left and right volume, priority 0, with no loop and normal rate.
 */
class CloseEyeHideListener implements Animation.AnimationListener {
	final VisionTrainCloseTwoEyeActivity activity;

	CloseEyeHideListener(VisionTrainCloseTwoEyeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.mBallCover.setVisibility(View.INVISIBLE);
		if (!activity.mbQuit) {
			activity.soundPool.play(1, 1, 1, 0, 0, 1);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
