package comm.cchong.HealthPlan.vision;

import android.os.Handler;
import android.os.Message;

/**
 * Handles each timer tick: the ball is shown and a countdown of (36 - ticks) is not used here;
 * instead (18 - ticks) * 5 is displayed, so 4 ticks show 70. The count stops advancing once mbQuit
 * is set.
 */
class CloseEyeHandler extends Handler {
	final VisionTrainCloseTwoEyeActivity activity;

	CloseEyeHandler(VisionTrainCloseTwoEyeActivity activity) {
		this.activity = activity;
	}

	int mTicks;

	@Override
	public void handleMessage(Message msg) {
		activity.showBall();
		mTicks += activity.mbQuit ? 0 : 1;
		activity.mTimeBack.setText(String.valueOf(Math.max(0, 18 - mTicks) * 5));
	}
}
