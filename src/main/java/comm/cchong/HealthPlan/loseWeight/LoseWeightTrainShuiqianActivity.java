/*
 * Runs a full-screen guided workout of illustrated steps with a spoken track. playContent plays
 * the language-specific sound from assets while a one-second Timer runs ShuiqianTimerTask, and
 * ShuiqianCompletionListener advances mTitleID and plays again when each track ends. The lifecycle
 * methods pair up: onStart starts or resumes playback, onPause pauses it, stops the timer and
 * releases the wake lock that onResume acquires, and onDestroy frees the player.
 */
package comm.cchong.HealthPlan.loseWeight;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chongchong.cardioface.camera.views.ArcView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.Common.BaseActivity.CCDoctorActivity40;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.FullScreen;
import comm.cchong.HearingCheckPro.R;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

@ContentView(id = R.layout.activity_lose_weight_shuiqian)
@FullScreen
public class LoseWeightTrainShuiqianActivity extends CCDoctorActivity40
{
	private ImageView mBall;
	
	/**
	 * The arc from -90 to -89 is the empty starting sliver; completion sets -90 to 270 for a full
	 * circle.
	 */
	ArcView mClock;
	TextView mTimeBack;
	
	//是否初始化完毕
	boolean mbInit = false;
	
	/**
	 * Null until the first playContent call, and again after each completion or onDestroy; onStart
	 * uses null to choose between a fresh delayed start and resuming.
	 */
	MediaPlayer mediaPlayer = null;
	
	//第几步
	int mTitleID =1;

	private View mPre;
	private View mNext;
	
	final int getSndLenth()
	{
		return (BloodApp.getInstance().isLanguageCN()) ? 55 : 29;
	}
	
	//定时器
	private Timer mTimer = null;
	private TimerTask mTimerTask = null;
	int mNumber = 0;
	
	private TextView mTrainTxt;
	private TextView mTrainTitle;
	/**
	 * WakeLock，屏幕管理
	 */
	private PowerManager.WakeLock mWakeLock = null;
	
	Handler mHandler = new ShuiqianUiHandler(this);
	
	
	
	//定时器
	private void startTimer()
	{
		// The timer and its task are created lazily. stopTimer nulls both because a cancelled
		// Timer or TimerTask cannot be scheduled again, so each start after a stop gets fresh
		// objects.
		if (mTimer == null)
		{
			mTimer = new Timer();
		}
		
		if (mTimerTask == null)
		{
			mTimerTask = new ShuiqianTimerTask(this);
		}
		
		if (mTimer != null && mTimerTask != null)
		{
			try
			{
				mTimer.schedule(mTimerTask, 1000, 1000);
			}
			catch (IllegalStateException ex)
			{
				//如果重复set了一个timer， 可能出现这个错误
			}
		}
	}

	//定时器stop
	final void stopTimer()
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

	//退出标志位
	boolean mbQuit = false;
	@Override
	protected void onContinueCreate(Bundle savedInstanceState)
	{
		super.onContinueCreate(savedInstanceState);

		mBall = (ImageView) findViewById(R.id.cc_ball);
		mClock = (ArcView)findViewById(R.id.arcview_vision);
		mTimeBack = (TextView)findViewById(R.id.cc_time_dao);
		mPre = findViewById(R.id.cc_pre);
		mNext = findViewById(R.id.cc_next);
		
		mPre.setVisibility(View.INVISIBLE);
		
		mTrainTxt = (TextView) findViewById(R.id.cc_ball_text);
		mTrainTitle = (TextView) findViewById(R.id.cc_ball_title);
		mClock.setDegreeFrom(-90);
		mClock.setDegreeTo(-89);
		


		
		updateStepInfo();

		mPre.setOnClickListener(new ShuiqianPreClickListener(this));
		mNext.setOnClickListener(new ShuiqianNextClickListener(this));
	}

