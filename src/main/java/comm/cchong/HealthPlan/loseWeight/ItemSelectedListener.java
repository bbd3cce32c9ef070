/*
 * Tracks which cover-flow card is selected so FlashTimerTask animates the right image. It
 * schedules the result screen once the final card is reached.
 */
package comm.cchong.HealthPlan.loseWeight;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import comm.cchong.HearingCheckPro.R;

class ItemSelectedListener implements AdapterView.OnItemSelectedListener
    {
		final SixPackExeActivity activity;

		ItemSelectedListener(SixPackExeActivity activity)
		{
			this.activity = activity;
		}
		
        public void onItemSelected(AdapterView<?> parent, 
                                   View view, int position, long id) 
        {
            activity.mCurrentFlashView = (ImageView) view.findViewById(R.id.flash_id);
            
            // The last card is the completion checkmark, which has no animation frames, so no view
            // is animated for it.
            if (position == activity.mList.size() - 1)
            	activity.mCurrentFlashView = null;
            
            activity.mCurrentID = position;
            
            // Position 5 is the last card in the six-item list; the result screen follows 1.5 s
            // later through DelayedResultTask.
            if (activity.mCurrentID == 5)
            {
            	new Handler().postDelayed(new DelayedResultTask(this), 1500);
            }
        }

        public void onNothingSelected(AdapterView<?> parent) 
        {

        }
    }
