/*
 * Daily coin-task screen: it lists health tasks with a status for each, shows the cached coin
 * balance, switches between a user-info block and register/login prompts, links to a coin store
 * and may offer a CPA task. Each onResume, unless a restart is pending, renders the cached user
 * and rebuilds the task rows from records stored locally for today, then sends two server requests
 * whose callbacks can change the screen afterwards. The package-private members such as
 * coinNumView, setBBSCoinStatus, takeCpaCoin and sendDownloadHistory are how the listener and
 * callback classes of this package, each built here with this activity, act on the screen.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.data.CCDataHelper;
import comm.cchong.BloodAssistant.Network.BlockOperationRunner;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Core.StepCounterManager;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.Common.Utility.AppMarketHelper;
import comm.cchong.Common.Utility.SNSUtils.CChongShareDialogEn;
import comm.cchong.G7Annotation.Annotation.ClickResponder;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HearingCheckPro.R;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;
import comm.cchong.PersonCenter.Account.RegisterActivity40;
import comm.cchong.PersonCenter.CoinRequest;
import comm.cchong.PersonCenter.network.operation.CoinGainTask;
import comm.cchong.PersonCenter.Request.UrlRequestOperation;
import comm.cchong.Data.User.CCUser;

import java.net.URLEncoder;
import java.util.List;
import java.util.Random;

@ContentView(id = R.layout.activity_my_task)
public class MyTaskActivity extends CCSupportNetworkActivity {
	@ViewBinding(id = R.id.task_layout_all)
	private LinearLayout taskLayoutAll;

	@ViewBinding(id = R.id.mytask_today_tasks)
	private TextView todayTasksText;
	
	/**
	 * Package-private so that CoinNumCallback can write the server-merged balance into it.
	 */
	@ViewBinding(id = R.id.mytask_tv_coin_num)
	TextView coinNumView;

	@ViewBinding(id = R.id.static_ly)
	private View staticLy;

	@ViewBinding(id = R.id.static_more_btn)
	private View staticMoreBtn;

	@ViewBinding(id = R.id.static_more_ly)
	private View staticMoreLy;
	
	@ViewBinding(id = R.id.user_info_ly)
	private View userInfoLy;
	
	@ViewBinding(id = R.id.user_reg_login_ly)
	private View userRegLoginLy;

	/**
	 * When true, onResume closes this instance and opens a new MyTaskActivity instead of
	 * re-rendering; onContinueCreate sets it back to false for each new instance.
	 */
	boolean mbRestart = false;

	long lastClickTime = 0L;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		setTitle(R.string.mytask_title);

		mbRestart = false;
		
		// The exchange button is hidden for any non-Chinese UI language; the null check lets
		// layouts without that button pass.
		if (!BloodApp.getInstance().isLanguageCN())
		{
			View exchangeCnLy = findViewById(R.id.mytask_btn_goto_exchange);
			if (null!=exchangeCnLy)
				exchangeCnLy.setVisibility(View.GONE);
		}

		// An empty Username marks a guest: guests see the register/login block and logged-in users
		// see the user-info block. renderUserInfo repeats this on each resume, so a login made on
		// another screen shows up here.
		if (TextUtils.isEmpty(BloodApp.getInstance().getCCUser().Username))
		{
			userInfoLy.setVisibility(View.GONE);
			userRegLoginLy.setVisibility(View.VISIBLE);
		} else
		{
			userInfoLy.setVisibility(View.VISIBLE);
			userRegLoginLy.setVisibility(View.GONE);
		}
	}

	/**
	 * Requests today's task status for a logged-in user and returns at once for a guest; the reply
	 * goes to TaskStatusCallback through the activity's scheduler.
	 */
	private void getTaskStatusFromServer() {
		CCUser user = BloodApp.getInstance().getCCUser();
		if (TextUtils.isEmpty(user.Username))
			return;

		String urlGetTaskList = "http://www.health-app.example/api/do_task.php?" + "Action=getTodayTaskStatus"
				+ "&username=" + user.Username;
		TaskStatusRequest taskListReq = new TaskStatusRequest(urlGetTaskList, new TaskStatusCallback(this));
		getScheduler().sendOperation(taskListReq);
	}
	
	/**
	 * Requests the server coin count without a guest check, so a guest's request still goes out,
	 * but CoinNumCallback ignores the reply when Username is empty. The callback receives this
	 * CCUser instance, updates its Coin and stores it back with setCCUser.
	 */
	private void getCoinStatus()
	{
		CCUser user = BloodApp.getInstance().getCCUser();
		String urlGetUserInfo = "http://www.health-app.example/api/do_coin.php?" + "Action=getCoinNumber" 
				+ "&username=" + user.Username;
		CoinRequest coinReq = new CoinRequest(urlGetUserInfo, new CoinNumCallback(this, user));
		getScheduler().sendOperation(coinReq);
	}

	/**
	 * True when CCDataHelper holds a record of this type dated today; the task rows call it with
	 * both the task keys and their matching "...Coin" keys.
	 */
	private boolean hasCheckToday(String type) {
		return CCDataHelper.hasDataByToday(this, type);
	}

	/**
	 * Same lookup as hasCheckToday, used for the training rows.
	 */
	private boolean hasDoneToday(String type) {
		return CCDataHelper.hasDataByToday(this, type);
	}

	/**
	 * Wires a click listener onto every task row and sets the status of the rows backed by local
	 * data; it runs on each resume, so listeners are replaced and statuses refreshed whenever the
	 * screen returns. Most rows use three states keyed on two record types: when both the task
	 * record and its coin record are present, the row gets the done mark and the finished-taken
	 * text; when only the task record is present, it gets finished-not-taken; when there is no
	 * task record, it gets unfinished. INVISIBLE rather than GONE keeps each mark's space, so the
	 * rows do not shift.
	 */
	void loadAndRenderTaskInfo() {
		// Task click listeners
		View shareBtn = findViewById(R.id.ly_share);
		shareBtn.setOnClickListener(new ShareClickListener(this));
		
		// A value from 0 to 3, drawn once per render and handed to both the topic and reply
		// listeners so they receive the same value.
		Random rand = new Random();
		final int color = rand.nextInt(4);

		View topicBtn = findViewById(R.id.ly_topic);
		topicBtn.setOnClickListener(new TopicClickListener(this, color));

		View replyBtn = findViewById(R.id.ly_reply);
		replyBtn.setOnClickListener(new ReplyClickListener(this, color));
		
		View commentBtn = findViewById(R.id.ly_comment);
		commentBtn.setOnClickListener(new CommentClickListener(this));

		View bloodPressureBtn = findViewById(R.id.ly_1);
		bloodPressureBtn.setOnClickListener(new BloodPressureClickListener(this));

		View bloodPressureTaken = findViewById(R.id.done_1);
		TextView bloodPressureTakenText = (TextView) findViewById(R.id.undo_1);
		// Example: blood pressure measured today but coin not claimed means "bloodPressure" exists
		// and "bloodPressureCoin" does not, so the mark stays invisible and the text reads
		// finished-not-taken.
		if (hasCheckToday("bloodPressure")) {
			if (hasCheckToday("bloodPressureCoin")) {
				bloodPressureTaken.setVisibility(View.VISIBLE);
				bloodPressureTakenText.setText(getString(R.string.mytask_task_finished_take));
			} else {
				bloodPressureTaken.setVisibility(View.INVISIBLE);
				bloodPressureTakenText.setText(getString(R.string.mytask_task_finished_no_take));
			}
		} else {
			bloodPressureTaken.setVisibility(View.INVISIBLE);
			bloodPressureTakenText.setText(getString(R.string.mytask_task_unfinished));
		}

		View vision = findViewById(R.id.ly_2);
		vision.setOnClickListener(new VisionClickListener(this));

		View visionTaken = findViewById(R.id.done_2);
		TextView visionTakenText = (TextView) findViewById(R.id.undo_2);
		if (hasCheckToday("visionValue")) {
			if (hasCheckToday("visionValueCoin")) {
				visionTaken.setVisibility(View.VISIBLE);
				visionTakenText.setText(getString(R.string.mytask_task_finished_take));
			} else {
				visionTaken.setVisibility(View.INVISIBLE);
				visionTakenText.setText(getString(R.string.mytask_task_finished_no_take));
			}
		} else {
			visionTaken.setVisibility(View.INVISIBLE);
			visionTakenText.setText(getString(R.string.mytask_task_unfinished));
		}

		View heartRateBtn = findViewById(R.id.ly_3);
		heartRateBtn.setOnClickListener(new HeartRateClickListener(this));

		View heartRateTaken = findViewById(R.id.done_3);
		TextView heartRateTakenText = (TextView) findViewById(R.id.undo_3);
		if (hasCheckToday("heartRate")) {
			if (hasCheckToday("heartRateCoin")) {
				heartRateTaken.setVisibility(View.VISIBLE);
				heartRateTakenText.setText(getString(R.string.mytask_task_finished_take));
			} else {
				heartRateTaken.setVisibility(View.INVISIBLE);
				heartRateTakenText.setText(getString(R.string.mytask_task_finished_no_take));
			}
		} else {
			heartRateTaken.setVisibility(View.INVISIBLE);
			heartRateTakenText.setText(getString(R.string.mytask_task_unfinished));
		}

		View lung = findViewById(R.id.ly_4);
		lung.setOnClickListener(new LungsBreatheClickListener(this));

		View lungTaken = findViewById(R.id.done_4);
		TextView lungTakenText = (TextView) findViewById(R.id.undo_4);
		if (hasCheckToday("lungsBreath")) {
			if (hasCheckToday("lungsBreathCoin")) {
				lungTaken.setVisibility(View.VISIBLE);
				lungTakenText.setText(getString(R.string.mytask_task_finished_take));
			} else {
				lungTaken.setVisibility(View.INVISIBLE);
				lungTakenText.setText(getString(R.string.mytask_task_finished_no_take));
			}
		} else {
			lungTaken.setVisibility(View.INVISIBLE);
			lungTakenText.setText(getString(R.string.mytask_task_unfinished));
		}

		// Today's step total from the step counter, read once here; the step row's text depends
		// only on this number.
		int stepsToday = StepCounterManager.sharedInstance().getDataToday().getStep();

		View steps = findViewById(R.id.ly_5);
		steps.setOnClickListener(new PedometerClickListener(this));

		View stepsTaken = findViewById(R.id.done_5);
		TextView stepsTakenText = (TextView) findViewById(R.id.undo_5);
		// The step row has no coin check and its mark stays invisible: 4999 steps shows
		// unfinished, and 5000 or more shows finished-not-taken.
		stepsTakenText.setText(getString(stepsToday >= 5000 ? R.string.mytask_task_finished_no_take : R.string.mytask_task_unfinished));
		stepsTaken.setVisibility(View.INVISIBLE);
		
		View visionTrainBtn = findViewById(R.id.ly_6);
		visionTrainBtn.setOnClickListener(new VisionTrainClickListener(this));
		
		View visionTrain5 = findViewById(R.id.done_6);
		TextView visionTrain5Text = (TextView)findViewById(R.id.undo_6);
		// The training rows are driven only by these type strings, which do not follow the row
		// numbers: this row reads visionTrain1/visionCoin1, and the next three read visionTrain4,
		// visionTrain5 and visionTrain6 with the matching coin keys. Changing a string changes
		// which stored records count for that row.
		if (hasDoneToday("visionTrain1")) {
			if (hasCheckToday("visionCoin1")) {
				visionTrain5.setVisibility(View.VISIBLE);
				visionTrain5Text.setText(getString(R.string.mytask_task_finished_take));
			} else {
				visionTrain5.setVisibility(View.INVISIBLE);
				visionTrain5Text.setText(getString(R.string.mytask_task_finished_no_take));
			}
		} else {
			visionTrain5.setVisibility(View.INVISIBLE);
			visionTrain5Text.setText(getString(R.string.mytask_task_unfinished));
		}
		View visionTrain4Btn = findViewById(R.id.ly_7);
		visionTrain4Btn.setOnClickListener(new VisionTrainRandomBallClickListener(this));
		
		View visionTrain4 = findViewById(R.id.done_7);
		TextView visionTrain4Text = (TextView)findViewById(R.id.undo_7);
		if (hasDoneToday("visionTrain4")) {
			if (hasCheckToday("visionCoin4")) {
				visionTrain4.setVisibility(View.VISIBLE);
				visionTrain4Text.setText(getString(R.string.mytask_task_finished_take));
			} else {
				visionTrain4.setVisibility(View.INVISIBLE);
				visionTrain4Text.setText(getString(R.string.mytask_task_finished_no_take));
			}
		} else {
			visionTrain4.setVisibility(View.INVISIBLE);
			visionTrain4Text.setText(getString(R.string.mytask_task_unfinished));
		}
		
		View visionTrain3Btn = findViewById(R.id.ly_8);
		visionTrain3Btn.setOnClickListener(new VisionTrainLeftRightBallClickListener(this));
		
		View visionTrain3 = findViewById(R.id.done_8);
		TextView visionTrain3Text = (TextView)findViewById(R.id.undo_8);
		if (hasDoneToday("visionTrain5")) {
			if (hasCheckToday("visionCoin5")) {
				visionTrain3.setVisibility(View.VISIBLE);
				visionTrain3Text.setText(getString(R.string.mytask_task_finished_take));
			} else {
				visionTrain3.setVisibility(View.INVISIBLE);
				visionTrain3Text.setText(getString(R.string.mytask_task_finished_no_take));
			}
		} else {
			visionTrain3.setVisibility(View.INVISIBLE);
			visionTrain3Text.setText(getString(R.string.mytask_task_unfinished));
		}
		
		View visionTrain2Btn = findViewById(R.id.ly_9);
		visionTrain2Btn.setOnClickListener(new VisionTrainFocusClickListener(this));
		
		View visionTrain2 = findViewById(R.id.done_9);
		TextView visionTrain2Text = (TextView)findViewById(R.id.undo_9);
		if (hasDoneToday("visionTrain6")) {
			if (hasCheckToday("visionCoin6")) {
				visionTrain2.setVisibility(View.VISIBLE);
				visionTrain2Text.setText(getString(R.string.mytask_task_finished_take));
			} else {
				visionTrain2.setVisibility(View.INVISIBLE);
				visionTrain2Text.setText(getString(R.string.mytask_task_finished_no_take));
			}
		} else {
			visionTrain2.setVisibility(View.INVISIBLE);
			visionTrain2Text.setText(getString(R.string.mytask_task_unfinished));
		}
		
		View bloodPressTrainBtn = findViewById(R.id.ly_10);
		bloodPressTrainBtn.setOnClickListener(new BloodPressTrainClickListener(this));
		
		View bloodPressTrain = findViewById(R.id.done_10);
		TextView bloodPressTrainText = (TextView)findViewById(R.id.undo_10);
		// Blood-pressure training uses bloodPressTrain1 as the task record and bloodPressCoin1 as
		// the claimed-coin record.
		if (hasDoneToday("bloodPressTrain1")) {
			if (hasCheckToday("bloodPressCoin1")) {
				bloodPressTrain.setVisibility(View.VISIBLE);
				bloodPressTrainText.setText(getString(R.string.mytask_task_finished_take));
			} else {
				bloodPressTrain.setVisibility(View.INVISIBLE);
				bloodPressTrainText.setText(getString(R.string.mytask_task_finished_no_take));
			}
		} else {
			bloodPressTrain.setVisibility(View.INVISIBLE);
			bloodPressTrainText.setText(getString(R.string.mytask_task_unfinished));
		}

		View weight = findViewById(R.id.ly_11);
		weight.setOnClickListener(new WeightClickListener(this));

		View weightTaken = findViewById(R.id.done_11);
		TextView weightTakenText = (TextView)findViewById(R.id.undo_11);
		// Weight row: weightTrain1 marks the task as done and weightCoin1 marks the coin as
		// claimed.
		if (hasDoneToday("weightTrain1")) {
			if (hasCheckToday("weightCoin1")) {
				weightTaken.setVisibility(View.VISIBLE);
				weightTakenText.setText(getString(R.string.mytask_task_finished_take));
			} else {
				weightTaken.setVisibility(View.INVISIBLE);
				weightTakenText.setText(getString(R.string.mytask_task_finished_no_take));
			}
		} else {
			weightTaken.setVisibility(View.INVISIBLE);
			weightTakenText.setText(getString(R.string.mytask_task_unfinished));
		}

		// share
		View shareTaken = findViewById(R.id.done_share);
		TextView shareTakenText = (TextView)findViewById(R.id.undo_share);
		// Share has two states only: with a shareCoin record today it shows finished-taken, and
		// otherwise it shows finished-not-taken rather than unfinished.
		if (hasCheckToday("shareCoin")) {
			shareTaken.setVisibility(View.VISIBLE);
			shareTakenText.setText(getString(R.string.mytask_task_finished_take));
		} else {
			shareTaken.setVisibility(View.INVISIBLE);
			shareTakenText.setText(getString(R.string.mytask_task_finished_no_take));
		}
		
		
		// cpa
		View cpaLy = findViewById(R.id.ly_cpa);
		// The CPA row needs both the app-level show flag and a non-empty CPA URL; otherwise it is
		// hidden.
		if (BloodApp.getInstance().mbCpaTaskShow 
				&& !TextUtils.isEmpty(BloodApp.getInstance().mCpaURL)) {
			// An .apk URL whose package is already installed hides the row, e.g. a URL ending
			// "x.apk" with mCpaPackageName installed gives GONE; a non-.apk URL keeps the row
			// whether or not the package is installed.
			if (!TextUtils.isEmpty(BloodApp.getInstance().mCpaURL) && 
					BloodApp.getInstance().mCpaURL.endsWith(".apk") &&
					AppMarketHelper.isPkgInstalled(this, BloodApp.getInstance().mCpaPackageName)) {
				cpaLy.setVisibility(View.GONE);
			} else {
				TextView cpaNameView = (TextView)findViewById(R.id.cpa_name);
				CheckedTextView cpaCoinView = (CheckedTextView)findViewById(R.id.cpa_coin);
				// When mCpaContent is set, it becomes the label as is; otherwise the CPA name is
				// shown, with a Chinese install prefix for users whom isChinaUser reports as in
				// China.
				if (!TextUtils.isEmpty(BloodApp.getInstance().mCpaContent))
					cpaNameView.setText(BloodApp.getInstance().mCpaContent);
				else {
					if (BloodApp.getInstance().isChinaUser())
						cpaNameView.setText("安装 " + BloodApp.getInstance().mCpaName);
					else
						cpaNameView.setText(BloodApp.getInstance().mCpaName);
				}
				// Shows the reward as "+" followed by the number, e.g. 30 becomes "+30".
				cpaCoinView.setText("+" + BloodApp.getInstance().mCpaCoin);
				
				cpaLy.setOnClickListener(new CpaClickListener(this));
			}
		} else {
			cpaLy.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	
	/**
	 * Reveals the static_more_ly block and hides its button; nothing here collapses the block
	 * again.
	 */
	@ClickResponder(id = R.id.static_more_btn)
	protected void onClickStaticMoreBtn(View view) {
		staticMoreBtn.setVisibility(View.GONE);
		staticMoreLy.setVisibility(View.VISIBLE);
	}


	@Override
	protected void onResume() {
		super.onResume();

		// When mbRestart is set, the screen is replaced by a fresh instance so that
		// onContinueCreate runs again. Otherwise local rendering comes first, so the cached
		// balance and statuses appear before the two server requests are sent.
		if (mbRestart) {
			finish();
			NV.o(MyTaskActivity.this, MyTaskActivity.class);
		} else {
			renderUserInfo();
			loadAndRenderTaskInfo();
			getTaskStatusFromServer();
			getCoinStatus();
		}
	}
	
	
	/**
	 * Shows the cached coin balance and the guest or user block; CoinNumCallback may later raise
	 * the balance to the server value.
	 */
	private void renderUserInfo()
	{
		CCUser user = BloodApp.getInstance().getCCUser();
		
		coinNumView.setText("" + user.Coin);
		
		if (TextUtils.isEmpty(BloodApp.getInstance().getCCUser().Username))
		{
			userInfoLy.setVisibility(View.GONE);
			userRegLoginLy.setVisibility(View.VISIBLE);
		} else
		{
			userInfoLy.setVisibility(View.VISIBLE);
			userRegLoginLy.setVisibility(View.GONE);
		}
	}
	
	
	@ClickResponder(id = R.id.user_reg_btn)
	protected void onGotoReg(View view) {
		NV.o(this, RegisterActivity40.class);
	}
	
	@ClickResponder(id = R.id.user_login_btn)
	protected void onGotoLogin(View view) {
		// Opens login with the "j8" extra set to false.
		NV.o(this, CChongLoginActivity40.class, "j8", false);
	}
	

	/**
	 * Guests are sent to login; logged-in users get the coin store page in the web-view activity,
	 * with the URL passed as "z5" and the title as "z6".
	 */
	@ClickResponder(idStr = "mytask_btn_goto_exchange")
	protected void onGotoExchange(View view)
	{
		CCUser user = BloodApp.getInstance().getCCUser();
		if (TextUtils.isEmpty(user.Username))
		{
			NV.o(this, CChongLoginActivity40.class);
		} else
		{
			NV.o(this, CommonWebViewActivity40.class,
					"z5", "http://www.health-app.example/api/do_coin.php?" + "Action=openCoinStore" 
							+ "&username=" + user.Username,
					"z6", this.getString(R.string.cc_health_coin_store));
		}
	}


	/**
	 * Claims the CPA reward once per download URL. It returns early for a guest, for a coin count
	 * of zero or less, for an empty URL, or for a URL that already has a non-empty "cpaCoin" value
	 * stored. Example: takeCpaCoin(0, url) does nothing, while takeCpaCoin(50, url) for an
	 * unclaimed url sends a CoinGainTask for "50" coins with the user's name, password and current
	 * balance.
	 */
	final void takeCpaCoin(int coinNum, final String downloadUrl)
	{
		if (TextUtils.isEmpty(BloodApp.getInstance().getCCUser().Username))
			return;
		
		if (coinNum <=0 || TextUtils.isEmpty(downloadUrl))
			return;
		
		if (!TextUtils.isEmpty(CCDataHelper.getInstance(this).
				getTijianItemByValue(downloadUrl, "cpaCoin").getValue()))
		{
			// coin has been taken
			return;
		}
		
		CpaCoinCallback cpaCoinCallback = new CpaCoinCallback(this, this, downloadUrl);
		
		CCUser user = BloodApp.getInstance().getCCUser();
		
		// Sent through sendBlockOperation with the taking-coin string as its message; the coin
		// amount travels as text.
		new BlockOperationRunner(this).sendBlockOperation(this,
				new CoinGainTask(user.Username, user.Password, "" + coinNum, user.Coin, "cpaCoin", cpaCoinCallback),
				this.getString(R.string.stepcounter_taking_coin));
	}

	/**
	 * Builds the share text from the result content, a try line, the app handle and two store
	 * links, joined by newlines. It hands that text to CChongShareDialogEn together with the share
	 * title and shows the dialog under the "DAUshare" tag.
	 */
	protected void gotoShareApp() {
		String cc_share_content = getString(R.string.cc_measure_result_share_content);

		StringBuilder sb = new StringBuilder();
		sb.append(cc_share_content);
		sb.append("\n");
		sb.append(this.getString(R.string.cc_measure_result_share_try));
		sb.append("\n");
		sb.append(" @HealthTrackerApp\n");
		sb.append("Google Play: http://play.google.com/store/apps/details?id=comm.cchong.BloodAssistant");
		sb.append("\n");
		sb.append("App Store: http://itunes.apple.com/us/app/icare-health-monitor-mobile/id1062204827");
		String shareStr = sb.toString();

		CChongShareDialogEn shareDialog = new CChongShareDialogEn();
		shareDialog.setData(MyTaskActivity.this);
		shareDialog.setDauInfo(getString(R.string.share),
				cc_share_content,
				shareStr);
		// Lists each installed activity that accepts a plain-text ACTION_SEND; the dialog receives
		// this list through setResolveData.
		Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        PackageManager pm = getPackageManager();
        List<ResolveInfo> resInfo = pm.queryIntentActivities(intent, 0);
        shareDialog.setResolveData(resInfo);
		showDialog(shareDialog, "DAUshare");
	}

	/**
	 * Sets the three forum rows from server flags: today_share drives the topic row, today_reply
	 * the reply row and today_post the comment row. Each row has two states, finished-taken with
	 * the mark visible or unfinished with it invisible, and there is no finished-not-taken state
	 * here.
	 */
	final void setBBSCoinStatus(boolean today_share, boolean today_reply, boolean today_post)
	{
		View forumTaken = findViewById(R.id.done_topic);
		TextView forumTakenText = (TextView) findViewById(R.id.undo_topic);
		if (today_share) {
			forumTaken.setVisibility(View.VISIBLE);
			forumTakenText.setText(getString(R.string.mytask_task_finished_take));
		} else {
			forumTaken.setVisibility(View.INVISIBLE);
			forumTakenText.setText(getString(R.string.mytask_task_unfinished));
		}

		View discussTaken = findViewById(R.id.done_reply);
		TextView discussTakenText = (TextView) findViewById(R.id.undo_reply);
		if (today_reply) {
			discussTaken.setVisibility(View.VISIBLE);
			discussTakenText.setText(getString(R.string.mytask_task_finished_take));
		} else {
			discussTaken.setVisibility(View.INVISIBLE);
			discussTakenText.setText(getString(R.string.mytask_task_unfinished));
		}
		
		View commentTaken = findViewById(R.id.done_comment);
		TextView commentTakenText = (TextView) findViewById(R.id.undo_comment);
		if (today_post) {
			commentTaken.setVisibility(View.VISIBLE);
			commentTakenText.setText(getString(R.string.mytask_task_finished_take));
		} else {
			commentTaken.setVisibility(View.INVISIBLE);
			commentTakenText.setText(getString(R.string.mytask_task_unfinished));
		}
	}
	
	/**
	 * Reports a CPA download by URL-encoding it into the "dl" query parameter, e.g. "a.apk?x=1"
	 * becomes "a.apk%3Fx%3D1". It sends the request with sendOperation rather than the blocking
	 * call used in takeCpaCoin, and the reply goes to DownloadHistoryCallback.
	 */
	final void sendDownloadHistory(String downloadUrl)
	{	 
		UrlRequestOperation req = new UrlRequestOperation("http://health-app.example/api/cpa.php?dl=" +
					URLEncoder.encode(downloadUrl), 
				new DownloadHistoryCallback(this, this));

		new BlockOperationRunner(this).sendOperation(req);
	}
}
