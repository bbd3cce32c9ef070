/*
 * Builds the main measurement menu: tiles that open each measurement screen, a share button, a
 * social or promotional gift button whose visibility depends on app-wide settings in BloodApp, and
 * a pedometer shortcut. Three wave images pulse around the main button with staggered starts
 * driven by a weak-reference Handler; onStart starts them and onStop cancels both the animations
 * and the pending messages. onResume refreshes the step count, requests news and seeds two default
 * reminders when allowed, and a step-change broadcast updates the count afterwards. Promotional
 * downloads also report their URL and try to award coins once per flag.
 */
package comm.cchong.Measure;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.ClipboardManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import comm.cchong.BBS.News.NewsInfoOperation;
import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.data.CCDataHelper;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Core.DailyStepData;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Core.StepCounterManager;
import comm.cchong.BloodAssistant.Network.BlockOperationRunner;
import comm.cchong.BloodAssistant.Settings.StatisticsHelper;
import comm.cchong.Common.BaseFragment.CCCheckNetworkFragment;
import comm.cchong.Common.Utility.AppMarketHelper;
import comm.cchong.Common.Utility.SNSUtils.CChongShareDialogEn;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.Data.User.CCUser;
import comm.cchong.G7Annotation.Annotation.BroadcastResponder;
import comm.cchong.HealthPlan.reminder.ReminderAddActivity;
import comm.cchong.HearingCheckPro.R;
import comm.cchong.MainPage.UpdateService;
import comm.cchong.PersonCenter.network.operation.CoinGainTask;
import comm.cchong.PersonCenter.Request.UrlRequestOperation;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.List;

public class MeasureMenuFragment extends CCCheckNetworkFragment {

	/**
	 * Shows today's step count; written in onResume and by the step-change broadcast.
	 */
	private TextView mStepInfo;
	
