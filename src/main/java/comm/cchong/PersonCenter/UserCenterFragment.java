/*
 * Builds the user center screen. It binds views through annotations, wires click handlers in
 * onActivityCreated, and on every resume redraws the name, photo and coins from BloodApp's current
 * CCUser and sends an unread-status request. That request's result comes back through
 * UserStatusCallback, which writes into the badge and counter fields kept package-visible for it.
 * The small clicker classes in this package each hold this fragment and call back into it, for
 * example ShareClicker into gotoShareApp and FloatTitleScrollListener into mFloat_title.
 */
package comm.cchong.PersonCenter;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Core.StepCounterManager;
import comm.cchong.BloodAssistant.data.CCDataHelper;
import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.Common.BaseFragment.CCCheckNetworkFragment;
import comm.cchong.Common.Utility.ActivityJumpUtils;
import comm.cchong.Common.Utility.AppMarketHelper;
import comm.cchong.Common.Utility.SNSUtils.CChongShareDialogEn;
import comm.cchong.Common.View.ObservableScrollView;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.DataRecorder.MPChart.HistoryGrapActivity;
import comm.cchong.G7Annotation.Annotation.ClickResponder;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HearingCheckPro.R;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;
import comm.cchong.PersonCenter.Account.RegisterActivity40;
import comm.cchong.Data.User.CCUser;

/**
 * Fields marked ViewBinding are bound by id and are only usable once the view exists; most of the
 * view work below sits in try blocks whose catch does nothing.
 */
@ContentView(id = R.layout.fragment_user_center)
public class UserCenterFragment extends CCCheckNetworkFragment {

    /**
     * Badge views toggled by updateMsgStatus, updateTopicStatus and updateSettingStatus from the
     * status callback.
     */
    @ViewBinding(id = R.id.msg_status)
    private View mMsgStatus;

    @ViewBinding(id = R.id.topic_status)
    private View mTopicStatus;

    @ViewBinding(id = R.id.setting_status)
    private View mSettingStatus;

    /**
     * Package-visible so UserStatusCallback can write the merged coin count; left empty while
     * nobody is logged in.
     */
    @ViewBinding(id = R.id.coin_usercenter_coin_num)
    TextView mCoinNumView;

    @ViewBinding(id = R.id.user_center_text_view_wechat)
    private View mAddWechat;
    @ViewBinding(id = R.id.user_center_text_view_wechat_below)
    private View mAddWechat_below;
    @ViewBinding(id = R.id.user_center_text_view_facebook)
    private View mAddFacebook;
    @ViewBinding(id = R.id.user_center_text_view_facebook_below)
    private View mAddFacebook_below;
    @ViewBinding(id = R.id.user_center_text_view_qq)
    private View mAddQQ;
    @ViewBinding(id = R.id.usercenter_iv_photo)
    private WebImageView mPhotoView;

    @ViewBinding(id = R.id.usercenter_tv_name)
    protected TextView mNameText;

    /**
     * Counters filled by UserStatusCallback from the status request and blanked by it when the
     * user has no Username.
     */
    @ViewBinding(id = R.id.fun_num)
    protected TextView mFunNum;

    @ViewBinding(id = R.id.notice_num)
    protected TextView mNoticeNum;

    @ViewBinding(id = R.id.post_num)
    protected TextView mPostNum;

    /**
     * Row containers: ly_post opens the user's detail page, ly_fun a FunsClickListener and
     * ly_notice a NoticeListClicker, all attached in refreshViews.
     */
    @ViewBinding(id = R.id.ly_fun)
    protected View mLyFun;

    @ViewBinding(id = R.id.ly_notice)
    protected View mLyNotice;

    @ViewBinding(id = R.id.ly_post)
    protected View mLyPost;

    /**
     * Visible only while no Username is set; see showLoginView.
     */
    @ViewBinding(id = R.id.user_center_linear_layout_logout)
    protected View mLogoutLayout;

