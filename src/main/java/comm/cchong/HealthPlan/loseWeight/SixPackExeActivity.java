/*
 * Shows the six-pack workout as a cover flow of five exercise cards and a final completion card. A
 * FlashTimerTask posted on timehandler swaps the selected card's image every second using
 * mFlashIDs, and ItemSelectedListener tracks the selection. Selecting the last card leads through
 * DelayedResultTask to the result screen. StopHandler removes the animation callback, whether
 * triggered from DelayedResultTask or from onDestroy.
 */
package comm.cchong.HealthPlan.loseWeight;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import at.technikum.mti.fancycoverflow.FancyCoverFlow;

import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.HearingCheckPro.R;

import java.util.ArrayList;

@ContentView(id = R.layout.activity_fast_exe)
public class SixPackExeActivity extends CCSupportNetworkActivity
{
	@ViewBinding(id = R.id.fancyCoverFlow)
	protected FancyCoverFlow mCoverFlow;
	
    ArrayList<WorkoutItem> mList;
	
	/**
	 * The selected card's image that FlashTimerTask animates; it is null while the completion card
	 * is selected.
	 */
	ImageView mCurrentFlashView = null;
	/**
	 * The selected position, -1 until the first selection. Values 0 to 4 pick a row of mFlashIDs,
	 * and 5 is the completion card.
	 */
	int mCurrentID = -1;
	
	/**
	 * Holds one row of animation frames per exercise, in the same order as the first five list
	 * items; rows have 2 or 3 frames.
	 */
	final int mFlashIDs[][] = 
		{
			{
				R.drawable.icon_crunch_0,
				R.drawable.icon_crunch_1,
			},
			{
				R.drawable.icon_cyclingcrunch_0,
				R.drawable.icon_cyclingcrunch_1,
				R.drawable.icon_cyclingcrunch_2,
			},
			{
				R.drawable.icon_glutebridge_0,
				R.drawable.icon_glutebridge_1,
			},
			{
				R.drawable.icon_jackknifecrunch_0,
				R.drawable.icon_jackknifecrunch_1,
				R.drawable.icon_jackknifecrunch_2,
			},
			{
				R.drawable.icon_leglift_0,
				R.drawable.icon_leglift_1,
			}
			
		};
	
	int mTimeIdx = 0;
	
	Handler timehandler = new Handler();
	Runnable timeRunnable = new FlashTimerTask(this);
	

	@Override
	protected void onContinueCreate(Bundle savedInstanceState)
	{
		super.onContinueCreate(savedInstanceState);
		
		setTitle(getString(R.string.cc_train_workout_sixpack));
		
		mList = new ArrayList<WorkoutItem>();
		
        WorkoutItem item1 = new WorkoutItem(this);
        item1.hasRepeats = true;
        // Each exercise card starts with the icon_question image and has its repeat count appended
        // to the label; the flash animation replaces the image once the card is selected.
        item1.label = getString(R.string.workout_crunch) + " x8";
        item1.iconId = R.drawable.icon_question;
        mList.add(item1);

        WorkoutItem item2 = new WorkoutItem(this);
        item2.hasRepeats = true;
        item2.label = getString(R.string.workout_cyclingcrunch) + " x6";
        item2.iconId = R.drawable.icon_question;
        mList.add(item2);

        WorkoutItem item3 = new WorkoutItem(this);
        item3.hasRepeats = true;
        item3.label = getString(R.string.workout_glutebridge) + " x4";
        item3.iconId = R.drawable.icon_question;
        mList.add(item3);

        WorkoutItem item4 = new WorkoutItem(this);
        item4.hasRepeats = true;
        item4.label = getString(R.string.workout_jackknifecrunch) + " x4";
        item4.iconId = R.drawable.icon_question;
        mList.add(item4);

        WorkoutItem item5 = new WorkoutItem(this);
        item5.hasRepeats = true;
        item5.label = getString(R.string.workout_leglift) + " x6";
        item5.iconId = R.drawable.icon_question;
        mList.add(item5);

        WorkoutItem item6 = new WorkoutItem(this);
        item6.hasRepeats = false;
        item6.label = getString(R.string.workout_complete_title);
        item6.iconId = R.drawable.icon_checkmark;
        mList.add(item6);
        
		mCoverFlow.setAdapter(new WorkoutAdapter(this, this, mList));
		mCoverFlow.setOnItemSelectedListener(new ItemSelectedListener(this));
		// The first animation step comes 2 s after creation; FlashTimerTask then reposts itself
		// every second.
		timehandler.postDelayed(timeRunnable, 2000);
	}
	
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();

		// Stops the animation loop so timeRunnable does not keep running after the activity is
		// gone.
		handlerStop.sendMessage(new Message());
	}
	
	final Handler handlerStop = new StopHandler(this);
}
