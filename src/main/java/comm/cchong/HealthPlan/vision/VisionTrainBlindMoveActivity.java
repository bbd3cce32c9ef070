/*
 * Runs a timed eye-movement drill. After each resume, a delayed BlindMoveStartRunnable and a timer
 * firing BlindMoveTimerTask every two seconds pace the drill, and showBall is its single step.
 * Each step picks a random direction that differs from the last one, shows that direction's arrow
 * with a fade-in and plays the matching spoken cue. A clock arc grows 10 degrees per cue, and
 * after 36 cues the run is recorded under visionTrain3 and the result screen opens. mbQuit is set
 * in onPause and cleared in onResume, and it keeps startTimer from scheduling once the screen has
 * left.
 */
package comm.cchong.HealthPlan.vision;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chongchong.cardioface.camera.views.ArcView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.data.CCDataHelper;
import comm.cchong.Common.BaseActivity.CCDoctorActivity40;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.FullScreen;
import comm.cchong.HearingCheckPro.R;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

@ContentView(id = R.layout.activity_vision_blind_move)
@FullScreen
public class VisionTrainBlindMoveActivity extends CCDoctorActivity40 {
	
	ImageView mBall;
	private ArcView mClock;
	TextView mTimeBack;
	Animation mAnimationHide;
	private Animation mAnimationShow;
	private View mGuide;
	
	private int mNumber = 0;
	private Timer mTimer = null;
	private TimerTask mTimerTask = null;
	private int curDirection = -1;
	
	private boolean mbQuit = false;

	private PowerManager.WakeLock mWakeLock = null;
	
	Handler mHandler = new BlindMoveHandler(this);
	
	private SoundPool soundPool;
	
	/**
	 * Converts dp to pixels, rounding to the nearest value by adding 0.5 before truncation: 3 dp
	 * at density 2.5 gives 7.5 + 0.5 = 8.
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
	
	/**
	 * Creates the timer and the task only when they are absent, then schedules the task after 1 s
	 * and every 2 s after that. Scheduling a task that is already scheduled throws
	 * IllegalStateException; the exception is caught, so a repeat call leaves the running schedule
	 * as it was.
	 */
	final void startTimer()
	{
		// Returns while paused so that a start posted before onPause cannot restart the cues.
		if(mbQuit)
		{
			return;
		}
		
		if (mTimer == null)
		{
			mTimer = new Timer();
		}

		if (mTimerTask == null)
		{
			mTimerTask = new BlindMoveTimerTask(this);
		}

		if (mTimer != null && mTimerTask != null)
		{
			try
			{
				mTimer.schedule(mTimerTask, 1*1000, 2*1000);
			}
			catch(IllegalStateException e1)
			{
				
			}
		}
	}
	
	/**
	 * Both fields are nulled because a cancelled Timer or TimerTask cannot be scheduled again; the
	 * next startTimer builds fresh ones.
	 */
	private void stopTimer() 
	{
		if (mTimer != null)
		{
			mTimer.cancel();
			mTimer = null;
		}
		if (mTimerTask != null)
		{
			mTimerTask.cancel();
			mTimerTask = null;
		}
	}
	
	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		
		super.onContinueCreate(savedInstanceState);
		
		mBall = (ImageView) this.findViewById(R.id.cc_ball);
		mClock = (ArcView) this.findViewById(R.id.arcview_vision);
		mTimeBack = (TextView) this.findViewById(R.id.cc_time_dao);
		mGuide = this.findViewById(R.id.cc_guide);
		// From and to both start at -90, so the arc stays empty until the first cue.
		mClock.setDegreeFrom(-90);
		mClock.setDegreeTo(-90);
		
		mAnimationShow = AnimationUtils.loadAnimation(this, R.anim.anni_show);
		mAnimationShow.setAnimationListener(new BlindMoveAnimationListener(this));
		mAnimationHide = AnimationUtils.loadAnimation(this, R.anim.anni_hide);
		
		soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
		if (BloodApp.getInstance().isLanguageCN()) {
			// Samples load in the order left, right, down, up, and showBall plays them as IDs 1 to
			// 4 in that same order; the last argument here is a priority, not the ID.
			soundPool.load(this, R.raw.cc_zuo, 1);
			soundPool.load(this, R.raw.cc_you, 2);
			soundPool.load(this, R.raw.cc_xia, 3);
			soundPool.load(this, R.raw.cc_shang, 4);
		} else {
			soundPool.load(this, R.raw.cc_zuo_en, 1);
			soundPool.load(this, R.raw.cc_you_en, 2);
			soundPool.load(this, R.raw.cc_xia_en, 3);
			soundPool.load(this, R.raw.cc_shang_en, 4);
		}
		
	}
	
	@Override
	public void onPause() {
		super.onPause();
		stopTimer();

		// Together with stopTimer, this flag ends the cue loop and blocks the delayed start in
		// onResume from scheduling again.
		mbQuit = true;
		
		if (mWakeLock != null) {
			try {
				mWakeLock.release();
				mWakeLock = null;
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		mbQuit = false;

		// The first cue waits 1 s here plus the timer's own 1 s delay.
		new Handler().postDelayed(new BlindMoveStartRunnable(this), 1 * 1000);
		
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// A new full wake lock is taken on every resume and released in onPause, which keeps the
		// screen on and lit during the drill.
		mWakeLock = pm.newWakeLock((PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP), "Locked");		
		mWakeLock.acquire();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		soundPool.release();
	}
	
	@SuppressWarnings("deprecation")
	public void showBall() {
		
		if (mGuide.getVisibility() == View.VISIBLE) {
			mGuide.setVisibility(View.INVISIBLE);
		}
		
		// The count is checked before it is incremented, so 36 cues are shown and the 37th call
		// ends the run.
		if (mNumber >= 36) {
			stopTimer();
			CCDataHelper.writeData(this, "visionTrain3", "1");
			
			finish();
			Intent intent = new Intent(VisionTrainBlindMoveActivity.this, VisionTrainResultActivity.class);
			intent.putExtra("coin_num", 1);
			intent.putExtra("train_type", "vision");
			intent.putExtra("train_id", 3);
			intent.putExtra("train_name", getString(R.string.cc_train_vision_blind_move));
			startActivity(intent);
			
		} else {
			mNumber++;
			mClock.setDegreeFrom(-90);
			// Each cue adds 10 degrees; after 36 cues the arc spans -90 to 270, a full circle.
			int total = mNumber * 10;
			mClock.setDegreeTo(total - 90);
			mClock.invalidate();
			
			// The generator is reseeded from the clock on each call. The loop rerolls until the
			// direction differs from the last one, and since curDirection starts at -1 the first
			// cue may be any of the four.
			Random rand = new Random(System.currentTimeMillis());
			int directionNow = rand.nextInt(4);
			while (directionNow == curDirection) {
				directionNow = rand.nextInt(4);
			}
			curDirection = directionNow;
			
			// 0 is left, 1 right, 2 down and 3 up; each image is paired with the sample loaded in
			// the same position.
			if (directionNow == 0) {
				mBall.setImageResource(R.drawable.blind_move_left);
				soundPool.play(1, 1, 1, 0, 0, 1);
			} else if (directionNow == 1) {
				mBall.setImageResource(R.drawable.blind_move_right);
				soundPool.play(2, 1, 1, 0, 0, 1);
			} else if (directionNow == 2) {
				mBall.setImageResource(R.drawable.blind_move_down);
				soundPool.play(3, 1, 1, 0, 0, 1);
			} else if (directionNow == 3) {
				mBall.setImageResource(R.drawable.blind_move_up);
				soundPool.play(4, 1, 1, 0, 0, 1);
			}
			
			mBall.startAnimation(mAnimationShow);
		}
	}
}