    @ViewBinding(id = R.id.scrollView)
    private ObservableScrollView mScrollView;

    /**
     * Package-visible because FloatTitleScrollListener moves it by changing its top margin on
     * every scroll.
     */
    @ViewBinding(id = R.id.float_tilte)
    View mFloat_title;

    /**
     * A hidden badge uses INVISIBLE rather than GONE, so it keeps its layout space and the row
     * does not shift when the badge appears.
     */
    final void updateMsgStatus(boolean hasNew) {
        if(hasNew) {
            mMsgStatus.setVisibility(View.VISIBLE);
        } else {
            mMsgStatus.setVisibility(View.INVISIBLE);
        }
    }

    final void updateTopicStatus(boolean hasNew) {
        if(hasNew) {
            mTopicStatus.setVisibility(View.VISIBLE);
        } else {
            mTopicStatus.setVisibility(View.INVISIBLE);
        }
    }

    final void updateSettingStatus(boolean hasNew) {
        if(hasNew) {
            mSettingStatus.setVisibility(View.VISIBLE);
        } else {
            mSettingStatus.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Null or empty content shows nothing; otherwise the view_ad_guide layout appears as a long
     * toast near the bottom, raised by twenty times the margin1 dimension.
     */
    protected void showAdWhenGoto(String content) {
        if (!TextUtils.isEmpty(content)) {
            LayoutInflater layoutInflater = getActivity().getLayoutInflater();
            View adAlert = layoutInflater.inflate(R.layout.view_ad_guide, null);
            TextView adContent = (TextView) adAlert.findViewById(R.id.ad_content);
            adContent.setText(content);

            int yOffset = getResources().getDimensionPixelSize(R.dimen.margin1);
            Toast toast = new Toast(getActivity().getApplicationContext());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, yOffset * 20);
            toast.setView(adAlert);
            toast.show();

            toast = new Toast(getActivity().getApplicationContext());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, yOffset * 20);
            toast.setView(adAlert);
            toast.show();
        }
    }

    /**
     * Shows LangChgDialogFragment under the tag "ChgLang".
     */
    @ClickResponder(id = R.id.user_center_linear_layout_change_language)
    protected void gotoChgLang(View v) {
        LangChgDialogFragment fragment = new LangChgDialogFragment();
        showDialog(fragment, "ChgLang");
    }

    /**
     * Sends an ACTION_VIEW intent for a fixed web address and leaves the choice of handler to the
     * system.
     */
    @ClickResponder(id = R.id.user_center_text_view_facebook)
    protected void gotoFB(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://www.healthapp.example/facebook/"));
        getActivity().startActivity(intent);
    }

    /**
     * Picks one of two fixed pages by BloodApp.isRPCUser and hands it to NV.o with
     * CommonWebViewActivity40; the other extras are the same in both branches.
     */
    @ClickResponder(id = R.id.user_center_text_view_qq)
    protected void gotoQQ(View v) {

        if (BloodApp.getInstance().isRPCUser()) {
            NV.o(getActivity(), CommonWebViewActivity40.class
                    , "z666", true
                    , "z5", "http://www.healthapp.example/video/cn_home.php"
                    , "z6", "");
        } else {
            NV.o(getActivity(), CommonWebViewActivity40.class
                    , "z666", true
                    , "z5", "http://www.healthapp.example/video/en_home.php"
                    , "z6", "");
        }

    }

    @ClickResponder(id = R.id.user_center_text_view_report_gen)
    protected void gotoReport(View v) {
        HistoryGrapActivity.openHistoryGrapActivity_MeasureData(getActivity());
    }

