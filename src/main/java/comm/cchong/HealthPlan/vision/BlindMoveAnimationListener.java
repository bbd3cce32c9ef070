package comm.cchong.HealthPlan.vision;

import android.view.animation.Animation;

/**
 * When the animation it listens to ends, starts mAnimationHide on mBall, chaining the blind-move
 * ball animations.
 */
class BlindMoveAnimationListener implements Animation.AnimationListener {
	final VisionTrainBlindMoveActivity activity;

	BlindMoveAnimationListener(VisionTrainBlindMoveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.mBall.startAnimation(activity.mAnimationHide);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
