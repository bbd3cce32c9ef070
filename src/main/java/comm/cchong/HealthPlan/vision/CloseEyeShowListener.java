package comm.cchong.HealthPlan.vision;

import android.view.animation.Animation;

/**
 * Chains the cover's show animation into the hide animation, but only while the activity has not
 * set mbQuit, so the loop stops on exit.
 */
class CloseEyeShowListener implements Animation.AnimationListener {
	final VisionTrainCloseTwoEyeActivity activity;

	CloseEyeShowListener(VisionTrainCloseTwoEyeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (!activity.mbQuit) {
			activity.mBallCover.startAnimation(activity.mAnimationHide);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
