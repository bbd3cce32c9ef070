/*
 * Runs once after the six-pack completion card is selected. It stops the frame animation, records
 * the workout as done, and replaces the exercise screen with the result screen, passing this
 * workout's coin count and identifiers.
 */
package comm.cchong.HealthPlan.loseWeight;

import android.content.Intent;
import android.os.Message;

import comm.cchong.BloodAssistant.data.CCDataHelper;
import comm.cchong.HealthPlan.vision.VisionTrainResultActivity;
import comm.cchong.HearingCheckPro.R;

class DelayedResultTask implements Runnable
{
	final ItemSelectedListener itemListener;
	DelayedResultTask(ItemSelectedListener itemListener)
	{
		this.itemListener = itemListener;
	}
	
	@Override 
	public void run()
	{
		// The message goes to StopHandler, which removes the pending FlashTimerTask so the
		// animation stops reposting itself.
		itemListener.activity.handlerStop.sendMessage(new Message());
		
		CCDataHelper.writeData(itemListener.activity, "sixPackTrain", "1");
		
		itemListener.activity.finish();
		Intent intentVision = new Intent(itemListener.activity, VisionTrainResultActivity.class);
		intentVision.putExtra("coin_num", 2);
		intentVision.putExtra("train_type", "six_pack");
		intentVision.putExtra("train_id", 1);
		intentVision.putExtra("train_name", itemListener.activity.getString(R.string.cc_train_workout_sixpack));
		itemListener.activity.startActivity(intentVision);
		
		
	}
}
