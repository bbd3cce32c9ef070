package comm.cchong.HealthPlan.loseWeight;

import android.os.Handler;
import android.os.Message;

/**
 * Redraws the countdown clock from mNumber and getSndLenth. The arc starts at -90 degrees, the top
 * of the circle, and sweeps mNumber*360/len degrees using integer division, capped at a full turn.
 * For example, len 60 and mNumber 15 give an arc from -90 to 0 with 45 shown as remaining.
 * Messages arriving after mbQuit is set are ignored.
 */
class ShuiqianUiHandler extends Handler {
	final LoseWeightTrainShuiqianActivity activity;

	ShuiqianUiHandler(LoseWeightTrainShuiqianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.mbQuit) {
			return;
		}
		int len = activity.getSndLenth();
		activity.mClock.setDegreeFrom(-90);
		activity.mClock.setDegreeTo(-90 + Math.min(360, activity.mNumber * 360 / len));
		activity.mClock.invalidate();
		activity.mTimeBack.setText(String.valueOf(Math.max(0, len - activity.mNumber)));
	}
}
