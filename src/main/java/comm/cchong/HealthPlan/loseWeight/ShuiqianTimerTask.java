package comm.cchong.HealthPlan.loseWeight;

import java.util.TimerTask;

/**
 * Counts elapsed units on the Timer's background thread. Views are not touched there; an empty
 * message to mHandler carries the update to the handler's thread.
 */
class ShuiqianTimerTask extends TimerTask {
	final LoseWeightTrainShuiqianActivity activity;

	ShuiqianTimerTask(LoseWeightTrainShuiqianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.mNumber++;
		activity.mHandler.sendEmptyMessage(0);
	}
}
