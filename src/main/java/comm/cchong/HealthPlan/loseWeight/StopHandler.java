/*
 * Handles messages, whatever their content, by stopping the six-pack frame animation: it removes
 * the pending FlashTimerTask from the activity's timehandler.
 */
package comm.cchong.HealthPlan.loseWeight;

import android.os.Handler;
import android.os.Message;

class StopHandler extends Handler
	{
		final SixPackExeActivity activity;
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);

			activity.timehandler.removeCallbacks(activity.timeRunnable);
		}
		
		StopHandler(SixPackExeActivity activity)
		{
			this.activity = activity;
		}
	}
