package comm.cchong.HealthPlan.vision;

/**
 * A delayed or posted action that simply starts the blind-move timer.
 */
class BlindMoveStartRunnable implements Runnable {
	final VisionTrainBlindMoveActivity activity;

	BlindMoveStartRunnable(VisionTrainBlindMoveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.startTimer();
	}
}