	//onPause
	@Override
	public void onPause()
	{
		super.onPause();
		mbQuit = true;
		// 暂停声音
		if (mediaPlayer != null)
		{
			mediaPlayer.pause();
		}
		// 停止定时器
		stopTimer();
		
		// Releases the lock acquired in onResume; nulling it lets the next onResume create a new
		// one.
		if (mWakeLock != null)
		{
			try
			{
				mWakeLock.release();
				mWakeLock = null;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// FULL_WAKE_LOCK keeps the screen fully on during the workout, and ACQUIRE_CAUSES_WAKEUP
		// turns the screen on as soon as the lock is acquired.
		mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK
				| PowerManager.ACQUIRE_CAUSES_WAKEUP, "Locked");
		mWakeLock.acquire();
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
		mbQuit = false;
		
		// On first start, playback begins 1 s later through ShuiqianStartRunnable. Later starts
		// resume the player paused in onPause and the timer stopped in onPause and onStop.
		if (mediaPlayer == null)
		{
			new Handler().postDelayed(new ShuiqianStartRunnable(this), 1000);
		}
		else
		{
			mediaPlayer.start();
			startTimer();
		}
	}

	@Override
	public void onStop()
	{
		super.onStop();
		stopTimer();
		mNumber = 0;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if (mediaPlayer != null)
		{
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}
	
	/**
	 * 播放语音
	 */
	public void playContent()
	{
		// Resets the arc and mNumber, stops any running timer, then builds a new MediaPlayer and
		// restarts the timer. mediaPlayer is overwritten without being released, so a caller
		// holding a live player frees it first, as ShuiqianCompletionListener does.
		AssetManager am = getAssets();
		mClock.setDegreeTo(-89);
		mClock.invalidate();
		mNumber = 0;
		
		stopTimer();
		updateIndicator();
		try
		{
			AssetFileDescriptor afd = null;
			String fileName = "";
			if(!BloodApp.getInstance().isLanguageCN()){
				fileName = "snd/cc_1234_en.mp3";
			}else{
				fileName = "snd/cc_1234.mp3";
			}
			// openFd returns a descriptor into the packaged asset, so the offset and length must
			// be passed along with it to the player.
			afd = am.openFd(fileName);
			
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(afd.getFileDescriptor(),
					afd.getStartOffset(), afd.getLength());
			// prepare is synchronous, so start can follow directly. An IOException from opening or
			// preparing skips start, the timer and the completion listener.
			mediaPlayer.prepare();
			mediaPlayer.start();
			startTimer();
			
			mediaPlayer.setOnCompletionListener(new ShuiqianCompletionListener(this));
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public void updateIndicator()
	{

		// Step 1 hides Previous, steps above 3 hide Next, and steps 2 and 3 show both; for
		// example, mTitleID 4 shows only Previous.
		if (mTitleID < 2)
			{
			mPre.setVisibility(View.INVISIBLE);
			mNext.setVisibility(View.VISIBLE);
		}
		else if (mTitleID > 3)
		{
			mPre.setVisibility(View.VISIBLE);
			mNext.setVisibility(View.INVISIBLE);
		}
		else
			{
			mPre.setVisibility(View.VISIBLE);
			mNext.setVisibility(View.VISIBLE);
		}
		
		// Until mbInit is true, both buttons stay hidden, overriding the choice above.
		if (mbInit == false)
		{
			mPre.setVisibility(View.INVISIBLE);
			mNext.setVisibility(View.INVISIBLE);
		}
		
		mPre.invalidate();
		mNext.invalidate();
	}
	
	public void updateStepInfo(){
		
		// Only values 1 to 4 change the content; any other mTitleID leaves the last shown step in
		// place but still refreshes the buttons.
		if (mTitleID == 1)
		{
			mTrainTitle.setText(getResources().getText(
					R.string.jianfei_shuiqian_1));
			mBall.setImageResource(R.drawable.train_lose_weight_shuiqian_1);

			mTrainTxt.setText(getResources().getText(
					R.string.jianfei_shuiqian_content_1));
		}
		else if (mTitleID == 2)
		{
			mTrainTitle.setText(getResources().getText(
					R.string.jianfei_shuiqian_2));
			mBall.setImageResource(R.drawable.train_lose_weight_shuiqian_2);

			mTrainTxt.setText(getResources().getText(
					R.string.jianfei_shuiqian_content_2));
		}
		else if (mTitleID == 3)
		{
			mTrainTitle.setText(getResources().getText(
					R.string.jianfei_shuiqian_3));
			mBall.setImageResource(R.drawable.train_lose_weight_shuiqian_3);

			mTrainTxt.setText(getResources().getText(
					R.string.jianfei_shuiqian_content_3));
		}
		else if (mTitleID == 4)
		{
			mTrainTitle.setText(getResources().getText(
					R.string.jianfei_shuiqian_4));
			mBall.setImageResource(R.drawable.train_lose_weight_shuiqian_4);

			mTrainTxt.setText(getResources().getText(
					R.string.jianfei_shuiqian_content_4));
		}
		
		mTrainTitle.invalidate();
		mBall.invalidate();
		mTrainTxt.invalidate();

		updateIndicator();
	}
}
