/*
 * Drives the once-per-second frame animation for the selected six-pack exercise card. It reposts
 * itself on the activity's timehandler until StopHandler removes it.
 */
package comm.cchong.HealthPlan.loseWeight;

class FlashTimerTask implements Runnable 
	{
		final SixPackExeActivity activity;
		FlashTimerTask(SixPackExeActivity activity)
		{
			this.activity = activity;
		}
        public void run() 
        {
        	try {
        		if (activity.mCurrentID >= 0 && activity.mCurrentID <= 4)
        		{
        			activity.mTimeIdx++;
        			// mTimeIdx wraps to 0 at 10000. The frame shown is mTimeIdx modulo the row
        			// length; for example, mCurrentID 1 has 3 frames, so mTimeIdx 7 shows frame 1.
        			if (activity.mTimeIdx >= 10000)
        			{
        				activity.mTimeIdx = 0;
        			}
        			if (activity.mCurrentFlashView != null)
        			{
        				int idx = activity.mTimeIdx % activity. mFlashIDs[activity.mCurrentID].length;
        				activity.mCurrentFlashView.setImageResource(
        						activity.mFlashIDs[activity.mCurrentID][idx]);
        				activity.mCurrentFlashView.invalidate();
        			}
        		}
        	}
        	catch (Exception ex)
        	{
        		
        	}
        	
        	// This sits outside the condition, so the loop keeps reposting even while the
        	// completion card (position 5) is selected.
        	activity.timehandler.postDelayed(this, 1000);
        }
    }
