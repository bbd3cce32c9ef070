package comm.cchong.HealthPlan.vision;

/**
 * A delayed or posted action that starts the close-eye timer.
 */
class CloseEyeStartRunnable implements Runnable {
	final VisionTrainCloseTwoEyeActivity activity;

	CloseEyeStartRunnable(VisionTrainCloseTwoEyeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.startTimer();
	}
}