    /**
     * Also reached from the title bar through ShareClicker. The share text joins two localized
     * strings with fixed store links, while the dialog's content is the first string alone.
     */
    @ClickResponder(id = R.id.user_center_linear_layout_share_button)
    protected void gotoShareApp(View v) {
        String shareTitle = getString(R.string.share);
        String shareText = getString(R.string.cc_measure_result_share_content);
        shareText += "\n" + getString(R.string.cc_measure_result_share_try) + "\n @HealthApp\n";
        shareText += "Google Play: http://www.healthapp.example/android\nApp Store: http://www.healthapp.example/ios";
        String content = getString(R.string.cc_measure_result_share_content);
        CChongShareDialogEn shareDialog = new CChongShareDialogEn();
        shareDialog.setData(getActivity());
        shareDialog.setDauInfo(shareTitle, content, shareText);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Finds the activities that accept a plain-text ACTION_SEND so the dialog can offer them
        // as share targets.
        List<ResolveInfo> resolveInfoList = getActivity().getPackageManager().queryIntentActivities(intent, 0);
        shareDialog.setResolveData(resolveInfoList);


        showDialog(shareDialog, "DAUshare");
    }

    @ClickResponder(id = R.id.user_center_text_view_rate)
    protected void gotoRateApp(View v) {
        AppMarketHelper.openAppInMarket(getActivity());
    }

    /**
     * Copies BloodApp's mStrWeixinName to the clipboard, appends it to the guide layout's title
     * and body text, then launches another app through an explicit launcher component.
     */
    @ClickResponder(id = R.id.user_center_text_view_wechat)
    protected void gotoWeChat(View v) {
        try {
            // 复制到剪贴板
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(BloodApp.getInstance().mStrWeixinName);

            LayoutInflater layoutInflater = getActivity().getLayoutInflater();
            View adAlert = layoutInflater.inflate(R.layout.view_wechat_add_guide, null);
            TextView adContent = (TextView) adAlert.findViewById(R.id.wechat_title);
            adContent.setText(adContent.getText().toString() + BloodApp.getInstance().mStrWeixinName);
            TextView contentView = (TextView) adAlert.findViewById(R.id.wechat_contont);
            contentView.setText(contentView.getText().toString() + BloodApp.getInstance().mStrWeixinName);

            int yOffset = getResources().getDimensionPixelSize(R.dimen.margin1);

            // 打开微信程序
            Intent lanuchIntent = new Intent();
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");// com.tencent.mm为微信，从com.tencent.mm.ui.LauncherUI启动登陆界面.
            lanuchIntent = new Intent(Intent.ACTION_MAIN);
            lanuchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            lanuchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            lanuchIntent.setComponent(cmp);
            // Any exception from here, such as ActivityNotFoundException when that component is
            // not installed, jumps to the empty catch, so the toasts after it are not shown; the
            // clipboard copy has already happened by then.
            startActivityForResult(lanuchIntent, 0);

            // 居中显示
            Toast toast = new Toast(getActivity().getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(adAlert);
            toast.show();

            toast = new Toast(getActivity().getApplicationContext());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(adAlert);
            toast.show();
        } catch (Exception ex) {
        }
    }

    @Override
    protected void initView(View v) {
        super.initView(v);

    }

    /**
     * Returns true if startActivity accepted the intent and false if it threw; the key is appended
     * as-is after the already percent-encoded part of the URI.
     */
    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }

    private int getNoTaskNumber() {
        int nr = 0;
        if (hasCheckToday("bloodPressure")) {
            nr++;
        }
        if (hasCheckToday("heartRate")) {
            nr++;
        }
        if (hasCheckToday("visionValue")) {
            nr++;
        }
        if (hasCheckToday("lungsBreath")) {
            nr++;
        }

        if (hasDoneToday("visionTrain1")) {
            nr++;
        }
        if (hasDoneToday("visionTrain1")) {
            nr++;
        }
        if (hasDoneToday("visionTrain4")) {
            nr++;
        }
        if (hasDoneToday("visionTrain5")) {
            nr++;
        }
        if (hasDoneToday("visionTrain6")) {
            nr++;
        }
        if (hasDoneToday("bloodPressTrain1")) {
            nr++;
        }
        if (hasDoneToday("weightTrain1")) {
            nr++;
        }

        if (StepCounterManager.sharedInstance().getDataToday().getStep() >= 5000) {
            nr++;
        }

        return 11 - nr; //total 11 Tasks and Done nr Tasks
    }

