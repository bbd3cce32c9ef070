/*
 * Runs a timed blink drill. After each resume, a delayed CloseEyeStartRunnable and a timer firing
 * CloseEyeTimerTask every five seconds pace the drill, and showBall is its step. Each step
 * advances a clock arc by 20 degrees. On about two steps in three it also plays the second loaded
 * cue and fades in the covered-ball image. After 18 steps the run is recorded under visionTrain2
 * and the result screen opens. mbQuit is set in onPause and onStop and cleared in onResume, and it
 * blocks both new scheduling and showBall itself.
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

@ContentView(id = R.layout.activity_vision_close_two_eye)
@FullScreen
public class VisionTrainCloseTwoEyeActivity extends CCDoctorActivity40 {

	private ImageView mBall;
	ImageView mBallCover;
	private ArcView mClock;
	TextView mTimeBack;
	Animation mAnimationHide;
	private Animation mAnimationShow;
	private View mGuide;

	private int mNumber = 0;
	private Timer mTimer = null;
	private TimerTask mTimerTask = null;

	boolean mbQuit = false;

	private PowerManager.WakeLock mWakeLock = null;

	Handler mHandler = new CloseEyeHandler(this);

	SoundPool soundPool;

	/**
	 * Uses the same rounding as a plain dp conversion: 10 dp at density 0.75 gives 7.5 + 0.5 = 8.
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * Schedules the task after 1 s and then every 5 s. An IllegalStateException from a task that
	 * is already scheduled is swallowed, which leaves the existing schedule in place.
	 */
	final void startTimer() {
		if (mbQuit) {
			return;
		}

		if (mTimer == null) {
			mTimer = new Timer();
		}

		if (mTimerTask == null) {
			mTimerTask = new CloseEyeTimerTask(this);
		}

		if (mTimer != null && mTimerTask != null) {
			try {
				mTimer.schedule(mTimerTask, 1 * 1000, 5 * 1000);
			} catch (IllegalStateException e) {

			}
		}
	}

	/**
	 * Nulls both fields so the next startTimer makes new ones, since a cancelled timer or task
	 * cannot be reused.
	 */
	private void stopTimer() {
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}

		if (mTimerTask != null) {
			mTimerTask.cancel();
			mTimerTask = null;
		}
	}

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);

		mBall = (ImageView) this.findViewById(R.id.cc_ball);
		mBallCover = (ImageView) this.findViewById(R.id.cc_ball_close);
		mClock = (ArcView) this.findViewById(R.id.arcview_vision);
		mTimeBack = (TextView) this.findViewById(R.id.cc_time_dao);
		mGuide = this.findViewById(R.id.cc_guide);

		mClock.setDegreeFrom(-90);
		mClock.setDegreeTo(-90);

		// Both fast animations get listeners here; showBall itself starts only the show animation.
		mAnimationHide = AnimationUtils.loadAnimation(this, R.anim.anni_hide_fast);
		mAnimationHide.setAnimationListener(new CloseEyeHideListener(this));
		mAnimationShow = AnimationUtils.loadAnimation(this, R.anim.anni_show_fast);
		mAnimationShow.setAnimationListener(new CloseEyeShowListener(this));

		soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
		if (BloodApp.getInstance().isLanguageCN()) {
			// Samples are loaded in order, so the one played as ID 2 is the second one loaded; the
			// third argument is a priority.
			soundPool.load(this, R.raw.cc_zheng, 1);
			soundPool.load(this, R.raw.cc_bi, 2);
		} else {
			soundPool.load(this, R.raw.cc_zheng_en, 1);
			soundPool.load(this, R.raw.cc_bi_en, 2);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		mbQuit = true;
		stopTimer();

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

		new Handler().postDelayed(new CloseEyeStartRunnable(this), 1 * 1000);

		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		mWakeLock = pm.newWakeLock((PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP), "Locked");
		mWakeLock.acquire();
	}

	/**
	 * Repeats the onPause shutdown; if onPause already ran, stopTimer finds both fields null and
	 * does nothing.
	 */
	@Override
	public void onStop() {
		super.onStop();
		mbQuit = true;
		stopTimer();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		soundPool.release();
	}

	@SuppressWarnings("deprecation")
	public void showBall() {
		// Ignores any step that arrives after onPause or onStop, so no sound plays and no result
		// screen opens once the drill has left.
		if (mbQuit) {
			return;
		}

		if (mGuide.getVisibility() == View.VISIBLE) {
			mGuide.setVisibility(View.INVISIBLE);
		}

		// The count is checked before it is incremented, so 18 steps run and the 19th call
		// finishes the drill.
		if (mNumber >= 18) {
			stopTimer();
			CCDataHelper.writeData(this, "visionTrain2", "1");

			finish();
			Intent intent = new Intent(VisionTrainCloseTwoEyeActivity.this, VisionTrainResultActivity.class);
			intent.putExtra("coin_num", 1);
			intent.putExtra("train_type", "vision");
			intent.putExtra("train_id", 2);
			intent.putExtra("train_name", getString(R.string.cc_train_vision_close_two_eye));
			startActivity(intent);

		} else {
			mNumber++;
			mClock.setDegreeFrom(-90);
			// 18 steps × 20 degrees = 360, so the arc closes exactly on the last step.
			int total = mNumber * 20;
			mClock.setDegreeTo(total - 90);
			mClock.invalidate();

			Random rand = new Random(System.currentTimeMillis());
			// nextInt(3) yields 0, 1 or 2. Values 0 and 1 trigger the cue, so about two steps in
			// three show the cover and the rest only advance the arc.
			int random = rand.nextInt(3);

			if (random < 2) {
				soundPool.play(2, 1, 1, 0, 0, 1);
				mBallCover.setVisibility(View.VISIBLE);
				mBallCover.startAnimation(mAnimationShow);
			}
		}
	}

}
