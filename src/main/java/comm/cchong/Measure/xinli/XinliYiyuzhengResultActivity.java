/*
 * Shows the result of a scored self-test whose summary texts describe levels of depressed mood.
 * The score arrives as the int extra "value", is printed in a digital font with a banded text, and
 * sets both the share text and the end of a bar animation. onContinueCreate binds views, wires
 * click helpers from the same package, sets the coin row and fills the share fields. onResume then
 * re-sizes the idle spacer and animates. mTitle, mSubject and mContent are written by
 * initShareData and read by gotoShareApp.
 */
package comm.cchong.Measure.xinli;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.data.CCDataHelper;
import comm.cchong.BloodAssistant.Network.BlockOperationRunner;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.Common.Utility.ScreenInfo;
import comm.cchong.Common.Utility.SNSUtils.CChongShareDialogEn;
import comm.cchong.Common.Widget.RoundedImageView;
import comm.cchong.DataRecorder.MPChart.HistoryBubbleChartActivity;
import comm.cchong.DataRecorder.MPChart.HistoryGrapActivity;
import comm.cchong.HearingCheckPro.R;
import comm.cchong.PersonCenter.network.operation.CoinGainTask;
import comm.cchong.Data.User.CCUser;

import java.util.List;

public class XinliYiyuzhengResultActivity extends CCSupportNetworkActivity {
    private TextView mCoinTxt;
    View mHeartView;
    private TextView mScoreText;
    private TextView mResultTxt;
    private View mTakeBtn;
    private View mLyResult, mLyIdle, mLyShare;

    /**
     * Score from the "value" extra, 0 when absent; read by the text bands, share text and
     * animation.
     */
    private int result = 0;

    String mTitle = "", mSubject = "", mContent = "";

    /*
     * 自测历史
     */

    final void gotoResultHistory() {
        HistoryBubbleChartActivity.openHistoryBarActivity_XinliYiyu(this);
    }

    /*
     * 自测走势
     */

    final void gotoResultTrend() {
        HistoryGrapActivity.openHistoryGrapActivity_Xinliyiyu(this);
    }


    /*
     * 重新排版布局
     */
    private void resetLayout() {
        // Handler() uses the calling thread's looper, here the main one; the 10 ms delay makes
        // resetLayoutProc read the section heights after onResume has returned rather than during
        // it.
        new Handler().postDelayed(new YiyuResetLayoutRunnable(this), 10);
    }

    /*
     * 重新排版布局(调用)
     */
    final void resetLayoutProc() {
        int actionBarHeight = getResources().getDimensionPixelSize(
                R.dimen.actionbar_height);
        int marginSize = getResources().getDimensionPixelSize(R.dimen.margin10);

        // ScreenInfo is a shared singleton; with no width stored it is filled from the default
        // display, and any failure stores 0 by 0.
        if (ScreenInfo.getInstance(this).getScreenWidth() == 0) {
            try {
                Display display = getWindowManager().getDefaultDisplay();
                int height, width;
                height = display.getHeight();
                width = display.getWidth();

                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                ScreenInfo.getInstance(getApplicationContext())
                        .setScreenResolution(height, width);
                ScreenInfo.getInstance(getApplicationContext()).setScreenDensity(
                        dm.density);
            } catch (Exception ex) {
                ScreenInfo.getInstance(getApplicationContext()).setScreenResolution(
                        0, 0);
            }
        }

        Rect rect = new Rect();

        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);

