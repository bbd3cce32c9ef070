/*
 * Chains the audio steps of LoseWeightTrainShuiqianActivity. When a track ends, the player is
 * released and the timer stopped. Then the next step is shown and played, or at step 10 the
 * workout is recorded under weightTrain2 and the result screen opens with 3 coins.
 */
package comm.cchong.HealthPlan.loseWeight;

import android.content.Intent;
import android.media.MediaPlayer;

import comm.cchong.BloodAssistant.data.CCDataHelper;
import comm.cchong.HealthPlan.vision.VisionTrainResultActivity;
import comm.cchong.HearingCheckPro.R;

class ShuiqianCompletionListener implements MediaPlayer.OnCompletionListener
	{
		final LoseWeightTrainShuiqianActivity activity;


		ShuiqianCompletionListener(LoseWeightTrainShuiqianActivity activity)
		{
			this.activity = activity;
		}
		public void onCompletion(MediaPlayer mp)
		{

			activity.mediaPlayer.release();
			activity.mediaPlayer = null;
			
			activity.stopTimer();
			activity.mNumber = 0;
			
			// For mTitleID 1 to 9, the step moves on by one (for example, 2 becomes 3) after the
			// arc is reset to its empty sliver; updateStepInfo changes the content only for steps
			// 1 to 4.
			if (activity.mTitleID < 10 && activity.mTitleID > 0)
			{
				
		
				activity.mClock.setDegreeFrom(-90);
				activity.mClock.setDegreeTo(-89);
				activity.mClock.invalidate();
				activity.mTitleID++;
				activity.updateStepInfo();
				activity.playContent();
			}
			else if (activity.mTitleID == 10)
			{
				activity.mClock.setDegreeFrom(-90);
				activity.mClock.setDegreeTo(270);
				activity.mClock.invalidate();
				
				
				CCDataHelper.writeData(activity, "weightTrain2", "1");
				activity.finish();
				Intent intentVision = new Intent(activity,
						VisionTrainResultActivity.class);
				intentVision.putExtra("coin_num", 3);
				intentVision.putExtra("train_type", "weight");
				intentVision.putExtra("train_id", 2);
				intentVision.putExtra("train_name", activity.getString(R.string.cc_train_weight_shuiqianjianfei));
				activity.startActivity(intentVision);
				
			}
		}
	}