	private View mTopView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Inflated with a null parent, so the root's layout parameters from the XML are ignored
		// and nothing is attached here.
		return inflater.inflate(R.layout.fragment_measure_menu_list, null);
	}

	@Override
	public boolean useDefaultActionBar() {
		return false;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView(view); // 初始化 view
        view.invalidate();
	}

	/**
	 * Set in initView; every lookup on it assumes initView has already run.
	 */
	View mRootView;
	
	/**
	 * 初始化 view
	 */
	@Override
	protected void initView(View rootView) {
		super.initView(rootView);
        mRootView = rootView;

        // Everything in this try (share, task, social and promo buttons) is best effort: any
        // exception is swallowed and the measurement tiles below are still wired.
        try{

            mRootView.findViewById(R.id.cc_title_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gotoShareApp(view);
                }
            });

            mRootView.findViewById(R.id.cc_task).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TaskMainActivity.performStart(getActivity());
                }
            });

            // RPC users get the chat-app button, all others the social-page button; exactly one of
            // the two is made visible and clickable.
            if (BloodApp.getInstance().isRPCUser()) {
                mRootView.findViewById(R.id.facebook_like).setVisibility(View.GONE);
                mRootView.findViewById(R.id.wechat_like).setVisibility(View.VISIBLE);
                mRootView.findViewById(R.id.wechat_like).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        gotoWechat();
                    }
                });

            } else {
                mRootView.findViewById(R.id.wechat_like).setVisibility(View.GONE);
                mRootView.findViewById(R.id.facebook_like).setVisibility(View.VISIBLE);
                mRootView.findViewById(R.id.facebook_like).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        gotoFB();
                    }
                });
            }

            // The promo icon is always routed to gotoGift, even when the checks below hide it.
            mRootView.findViewById(R.id.icon_cpa).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoGift();
                }
            });
            // Icon and banner are both hidden when promotion is off, or when the promo URL is an
            // .apk whose package is already installed. Otherwise the icon needs an icon URL, and
            // the banner needs text plus approval from StatisticsHelper.
            if (BloodApp.getInstance().mbCpaIndexShow) {
                if (!TextUtils.isEmpty(BloodApp.getInstance().mCpaURL)
                        && BloodApp.getInstance().mCpaURL.endsWith(".apk")
                        && AppMarketHelper.isPkgInstalled(getActivity(), BloodApp.getInstance().mCpaPackageName)) {
                    mRootView.findViewById(R.id.icon_cpa).setVisibility(View.GONE);
                    mRootView.findViewById(R.id.gift_guide_flash).setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(BloodApp.getInstance().mCpaIcon)) {
                        mRootView.findViewById(R.id.icon_cpa).setVisibility(View.VISIBLE);
                        ((WebImageView) mRootView.findViewById(R.id.icon_cpa)).setImageURL(BloodApp.getInstance().mCpaIcon, getActivity());
                    } else {
                        mRootView.findViewById(R.id.icon_cpa).setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(BloodApp.getInstance().mCpaContent) && StatisticsHelper.shouldShowCpaContent(getActivity())) {
                        mRootView.findViewById(R.id.gift_guide_flash).setVisibility(View.VISIBLE);
                        mRootView.findViewById(R.id.gift_guide_flash).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                gotoGift();
                            }
                        });
                        ((TextView) mRootView.findViewById(R.id.gift_guide_flash)).setText(BloodApp.getInstance().mCpaContent);

                        // On API 14 and above the property-animator wobble repeats forever; older
                        // devices fall back to the XML scale animation.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                            ObjectAnimator animator = MeasureMenuFragment.tada(mRootView.findViewById(R.id.gift_guide_flash));
                            animator.setRepeatCount(ObjectAnimator.INFINITE);
                            animator.start();
                        } else {
                            Animation scaleAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.scale);
                            mRootView.findViewById(R.id.gift_guide_flash).setAnimation(scaleAnimation);
                        }
                    } else {
                        mRootView.findViewById(R.id.gift_guide_flash).setVisibility(View.GONE);
                    }
                }
            } else {
                mRootView.findViewById(R.id.icon_cpa).setVisibility(View.GONE);
                mRootView.findViewById(R.id.gift_guide_flash).setVisibility(View.GONE);
            }
        }catch (Exception e){}

        // Each tile launches its screen through a static performStart that takes the host
        // activity.
        mRootView.findViewById(R.id.measure_list_blood_pressure).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BPListActivity.performStart(getActivity());
			}
		});

		mRootView.findViewById(R.id.measure_list_heart_rate).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				HRListActivity.performStart(getActivity());

			}
		});

        mRootView.findViewById(R.id.measure_cardiogram).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CardiogramHistoryActivity.performStart(getActivity());
            }
        });

        mRootView.findViewById(R.id.measure_lungs_breathe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LungsBreatheColumnActivity.performStart(getActivity());
            }
        });

        mRootView.findViewById(R.id.measure_oxygen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OxygenColumnActivity.performStart(getActivity());
            }
        });

        mRootView.findViewById(R.id.measure_eyes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EyesColumnActivity.performStart(getActivity());
            }
        });

        mRootView.findViewById(R.id.measure_tingli).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HearingColumnActivity.performStart(getActivity());
            }
        });

        mRootView.findViewById(R.id.measure_xinli).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PsychologyColumnActivity.performStart(getActivity());
            }
        });

        mTopView = mRootView.findViewById(R.id.top);

        // Three separate sets because each wave runs on its own timeline; they must exist before
        // onStart calls showWaveAnimation.
        aniSet = getNewAnimationSet();
        aniSet2 = getNewAnimationSet();
        aniSet3 = getNewAnimationSet();
        btn = findViewById(R.id.measure_main_btn);
        wave1 = (ImageView)findViewById(R.id.wave1);
        wave2 = (ImageView)findViewById(R.id.wave2);
        wave3 = (ImageView)findViewById(R.id.wave3);
        mStepInfo = (TextView)findViewById(R.id.index_info_step);
        mNewsInfo = (TextView)findViewById(R.id.index_info_news);
        // The button's tag picks the behaviour: "start" asks BackgroundService to run its action
        // marked as a user call, "stop" leaves only the first wave visible and stops all waves,
        // and any other tag does nothing.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(btn.getTag().toString().equals("start")){
                    Intent intent = new Intent(getActivity(), BackgroundService.class);
                    intent.setAction(BackgroundService.SKF_ACTION);
                    intent.putExtra("byUserCall",true);
                    getActivity().startService(intent);
                }else if(btn.getTag().toString().equals("stop")){
                    wave1.setVisibility(View.VISIBLE);
                    wave2.setVisibility(View.GONE);
                    wave3.setVisibility(View.GONE);
                    cancalWaveAnimation();
                }
            }
        });
        findViewById(R.id.goto_pedometer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a hardware step counter the history screen opens, otherwise the live
                // counting screen.
                if(StepService.sensor_step_counter){
                    StepCountHistoryActivity.performStart(getActivity());
                }else {
                    StepCountActivity.performStart(getActivity());
                }
            }
        });

        try {// hide title on landscape
            WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);

            int w = wm.getDefaultDisplay().getWidth();

            int h = wm.getDefaultDisplay().getHeight();

            // Width equal to height counts as landscape, so a 1080 by 1080 display hides both
            // panels; any error leaves them shown.
            if (w >= h) {
                findViewById(R.id.title_ly).setVisibility(View.GONE);

                findViewById(R.id.index_info).setVisibility(View.GONE);
            }
        }catch (Exception e){}

        // Update checks wait three seconds after view setup; a Handler built with no arguments
        // posts to the calling thread's looper.
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                UpdateService.checkUpdateBackground(getActivity());
                UpdateService.stepCountUpdateBackground(getActivity());
            }
        }, 3000);

	}

    /**
     * Builds the share text from two string resources, a tag line and two store links, then lists
     * every activity that handles plain-text ACTION_SEND and shows them in the share dialog tagged
     * "DAUshare".
     */
    protected void gotoShareApp(View v){
        String appName = getString(R.string.cc_measure_result_share_content);
        String shareContent = appName + "\n" + getString(R.string.cc_measure_result_share_try);
        shareContent = shareContent + "\n @ExampleApp\n";
        shareContent = shareContent + "Google Play: http://play.google.com/store/apps/details?id=com.example"
                + ".healthapp\nApp Store: http://itunes.apple.com/us/app/example-app/id0000000000";

        String title = getString(R.string.share);
        CChongShareDialogEn share = new CChongShareDialogEn();
        share.setData(getActivity());

        share.setDauInfo(title, appName, shareContent);
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");

        List<ResolveInfo> resInfo = getActivity().getPackageManager().queryIntentActivities(intent, 0);

        share.setResolveData(resInfo);
        showDialog(share, "DAUshare");
    }

    /**
     * Opens a fixed web page through ACTION_VIEW; when reached from gotoGift, a launch failure is
     * swallowed by that method's catch.
     */
    private void gotoFB(){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://www.facebook.com/example.page/"));
        getActivity().startActivity(intent);
    }

    /**
     * Copies the account name held by BloodApp to the clipboard, tries to launch an external app's
     * main activity, and shows the guide layout with that name appended to its title and body.
     */
    private void gotoWechat(){
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(BloodApp.getInstance().mStrWeixinName);

        LayoutInflater inflater = this.getActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.view_wechat_add_guide, null);
        TextView title = (TextView)layout.findViewById(R.id.wechat_title);
        TextView content = (TextView)layout.findViewById(R.id.wechat_contont);
        title.setText(title.getText().toString() + BloodApp.getInstance().mStrWeixinName);
        content.setText(content.getText().toString() + BloodApp.getInstance().mStrWeixinName);

        Intent intent = new Intent();
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK );
        intent.setComponent(cmp);
        // A missing app is ignored, so the guide toasts below still appear.
        try {
            startActivityForResult(intent, 0);
        } catch (ActivityNotFoundException e) {
        }

        // Two toasts share one layout, short then long; queued one after the other, they keep the
        // guide on screen for both durations in turn.
        Toast toastStart = new Toast(getActivity().getApplicationContext());
        toastStart.setDuration(Toast.LENGTH_SHORT);
        toastStart.setGravity(Gravity.CENTER, 0,0);
        toastStart.setView(layout);

        toastStart.show();

        Toast toastStop = new Toast(getActivity().getApplicationContext());
        toastStop.setDuration(Toast.LENGTH_LONG);
        toastStop.setGravity(Gravity.CENTER, 0,0);
        toastStop.setView(layout);

        toastStop.show();

    }

    /**
     * Routes a gift tap. A tap within 800 ms of the previous one is ignored and still resets the
     * timer, so taps at 0, 500 and 1000 ms run only the first. With promotion on, a missing URL
     * falls back to the social button; an uninstalled .apk is downloaded through UpdateService,
     * reported, and may earn coins; an installed .apk falls back; any other URL opens in a viewer.
     */
    final void gotoGift(){
        try {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - lastClickTime) < 800) {
                lastClickTime = currentTime;
                return;
            }
            lastClickTime = currentTime;
            if (BloodApp.getInstance().mbCpaIndexShow) {
                if (TextUtils.isEmpty(BloodApp.getInstance().mCpaURL)) {
                    if (BloodApp.getInstance().isRPCUser()) {
                        gotoWechat();
                    } else {
                        gotoFB();
                    }
                } else {
                    if (BloodApp.getInstance().mCpaURL.endsWith(".apk")
                            && !AppMarketHelper.isPkgInstalled(getActivity(), BloodApp.getInstance().mCpaPackageName)){
                        Intent intent = new Intent(getActivity(), UpdateService.class);
                        intent.putExtra("url", BloodApp.getInstance().mCpaURL);
                        intent.putExtra("apk_name", BloodApp.getInstance().mCpaName);
                        getActivity().startService(intent);
                        sendDownloadHistory(BloodApp.getInstance().mCpaURL);
                        // Coins are requested as soon as the download service starts, not after
                        // the package is installed.
                        takeCpaCoin(BloodApp.getInstance().mCpaCoin, BloodApp.getInstance().mCpaFlg);

                    } else if (BloodApp.getInstance().mCpaURL.endsWith(".apk")
                            && AppMarketHelper.isPkgInstalled(getActivity(), BloodApp.getInstance().mCpaPackageName)) {
                        if (BloodApp.getInstance().isRPCUser()) {
                            gotoWechat();
                        } else {
                            gotoFB();
                        }
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(BloodApp.getInstance().mCpaURL));
                        getActivity().startActivity(intent);
                    }
                }

            } else if (BloodApp.getInstance().isRPCUser()) {
                gotoWechat();
            } else {
                gotoFB();
            }
        }catch (Exception e){
        }
    }

    /**
     * Time of the last gift tap in milliseconds; starting at 0 lets the first tap through.
     */
    private long lastClickTime = 0;

    /**
     * Reports the promo URL to the server, URL-encoded into the query; the callback is given this
     * fragment and its activity.
     */
    private void sendDownloadHistory(String downloadURL){
        DownloadHistoryCallback urlRequestCallback = new DownloadHistoryCallback(this, getActivity());
        String url = "http://measure-service.example/api/cpa.php?dl=" + URLEncoder.encode(downloadURL);
        UrlRequestOperation operation = new UrlRequestOperation(url, urlRequestCallback);
        new BlockOperationRunner(getActivity()).sendOperation(operation);
    }

    /**
     * Converts dp to pixels, rounding to the nearest integer: 3 dp at density 1.5 gives 4.5 + 0.5
     * = 5.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

	@Override
	public void onResume() {
		super.onResume();
		
        // mDailyData is cached here for stepCounterChanged, which reads it without fetching again.
        mPedometerManager = StepCounterManager.sharedInstance();
        mDailyData = mPedometerManager.getDataToday();
        mStepInfo.setText("" + mDailyData.getStep());
        getNewsInfo();
        // Default reminders at 8:30 and 20:30 are added only when StatisticsHelper allows, then
        // the remind version is updated; on a Chinese locale both titles get an extra prefix.
        if (StatisticsHelper.shouldInitRemind(getActivity())) {
            String title0 = getString(R.string.tab_bar_measure) + " - " + getString(R.string.face_key_1);
            String title1 = getString(R.string.tab_bar_measure) + " - " + getString(R.string.face_key_3);
            if (BloodApp.getInstance().isLanguageCN()) {
                title0 = "每日" + title0;
                title1 = "每日" + title1;
            }
            ReminderAddActivity.addDefaultReminder(getActivity(), title0, 8, 30);
            ReminderAddActivity.addDefaultReminder(getActivity(), title1, 20, 30);

            StatisticsHelper.updateRemindVersion(getActivity());
        }
	}

    /**
     * Horizontal shake: translationX swings between minus and plus the margin10 dimension in
     * pixels, six swings over 500 ms, starting and ending at 0.
     */
    public static ObjectAnimator nope(View view) {
        final int NOPE_DELTA = view.getResources().getDimensionPixelOffset(R.dimen.margin10);
        Keyframe kf0 = Keyframe.ofFloat(0f, 0);
        Keyframe kf1 = Keyframe.ofFloat(.1f, -NOPE_DELTA);
        Keyframe kf2 = Keyframe.ofFloat(.26f, NOPE_DELTA);
        Keyframe kf3 = Keyframe.ofFloat(.42f, -NOPE_DELTA);
        Keyframe kf4 = Keyframe.ofFloat(.58f, NOPE_DELTA);
        Keyframe kf5 = Keyframe.ofFloat(.74f, -NOPE_DELTA);
        Keyframe kf6 = Keyframe.ofFloat(.9f, NOPE_DELTA);
        Keyframe kf7 = Keyframe.ofFloat(1, 0f);

        PropertyValuesHolder pvhRotation =
                PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X, kf0, kf1, kf2, kf3, kf4, kf5, kf6, kf7);
        return ObjectAnimator.ofPropertyValuesHolder(view, pvhRotation).setDuration(500L);
    }

    /**
     * Uses the default shake factor of 1.
     */
    public static ObjectAnimator tada(View view) {
        return tada(view, 1f);
    }

    /**
     * Wobble over 1000 ms: scale dips to 0.9, holds at 1.1 and returns to 1, while rotation
     * alternates by 3 degrees times shakeFactor, so a factor of 2 swings by 6 degrees each way
     * before ending at 0.
     */
    public static ObjectAnimator tada(View view, float shakeFactor) {
        PropertyValuesHolder pvhScaleX =
                PropertyValuesHolder.ofKeyframe(View.SCALE_X, Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(.1f, .9f),
                        Keyframe.ofFloat(.2f, .9f), Keyframe.ofFloat(.3f, 1.1f), Keyframe.ofFloat(.4f, 1.1f),
                        Keyframe.ofFloat(.5f, 1.1f), Keyframe.ofFloat(.6f, 1.1f), Keyframe.ofFloat(.7f, 1.1f),
                        Keyframe.ofFloat(.8f, 1.1f),
                        Keyframe.ofFloat(.9f, 1.1f), Keyframe.ofFloat(1f, 1f));
        PropertyValuesHolder pvhScaleY =
                PropertyValuesHolder.ofKeyframe(View.SCALE_Y, Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(.1f, .9f),
                        Keyframe.ofFloat(.2f, .9f), Keyframe.ofFloat(.3f, 1.1f), Keyframe.ofFloat(.4f, 1.1f),
                        Keyframe.ofFloat(.5f, 1.1f), Keyframe.ofFloat(.6f, 1.1f), Keyframe.ofFloat(.7f, 1.1f),
                        Keyframe.ofFloat(.8f, 1.1f),
                        Keyframe.ofFloat(.9f, 1.1f), Keyframe.ofFloat(1f, 1f));
        PropertyValuesHolder pvhRotation =
                PropertyValuesHolder.ofKeyframe(View.ROTATION, Keyframe.ofFloat(0f, 0f), Keyframe.ofFloat(.1f, -3f
                        * shakeFactor),
                        Keyframe.ofFloat(.2f, -3f * shakeFactor), Keyframe.ofFloat(.3f, 3f * shakeFactor),
                        Keyframe.ofFloat(.4f, -3f * shakeFactor),
                        Keyframe.ofFloat(.5f, 3f * shakeFactor), Keyframe.ofFloat(.6f, -3f * shakeFactor),
                        Keyframe.ofFloat(.7f, 3f * shakeFactor), Keyframe.ofFloat(.8f, -3f * shakeFactor),
                        Keyframe.ofFloat(.9f, 3f * shakeFactor), Keyframe.ofFloat(1f, 0f));
        return ObjectAnimator.ofPropertyValuesHolder(view, pvhScaleX, pvhScaleY, pvhRotation).setDuration(1000L);
    }


    /**
     * Awards promo coins at most once per flag. It returns without a request if no user is logged
     * in, the coin amount is zero or less, the flag is empty, or a "cpaCoin" entry for this flag
     * is already stored. Otherwise it sends a blocking CoinGainTask with the user's credentials
     * and current coin total, showing a progress message.
     */
    private void takeCpaCoin(int coin, final String defaultFlg) {
        String username = BloodApp.getInstance().getCCUser().Username;
        // 没有登录暂时不发放金币
        if (TextUtils.isEmpty(username)) {
            return;
        }

        if (coin <= 0) {
            return;
        }

        // 没有内容不发放金币
        if (TextUtils.isEmpty(defaultFlg)) {
            return;
        }

        // 同内容，不发
        if (!TextUtils.isEmpty(CCDataHelper.getInstance(getActivity()).getTijianItemByValue(defaultFlg, "cpaCoin").getValue())) {
            return;
        }

        CpaCoinCallback cpaCoinCallback = new CpaCoinCallback(this, getActivity(), defaultFlg);
        CCUser userData = BloodApp.getInstance().getCCUser();
        CoinGainTask cpaCoinTask = new CoinGainTask(userData.Username, userData.Password, "" + coin, userData.Coin, "cpaCoin", cpaCoinCallback);
        new BlockOperationRunner(getActivity()).sendBlockOperation(getActivity(), cpaCoinTask, getString(R.string.stepcounter_taking_coin));
    }

    /**
     * Delay in milliseconds between successive wave starts.
     */
    private static final int ANIMATIONEACHOFFSET = 1000;

    private ImageView wave1;
    private AnimationSet aniSet;

    TextView mNewsInfo;

    private View btn;
    /**
     * Message codes that tell the two delayed wave starts apart; the values only need to differ.
     */
    private static final int MSG_START_WAVE2 = 546;
    private static final int MSG_START_WAVE3 = 819;

    ImageView wave2;
    ImageView wave3;

    /**
     * Removing all pending messages stops waves 2 and 3 from starting after a cancel.
     */
    private void cancalWaveAnimation() {
        wave1.clearAnimation();
        wave2.clearAnimation();
        wave3.clearAnimation();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        
        // Runs on every start, and onStop cancels the waves, so starts never pile up.
        showWaveAnimation();
    }

    AnimationSet aniSet2;
    AnimationSet aniSet3;
    /**
     * Created with the fragment, so messages are handled on the looper of the thread that
     * constructs it.
     */
    private Handler handler = new MyHandler(this);

    // Starts the second and third wave after their delays
    private static class MyHandler extends Handler {
        /**
         * A weak reference keeps queued messages from holding the fragment; messages that arrive
         * after it is collected are dropped.
         */
        private final WeakReference<MeasureMenuFragment> fragment;

        public MyHandler(MeasureMenuFragment target) {
            super();
            this.fragment = new WeakReference<>(target);
        }

        @Override
        public void handleMessage(Message msg) {
            final MeasureMenuFragment target = fragment.get();
            if(null == target){
                return;
            }
            switch (msg.what){
                case MSG_START_WAVE2:
                    target.wave2.startAnimation(target.aniSet2);
                    break;
                case MSG_START_WAVE3:
                    target.wave3.startAnimation(target.aniSet3);
                    break;
            }
        }
    }

    /**
     * Wave 1 starts now, wave 2 after 1000 ms and wave 3 after 2000 ms; with a 3000 ms cycle the
     * rings stay a third of a cycle apart.
     */
    private void showWaveAnimation() {
        wave1.startAnimation(aniSet);
        handler.sendEmptyMessageDelayed(MSG_START_WAVE2, ANIMATIONEACHOFFSET);
        handler.sendEmptyMessageDelayed(MSG_START_WAVE3, ANIMATIONEACHOFFSET * 2);
    }

    /**
     * Each set scales from 1 to 2.5 around its centre while fading almost to nothing; the set's
     * 3000 ms duration is pushed down to both children, and both repeat forever.
     */
    private AnimationSet getNewAnimationSet() {
        AnimationSet animationSet = new AnimationSet(true);

        ScaleAnimation scaleAni = new ScaleAnimation(1, 2.5f, 1, 2.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAni.setDuration(3000);
        scaleAni.setRepeatCount(Animation.INFINITE);

        AlphaAnimation alphaAni = new AlphaAnimation(1, 0.0001f);
        alphaAni.setRepeatCount(Animation.INFINITE);
        animationSet.setDuration(3000);

        animationSet.addAnimation(scaleAni);
        animationSet.addAnimation(alphaAni);
        return animationSet;
    }

    @Override
    public void onStop() {
        super.onStop();
        cancalWaveAnimation();
    }

    private void getNewsInfo() {
        NewsInfoOperation newsInfoOperation = new NewsInfoOperation(new NewsInfoCallback(this));
        // Sent through the base fragment's scheduler.
        getScheduler().sendOperation(newsInfoOperation);
    }

    private DailyStepData mDailyData;
    private StepCounterManager mPedometerManager;

    @BroadcastResponder(action=StepCounterManager.ACTION_STEPS_CHANGED)
    public void stepCounterChanged(Context ctx, Intent data){
        // Needs onResume to have set mDailyData first; reads the cached object rather than
        // fetching today's data again.
        mStepInfo.setText("" + mDailyData.getStep());
    }
}
