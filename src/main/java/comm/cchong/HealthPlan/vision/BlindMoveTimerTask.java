package comm.cchong.HealthPlan.vision;

import java.util.TimerTask;

/**
 * Runs on the Timer thread and only posts an empty message, so mHandler does the view work.
 */
class BlindMoveTimerTask extends TimerTask {
	final VisionTrainBlindMoveActivity activity;

	BlindMoveTimerTask(VisionTrainBlindMoveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.mHandler.sendEmptyMessage(0);
	}
}