    /**
     * hasCheckToday and hasDoneToday both ask CCDataHelper.hasDataByToday whether data with the
     * given label exists for today.
     */
    private boolean hasCheckToday(String label) {
        return CCDataHelper.hasDataByToday(getActivity(), label);
    }

    private boolean hasDoneToday(String label) {
        return CCDataHelper.hasDataByToday(getActivity(), label);
    }

    /**
     * Chooses the status endpoint by BloodApp.isLanguageCN and appends the Username unencoded;
     * with nobody logged in the URL ends with an empty username. The same CCUser object goes to
     * UserStatusCallback, which later updates and saves its coin count.
     */
    private void getUsercenterStatus() {
        final CCUser user = BloodApp.getInstance().getCCUser();
        String action;
        if (!BloodApp.getInstance().isLanguageCN()) {
            action = "http://www.healthapp.example/api/do_default_en.php?Action=getUserCenterStatus&username=";
        } else {
            action = "http://www.healthapp.example/api/do_version.php?Action=getUserCenterStatus&username=";
        }
        String statusUrl = action + user.Username;
        UnreadStatusRequest request = new UnreadStatusRequest(statusUrl, new UserStatusCallback(this, user));

        // Runs through the fragment's scheduler, so the views change only later, when
        // UserStatusCallback reports success.
        getScheduler().sendOperation(request);
    }

    /**
     * Attaches the click handlers that do not depend on login state, once per created activity.
     * Every step shares one try block with an empty catch, so the first failing step, such as a
     * missing view id, skips all later ones, including the button hiding and the scroll listener.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            findViewById(R.id.user_center_text_view_personal_info).setOnClickListener(new FamilyProfileClickListener(this));
            findViewById(R.id.user_center_text_view_daily_task).setOnClickListener(new DailyTaskClicker(this));
            findViewById(R.id.task_layout).setOnClickListener(new TaskLayoutClicker(this));
            findViewById(R.id.user_center_text_view_add_detail_info).setOnClickListener(new AddDetailInfoClicker(this));
            ActivityJumpUtils.cr(getActivity(), R.id.user_center_linear_layout_login_button, 0, CChongLoginActivity40.class, "j8", false);
            ActivityJumpUtils.cr(getActivity(), R.id.user_center_linear_layout_register_button, 0, RegisterActivity40.class);
            findViewById(R.id.user_center_topic).setOnClickListener(new UserTopicClicker(this));
            findViewById(R.id.user_center_msg).setOnClickListener(new UserMsgClicker(this));
            ActivityJumpUtils.c(getActivity(), R.id.user_center_text_view_setting, SettingsActivity.class);
            ActivityJumpUtils.c(getActivity(), R.id.settings_text_view_suggestion, SuggestionActivity.class);

            mPhotoView.setDefaultResourceId(R.drawable.icon_default_user_photo);

            if (!BloodApp.getInstance().isLanguageCN()) { // 非中文版，去掉微信按钮
                mAddWechat.setVisibility(View.GONE);
                mAddWechat_below.setVisibility(View.GONE);
            }
            if (BloodApp.getInstance().isRPCUser()) { // RPC用户，去掉facebook按钮
                mAddFacebook.setVisibility(View.GONE);
                mAddFacebook_below.setVisibility(View.GONE);
            }

            findViewById(R.id.cc_title_share).setOnClickListener(new ShareClicker(this));
            mScrollView.setScrollViewListener(new FloatTitleScrollListener(this));
        } catch (Exception e) {
        }
    }

    /**
     * Created during construction, so one instance serves the name, photo and post views that
     * refreshViews wires on each resume.
     */
    private View.OnClickListener mDetailPageClicker = new DetailPageClicker(this);

