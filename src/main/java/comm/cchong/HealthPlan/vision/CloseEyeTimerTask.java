package comm.cchong.HealthPlan.vision;

import java.util.TimerTask;

/**
 * Runs on the Timer thread and only posts an empty message, leaving the view updates to mHandler.
 */
class CloseEyeTimerTask extends TimerTask {
	final VisionTrainCloseTwoEyeActivity activity;

	CloseEyeTimerTask(VisionTrainCloseTwoEyeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.mHandler.sendEmptyMessage(0);
	}
}
