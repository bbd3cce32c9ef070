/*
 * Shows the result of a scored self-test whose summary texts grade a tendency in three steps. The
 * int extra "value" is printed in a digital font with a banded text and feeds the share text and a
 * bar animation. onContinueCreate binds views, hands clicks and timed work to helper classes of
 * this package, sets the coin row for today and fills the share fields. onResume re-sizes the idle
 * spacer and then animates. gotoShareApp reads the mTitle, mSubject and mContent that
 * initShareData wrote.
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

public class XinliZibizhengResultActivity extends CCSupportNetworkActivity {
    private TextView mCoinTxt;
    View mHeartView;
    private TextView mScoreText;
    private TextView mResultTxt;
    private View mTakeBtn;
    private View mLyResult, mLyIdle, mLyShare;

    /**
     * Score from the "value" extra, 0 if missing; drives the text band, share subject and
     * animation end.
     */
    private int result = 0;

    String mTitle = "", mSubject = "", mContent = "";

    /*
     * 自测历史
     */

    final void gotoResultHistory() {
        HistoryBubbleChartActivity.openHistoryBarActivity_XinliZibi(this);
    }

    /*
     * 自测走势
     */

    final void gotoResultTrend() {
        HistoryGrapActivity.openHistoryGrapActivity_Xinlizibi(this);
    }

    /*
  * 重新排版布局
  */
    private void resetLayout() {
        // Posting with a 10 ms delay on the calling thread's looper moves resetLayoutProc past
        // onResume, so it reads section heights from a later loop pass.
        new Handler().postDelayed(new ZibiResetLayoutRunnable(this), 10);
    }

    /*
    * 重新排版布局(调用)
    */
    final void resetLayoutProc() {
        int actionBarHeight = getResources().getDimensionPixelSize(
                R.dimen.actionbar_height);
        int marginSize = getResources().getDimensionPixelSize(R.dimen.margin10);

        // When the shared ScreenInfo has no width yet, it is filled from the default display; on
        // any exception it gets 0 by 0.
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
        // Status bar height comes from the visible frame's top. E.g. 2400 - 168 - 96 = 2136 free
        // against 1200 + 500 = 1700 of content leaves the idle view 436 px; content taller than
        // the free space gives it only margin10.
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
        // Claims under "xinliZibiCoin", the key updateCoinState checks; keep both identical. The
        // task is sent with a taking-coin message and gets coinTaskListener as its listener.
        ZibiCoinTaskListener coinTaskListener = new ZibiCoinTaskListener(this, this);
        CCUser cu = BloodApp.getInstance().getCCUser();
        CoinGainTask task = new CoinGainTask(cu.Username, cu.Password, "3",
                cu.Coin, "xinliZibiCoin", coinTaskListener);
        BlockOperationRunner br = new BlockOperationRunner(this);
        br.sendBlockOperation(this, task,
                getString(R.string.stepcounter_taking_coin));
    }

    /*
     * 更新金币状态
     */
    final void updateCoinState() {
        // Button hidden and already-gained text shown only after a claim today; otherwise the
        // button is offered.
        if (CCDataHelper.hasGainCoinToday(this, "xinliZibiCoin")) {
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
        // Bands are: 26 or below, 27 to 31, above 31. getShortResultTxt must use the same bounds.
        String mTxt = "";
        // E.g. 26 gives result_0, 27 gives result_31 and 32 gives result_53.
        if (v <= 26) {
            mTxt = getResources().getString(
                    R.string.cc_measure_xinli_zibi_result_0);
        } else if (v <= 31) {
            mTxt = getResources().getString(
                    R.string.cc_measure_xinli_zibi_result_31);
        } else {
            mTxt = getResources().getString(
                    R.string.cc_measure_xinli_zibi_result_53);
        }

        return mTxt;
    }

    public String getShortResultTxt(int v) {
        String mTxt = "";
        // Fixed summary sentences per band; the quiz fragment's storeData also splits normal from
        // abnormal at 26.
        if (v <= 26) {
            mTxt = "我没有自闭的倾向";
        } else if (v <= 31) {
            mTxt = "我有轻微的自闭倾向";
        } else {
            mTxt = "我有一定的自闭倾向";
        }

        return mTxt;
    }

    /*
     * 分享给朋友功能
     */
    protected void gotoShareApp() {
        // initShareData must have run before this, or the dialog gets the empty initial texts; it
        // lists all plain-text SEND targets found.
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

            // E.g. score 29 gives subject label + " 29"; the content appends ";", a newline, the
            // invitation, the handle line and the store text.
            SHARE_MESSAGE = getString(R.string.cc_measure_result_share_my_zibi_is) + " " + result;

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
            // Each index i picks the i-th of five icon ids, so getkeyFive's list may hold no more
            // than five targets; every icon's click object keeps its own ResolveInfo.
            List<ResolveInfo> apps = CChongShareDialogEn.getkeyFive(pManager
                    .queryIntentActivities(intent, 0));
            for (int i = 0; i < apps.size(); i++) {
                ResolveInfo packageInfo = apps.get(i);
                RoundedImageView mIcon = ((RoundedImageView) findViewById(shareImgs[i]));
                mIcon.setImageDrawable(packageInfo.activityInfo.loadIcon(pManager));
                mIcon.setOnClickListener(new ZibiShareTargetClick(this, packageInfo));
            }

            // 如果当日没分享，则添加分享转圈圈的金币
            TextView mTxt = ((TextView) findViewById(R.id.dialog_add_coin_number));
            // Scale animation on the coin badge while no "shareCoin" data is recorded for today;
            // after that the badge text is blanked.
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

        setContentView(R.layout.activity_result_zibizheng);
        setTitle(getResources().getString(R.string.cc_measure_xinli_zibi_result));

        // The share text button and the line and bar image buttons each get a click class from
        // this package holding this activity.
        getCCSupportActionBar().setNaviBtn(getResources().getString(R.string.share), new ZibiNaviShareClick(this));

        getCCSupportActionBar().setNaviImgBtn(R.drawable.titlebar_line, new ZibiNaviLineClick(this));

        getCCSupportActionBar().setNaviImgBtn2(R.drawable.titlebar_bar, new ZibiNaviBarClick(this));

        findViewById(R.id.result_ly).setOnClickListener(new ZibiResultLyClick(this));
        findViewById(R.id.result_history).setOnClickListener(new ZibiHistoryClick(this));
        findViewById(R.id.result_trend).setOnClickListener(new ZibiTrendClick(this));


        // Read before the score and result texts are set and before initShareData.
        result = getIntent().getIntExtra("value", 0);

        mHeartView = findViewById(R.id.heart);
        mScoreText = (TextView) findViewById(R.id.bmp_info);
        mTakeBtn = findViewById(R.id.coin_gain);
        // mTakeBtn and mCoinTxt are bound before updateCoinState uses them.
        mCoinTxt = (TextView) findViewById(R.id.coin_info);

        mLyResult = findViewById(R.id.ly_result);
        mLyIdle = findViewById(R.id.ly_idle);
        mLyShare = findViewById(R.id.ly_share);

        mResultTxt = (TextView) findViewById(R.id.result_txt);


        mScoreText.setText("" + result);
        mResultTxt.setText(getResultTxt(result));


        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/digital.ttf");
        mScoreText.setTypeface(tf);

        mTakeBtn.setOnClickListener(new ZibiTakeCoinClick(this));

        updateCoinState();

        initShareData();

        Handler mHandler = new Handler(getMainLooper());
        // The delayed runnable fires on the main looper after 1500 ms, matching the animation
        // length set in onResume.
        mHandler.postDelayed(new ZibiDelayedShowRunnable(this), 1500);
    }

    @Override
    protected void onResume() {
        super.onResume();

        resetLayout();

        // ValueAnimator arrived in API 11, so below Honeycomb only the layout pass runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Start point: margin10 minus 18 px, never below 0; also added to the end value.
            int min = getResources().getDimensionPixelSize(
                    R.dimen.margin10) - 18;
            min = min < 0 ? 0 : min;
            int total = getWindowManager().getDefaultDisplay().getWidth()
                    - getResources().getDimensionPixelSize(R.dimen.margin20);
            int current;
            // total is display width minus margin20. E.g. total 930: score 26 gives 260, 29 gives
            // 310 + 3*930/93 = 340, 31 gives 360, 40 gives 620 + 9*930/93 = 710.
            if (result <= 26) {
                current = result * total / 93;
            } else if (result <= 31) {
                current = total / 3 + ((result - 26) * total / 93);
            } else {
                current = total * 2 / 3 + ((result - 31) * total / 93);
            }
            current += min;
            // E.g. score 100 with total 930 gives 620 + 690 = 1310, cut to 930 + margin10.
            current = current > (total + getResources()
                    .getDimensionPixelSize(R.dimen.margin10)) ? (total + getResources()
                    .getDimensionPixelSize(R.dimen.margin10))
                    : current;

            ValueAnimator va = ValueAnimator.ofInt(min, current);
            // ZibiAnimatorUpdate receives each interpolated int between min and current.
            va.addUpdateListener(new ZibiAnimatorUpdate(this));
            va.setDuration(1500);
            va.start();
        }
    }
}