        int statusBarHeight = rect.top;
        int screenHeight = ScreenInfo.getInstance(this).getScreenHeight();
        // The visible frame's top is taken as the status bar height. E.g. 1920 - 144 - 72 = 1704
        // free against result 900 + share 400 = 1300 gives the idle view 404 px, pushing the share
        // section to the bottom; if content is taller the spacer falls back to margin10.
        if ((screenHeight - actionBarHeight - statusBarHeight) > (mLyResult
                .getHeight() + mLyShare.getHeight())) {
            ViewGroup.LayoutParams lp = mLyIdle.getLayoutParams();
            lp.height = screenHeight - actionBarHeight - statusBarHeight
                    - mLyResult.getHeight() - mLyShare.getHeight();
            mLyIdle.setLayoutParams(lp);
        } else {
            ViewGroup.LayoutParams lp = mLyIdle.getLayoutParams();
            lp.height = marginSize;
            mLyIdle.setLayoutParams(lp);
        }
    }

    /*
     * 领取金币
     */
    final void takeCoin() {
        // The key "xinliYiyuCoin" is the one updateCoinState checks with hasGainCoinToday; the two
        // must stay equal. The task is sent with a taking-coin message and gets coinTaskListener
        // as its listener.
        YiyuCoinTaskListener coinTaskListener = new YiyuCoinTaskListener(this, this);
        CCUser cu = BloodApp.getInstance().getCCUser();
        CoinGainTask task = new CoinGainTask(cu.Username, cu.Password, "3",
                cu.Coin, "xinliYiyuCoin", coinTaskListener);
        BlockOperationRunner br = new BlockOperationRunner(this);
        br.sendBlockOperation(this, task,
                getString(R.string.stepcounter_taking_coin));
    }

    /*
     * 跟新金币状态
     */
    final void updateCoinState() {
        // Only a claim made today counts: then the button is hidden and the already-gained text
        // shown, otherwise the button stays visible.
        if (CCDataHelper.hasGainCoinToday(this, "xinliYiyuCoin")) {
            mTakeBtn.setVisibility(View.GONE);
            mCoinTxt.setText(getResources().getString(
                    (R.string.cc_measure_check_you_had_gained_today)));
        } else {
            mTakeBtn.setVisibility(View.VISIBLE);
            mCoinTxt.setText(getResources().getString(
                    (R.string.cc_measure_check_task_had_done)));
        }
    }

    /*
     * 根据评测结果进行判断
     */
    public String getResultTxt(int v) {
        // Bands: below 8, 8 to 20, 21 to 30, above 30; e.g. 20 gets result_8 and 21 gets
        // result_20, and negative scores land in the first band.
        String mTxt = "";
        if (v < 8) {
            mTxt = getResources().getString(
                    R.string.cc_measure_xinli_yiyu_result_0);
        } else if (v <= 20) {
            mTxt = getResources().getString(
                    R.string.cc_measure_xinli_yiyu_result_8);
        } else if (v <= 30) {
            mTxt = getResources().getString(
                    R.string.cc_measure_xinli_yiyu_result_20);
        } else {
            mTxt = getResources().getString(
                    R.string.cc_measure_xinli_yiyu_result_30);
        }
        return mTxt;
    }

    /**
     * Same four bands as getResultTxt with fixed sentences; change the bounds in both together.
     */
    public String getShortResultTxt(int v) {
        String mTxt = "";
        if (v < 8) {
            mTxt = "我没有抑郁的情绪。";
        } else if (v <= 20) {
            mTxt = "我只是偶尔产生一点抑郁情绪";
        } else if (v <= 30) {
            mTxt = "我疑似患上了抑郁症";
        } else {
            mTxt = "我疑似已患上了严重的抑郁症";
        }
        return mTxt;
    }

    /*
     * 分享给朋友功能
     */
    protected void gotoShareApp() {
        // Uses the share fields, so initShareData must have run first; the dialog lists every
        // plain-text SEND target, not only the five page icons.
        CChongShareDialogEn shareDialog = new CChongShareDialogEn();
        shareDialog.setData(this);
        shareDialog.setDauInfo(mTitle, mSubject, mContent);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        PackageManager pManager = getPackageManager();
        List<ResolveInfo> apps = pManager.queryIntentActivities(intent, 0);
        shareDialog.setResolveData(apps);

        showDialog(shareDialog, "DAUshare");
    }

    /*
     * 分享数据信息
     */
    protected void initShareData() {
        try {

            String SHARE_MESSAGE;
            String shareAppContent;

            // E.g. score 17 gives subject label + " 17"; the content adds ";", a newline, the
            // invitation line, the handle line and the store text.
            SHARE_MESSAGE = getString(R.string.cc_measure_result_share_my_yiyu_is) + " " + result;

            shareAppContent = SHARE_MESSAGE + ";\n" + getString(R.string.cc_measure_result_share_try) + "\n @ExampleApp\n";

            String SHARE_LINK = "Google Play: http://play.google.com/store/apps/details?id=com.example.app\nApp Store: http://itunes.apple.com/us/app/example-app/id000000000";

            shareAppContent = shareAppContent + SHARE_LINK;

            mSubject = SHARE_MESSAGE;

            mContent = shareAppContent;
            mTitle = getString(R.string.share);

            // 设置前五个分享选项
            int[] shareImgs = new int[]{R.id.dialog_dau_share_img_1,
                    R.id.dialog_dau_share_img_2, R.id.dialog_dau_share_img_3,
                    R.id.dialog_dau_share_img_4, R.id.dialog_dau_share_img_5};

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");

            PackageManager pManager = getPackageManager();
            // The loop picks shareImgs by position, so the list from getkeyFive must hold at most
            // five entries; each icon gets a click object bound to its own ResolveInfo.
            List<ResolveInfo> apps = CChongShareDialogEn.getkeyFive(pManager
                    .queryIntentActivities(intent, 0));
            for (int i = 0; i < apps.size(); i++) {
                ResolveInfo packageInfo = apps.get(i);
                RoundedImageView mIcon = ((RoundedImageView) findViewById(shareImgs[i]));
                mIcon.setImageDrawable(packageInfo.activityInfo.loadIcon(pManager));
                mIcon.setOnClickListener(new YiyuShareTargetClick(this, packageInfo));
            }

            // 如果当日没分享，则添加分享转圈圈的金币
            TextView mTxt = ((TextView) findViewById(R.id.dialog_add_coin_number));
            // The coin badge runs the scale animation only while CCDataHelper reports no
            // "shareCoin" data for today; otherwise its text is cleared.
            if (!CCDataHelper.hasDataByToday(this, "shareCoin")) {
                mTxt.setAnimation(AnimationUtils.loadAnimation(this, R.anim.scale));
            } else {
                mTxt.setText("");
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);

        setContentView(R.layout.activity_result_yiyuzheng);
        setTitle(getResources().getString(
                R.string.cc_measure_xinli_yiyu_result));

        // Share text button and two image buttons, each handled by a same-package click class
        // holding this activity.
        getCCSupportActionBar().setNaviBtn(getResources().getString(R.string.share), new YiyuNaviShareClick(this));

        getCCSupportActionBar().setNaviImgBtn(R.drawable.titlebar_line, new YiyuNaviLineClick(this));

        getCCSupportActionBar().setNaviImgBtn2(R.drawable.titlebar_bar, new YiyuNaviBarClick(this));

        findViewById(R.id.result_ly).setOnClickListener(new YiyuResultLyClick(this));
        findViewById(R.id.result_history).setOnClickListener(new YiyuHistoryClick(this));
        findViewById(R.id.result_trend).setOnClickListener(new YiyuTrendClick(this));


        // Read before the score text, result text and initShareData, which all use it.
        result = getIntent().getIntExtra("value", 0);

        mHeartView = findViewById(R.id.heart);
        mScoreText = (TextView) findViewById(R.id.bmp_info);
        mTakeBtn = findViewById(R.id.coin_gain);
        // Bound before updateCoinState, which changes mTakeBtn and mCoinTxt.
        mCoinTxt = (TextView) findViewById(R.id.coin_info);

        mLyResult = findViewById(R.id.ly_result);
        mLyIdle = findViewById(R.id.ly_idle);
        mLyShare = findViewById(R.id.ly_share);


        mResultTxt = (TextView) findViewById(R.id.result_txt);


        mScoreText.setText("" + result);
        mResultTxt.setText(getResultTxt(result));

        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/digital.ttf");
        mScoreText.setTypeface(tf);

        mTakeBtn.setOnClickListener(new YiyuTakeCoinClick(this));

        updateCoinState();

        initShareData();

        Handler mHandler = new Handler(getMainLooper());
        // Main-looper handler; the runnable fires after 1500 ms, the same length as the animation
        // onResume starts.
        mHandler.postDelayed(new YiyuDelayedShowRunnable(this), 1500);
    }

    @Override
    protected void onResume() {
        super.onResume();

        resetLayout();

        // ValueAnimator needs API 11 (Honeycomb), so older devices only get the layout pass.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // min is margin10 less 18 px, floored at 0; it is the animation start and an offset
            // added to the end.
            int min = getResources().getDimensionPixelSize(
                    R.dimen.margin10) - 18;
            min = min < 0 ? 0 : min;
            int total = getWindowManager().getDefaultDisplay().getWidth()
                    - getResources().getDimensionPixelSize(R.dimen.margin20);
            int current;
            // total is display width less margin20. E.g. total 960: score 8 gives 240, 14 gives
            // 240 + 6*960/48 = 360, 20 gives 480, 40 gives 720 + 10*960/60 = 880; integer division
            // truncates each step.
            if (result <= 8) {
                current = result * total / 32;
            } else if (result <= 20) {
                current = total / 4 + ((result - 8) * total / 48);
            } else if (result <= 30) {
                current = total / 2 + ((result - 20) * total / 48);
            } else {
                current = total * 3 / 4 + ((result - 30) * total / 60);
            }
            current += min;
            // E.g. score 90 with total 960 gives 720 + 960 = 1680, capped at 960 + margin10.
            current = current > (total + getResources()
                    .getDimensionPixelSize(R.dimen.margin10)) ? (total + getResources()
                    .getDimensionPixelSize(R.dimen.margin10))
                    : current;

            ValueAnimator va = ValueAnimator.ofInt(min, current);
            // Each frame's int from min to current goes to YiyuAnimatorUpdate, which holds this
            // activity.
            va.addUpdateListener(new YiyuAnimatorUpdate(this));
            va.setDuration(1500);
            va.start();
        }
    }

}
