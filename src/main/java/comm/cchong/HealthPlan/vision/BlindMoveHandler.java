package comm.cchong.HealthPlan.vision;

import android.os.Handler;
import android.os.Message;

/**
 * Handles each timer tick: the ball is shown again and a countdown of (36 - ticks) * 2 is
 * displayed. After 10 ticks that is 52, and from tick 36 on it stays at 0.
 */
class BlindMoveHandler extends Handler {
	final VisionTrainBlindMoveActivity activity;

	BlindMoveHandler(VisionTrainBlindMoveActivity activity) {
		this.activity = activity;
	}

	int mTicks;

	@Override
	public void handleMessage(Message msg) {
		activity.showBall();
		mTicks += 1;
		activity.mTimeBack.setText(String.valueOf(Math.max(0, 36 - mTicks) * 2));
	}
}
