package comm.cchong.HealthPlan.loseWeight;

/**
 * Starts playback after a delay unless the activity has already set mbQuit. mbInit is set before
 * playContent runs.
 */
class ShuiqianStartRunnable implements Runnable {
	final LoseWeightTrainShuiqianActivity activity;

	ShuiqianStartRunnable(LoseWeightTrainShuiqianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.mbQuit) {
			return;
		}
		activity.mbInit = true;
		activity.playContent();
	}
}