    /**
     * A user counts as logged in when Username is non-empty; this decides whether the logout area
     * is shown, whether coins are shown and which photo fallback is used.
     */
    protected void showLoginView() {
        CCUser user = BloodApp.getInstance().getCCUser();
        boolean isLogin = !TextUtils.isEmpty(user.Username);

        if (isLogin) {
            mLogoutLayout.setVisibility(View.GONE);
        } else {
            mLogoutLayout.setVisibility(View.VISIBLE);
        }

        mCoinNumView.setText("" + user.Coin);

        // For each of the three social login types, an empty Nickname falls back to a localized
        // "logged in by" string; any other type uses Nickname as is, and an empty result below
        // shows usercenter_no_nickname.
        String name;
        if (user.Type.equals("sina")) {
            if (TextUtils.isEmpty(user.Nickname)) {
                name = getText(R.string.logged_in_by_sina).toString();
            } else {
                name = user.Nickname;
            }
        } else if (user.Type.equals("qq")) {
            if (TextUtils.isEmpty(user.Nickname)) {
                name = getText(R.string.logged_in_by_qq).toString();
            } else {
                name = user.Nickname;
            }
        } else if (user.Type.equals("weixin")) {
            if (TextUtils.isEmpty(user.Nickname)) {
                name = getText(R.string.logged_in_by_wechat).toString();
            } else {
                name = user.Nickname;
            }
        } else {
            name = user.Nickname;
        }

        if (TextUtils.isEmpty(name)) {
            mNameText.setText(getString(R.string.usercenter_no_nickname));
        } else {
            mNameText.setText(name);
        }
        // Overrides the coin text set above: a logged-out user with Coin 30 sees an empty field
        // rather than 30.
        if (TextUtils.isEmpty(user.Username)) {
            mCoinNumView.setText("");
        } else {
            mCoinNumView.setText("" + user.Coin);
        }

        if(!TextUtils.isEmpty(name)) {
            mNameText.setHint("");
        }
        // Photo order: the usable photo URL first, then the default icon when logged out, then a
        // provider icon for the three social types; a logged-in user of any other type keeps
        // whatever image the view already shows.
        if (!TextUtils.isEmpty(user.getUsablePhoto())) {
            mPhotoView.setImageURL(user.getUsablePhoto(), getActivity());
        } else {
            if (!isLogin) {
                mPhotoView.setImageResource(R.drawable.icon_default_user_photo);
            } else {
                if (!TextUtils.isEmpty(user.Type)) {
                    if ("sina".equals(user.Type)) {
                        mPhotoView.setImageResource(R.drawable.share_icon_weibo);
                    } else if ("qq".equals(user.Type)) {
                        mPhotoView.setImageResource(R.drawable.share_icon_qq);
                    } else if ("weixin".equals(user.Type)) {
                        mPhotoView.setImageResource(R.drawable.share_icon_wx);
                    }
                }
            }
        }
    }

    @Override
    public boolean useDefaultActionBar() {
        return false;
    }

    /**
     * Refreshing on each resume means every return to this screen redraws the user data and sends
     * the status request again.
     */
    @Override
    public void onResume() {
        super.onResume();

        refreshViews();
    }

    /**
     * Each call replaces the FunsClickListener, NoticeListClicker and StartPostClicker with new
     * instances. As in onActivityCreated, a failure at any step quietly skips the rest, including
     * the status request if showLoginView throws.
     */
    private void refreshViews() {
        try {
            mNameText.setOnClickListener(mDetailPageClicker);
            mPhotoView.setOnClickListener(mDetailPageClicker);
            mLyPost.setOnClickListener(mDetailPageClicker);
            showLoginView();
            getUsercenterStatus();
            mLyFun.setOnClickListener(new FunsClickListener(this));
            mLyNotice.setOnClickListener(new NoticeListClicker(this));
            findViewById(R.id.cc_title_add_post).setOnClickListener(new StartPostClicker(this));
        } catch (Exception e) {
        }
    }
}
