/*
 * Tests the Me tab and the screens it opens: the login block, counts and badges loaded from the
 * Backend, language and unit choices, the version check, export and restore, calibration removal,
 * password change, feedback and the PIN screen. setUp starts the Backend; tearDown stops it,
 * resets Store and sets the default locale back to US, since the language choice can change it.
 * meTab hosts the fragment in a plain FragmentActivity, tap clicks a row and checks the started
 * Intent, and waitFor polls the main looper until a Backend reply shows in the views.
 */
package comm.cchong.PersonCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import comm.cchong.BloodApp.AppInfo;
import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Core.StepCounterManager;
import comm.cchong.BloodAssistant.data.CCDataHelper;
import comm.cchong.Data.User.CCUser;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;
import comm.cchong.HearingCheckPro.R;
import comm.cchong.BBS.BBSStartPostActivity;
import comm.cchong.BloodAssistant.Modules.CoinModule.MyTaskActivity;
import comm.cchong.PersonCenter.Account.AddDetailInfoActivity;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;
import comm.cchong.PersonCenter.Family.FamilyProfileInfoActivity40;
import comm.cchong.PersonCenter.MyMsg.UserMsgActivity;
import comm.cchong.PersonCenter.MyTopic.MyFeedbackTopicActivity;
import comm.cchong.PersonCenter.UserPage.UserPageDetailActivity;
import comm.cchong.PersonCenter.Account.RegisterActivity40;
import comm.cchong.PersonCenter.MyTopic.UserTopicActivity;
import comm.cchong.PersonCenter.UserPage.UserPageNoticeListActivity;
import comm.cchong.stub.Backend;
import comm.cchong.stub.SettingsApi;
import comm.cchong.stub.Store;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    private Backend backend;
    /**
     * The application context, used for preferences, strings and the database.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
        Store.reset();
        Locale.setDefault(Locale.US);
    }

    /**
     * Runs up to 250 rounds of a full looper idle plus 20 ms of real sleep. The final idle runs
     * work posted just as the condition became true, before the assertion.
     */
    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /**
     * Signs in "amy" with nickname Amy, password pw and 3 coins. Tests that put 10 coins in Store
     * check that the tab replaces this value.
     */
    private static void signIn() {
        CCUser u = new CCUser();
        u.Username = "amy";
        u.Nickname = "Amy";
        u.Password = "pw";
        u.Coin = 3;
        BloodApp.getInstance().setCCUser(u);
    }

    /** The Me tab's fragment in a plain host, as the launcher's tab bar shows it. */
    private static Activity meTab() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new UserCenterFragment()).commit();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Taps a row and checks which screen it starts; returns that screen's Intent. */
    private static Intent tap(Activity a, int row, Class<?> screen) {
        a.findViewById(row).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reaches SettingsActivity through the settings row and any other class through the suggestion
     * row. The started Intent then builds the screen, so it gets the same extras the tab sent.
     */
    private static <T extends Activity> T settingsRow(Class<T> screen) {
        Intent i = tap(meTab(), screen == SettingsActivity.class ? R.id.user_center_text_view_setting : R.id.settings_text_view_suggestion, screen);
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    @Test
    public void signedOutShowsTheLoginBlockWhoseButtonsOpenLoginAndRegister() {
        Activity a = meTab();
        assertEquals(View.VISIBLE, a.findViewById(R.id.user_center_linear_layout_logout).getVisibility());
        assertEquals(app.getString(R.string.usercenter_no_nickname), text(a, R.id.usercenter_tv_name));
        // The login intent must carry j8 false. Reading it with a default of true makes the
        // assertion fail if the extra is missing.
        assertFalse(tap(a, R.id.user_center_linear_layout_login_button, CChongLoginActivity40.class).getBooleanExtra("j8", true));
        tap(a, R.id.user_center_linear_layout_register_button, RegisterActivity40.class);
        // Signed out, the topics row opens login instead of the user's topics.
        tap(a, R.id.user_center_topic, CChongLoginActivity40.class);
    }

    @Test
    public void signedInShowsTheStandInsCountsAndBadgesAndRowsOpenTheirScreens() throws Exception {
        // With bob>amy and cat>amy the fun count is 2, and amy>bob gives the notice count 1. The
        // one topic with username amy gives a post count of 1.
        Store.follows.add("bob>amy");
        Store.follows.add("cat>amy");
        Store.follows.add("amy>bob");
        Map<String, Object> topic = new HashMap<>();
        topic.put("username", "amy");
        Store.topics.add(topic);
        // hasNewMsg makes msg_status visible. With no reply on amy's topic, topic_status stays
        // invisible.
        Store.misc.put("hasNewMsg:amy", true);
        Store.user("amy").put("coin", 10);
        signIn();
        Activity a = meTab();
        waitFor(() -> "2".equals(text(a, R.id.fun_num)));
        assertEquals("1", text(a, R.id.notice_num));
        assertEquals("1", text(a, R.id.post_num));
        assertEquals("10", text(a, R.id.coin_usercenter_coin_num));
        // The coin count comes from Store as 10 and also overwrites the signed-in user's Coin of
        // 3.
        assertEquals(10, BloodApp.getInstance().getCCUser().Coin);
        assertEquals("Amy", text(a, R.id.usercenter_tv_name));
        assertEquals(View.VISIBLE, a.findViewById(R.id.msg_status).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.topic_status).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.user_center_linear_layout_logout).getVisibility());
        assertEquals("fun", tap(a, R.id.ly_fun, UserPageNoticeListActivity.class).getStringExtra("type"));
        Object[] rows = {R.id.user_center_topic, UserTopicActivity.class, R.id.user_center_msg, UserMsgActivity.class,
                R.id.user_center_text_view_personal_info, FamilyProfileInfoActivity40.class, R.id.usercenter_tv_name, UserPageDetailActivity.class,
                R.id.user_center_text_view_daily_task, MyTaskActivity.class, R.id.cc_title_add_post, BBSStartPostActivity.class,
                R.id.user_center_text_view_add_detail_info, AddDetailInfoActivity.class};
        // rows pairs each row id with the screen it must open, hence the step of 2.
        for (int i = 0; i < rows.length; i += 2) tap(a, (Integer) rows[i], (Class<?>) rows[i + 1]);
    }

    @Test
    public void aReplyByAnotherUserLightsTheReplyBadgeUntilMyTopicsIsOpened() throws Exception {
        // A reply by bob on amy's topic 1 turns topic_status visible. Opening UserTopicActivity
        // and waiting for its list marks the reply seen, so a fresh tab shows the badge invisible.
        Store.topics.add(new HashMap<>(Map.of("id", 1, "username", "amy", "title", "mine", "replies", 1)));
        Store.replies.add(new HashMap<>(Map.of("id", 1, "topic_id", 1, "username", "bob", "content", "hi")));
        signIn();
        Activity a = meTab();
        waitFor(() -> a.findViewById(R.id.topic_status).getVisibility() == View.VISIBLE);
        Activity mine = Robolectric.buildActivity(UserTopicActivity.class, tap(a, R.id.user_center_topic, UserTopicActivity.class)).setup().get();
        waitFor(() -> ((ListView) mine.findViewById(R.id.refreshable_listview)).getAdapter().getCount() > 0);
        Activity b = meTab();
        // Waiting for post_num ensures the new tab has its Backend replies before the badge is
        // checked.
        waitFor(() -> "1".equals(text(b, R.id.post_num)));
        assertEquals(View.INVISIBLE, b.findViewById(R.id.topic_status).getVisibility());
    }

    @Test
    public void languageAndUnitChoicesAreStoredAndTheLanguageIsWhatIsLanguageCNReads() {
        Activity a = meTab();
        a.findViewById(R.id.user_center_linear_layout_change_language).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Item 1 of the language dialog stores "zh" under language and makes isLanguageCN true.
        // Item 1 of the unit dialog below stores "1" under unit.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertTrue(BloodApp.getInstance().isLanguageCN());
        assertEquals("zh", PreferenceUtils.get(app, "language", ""));
        SettingsActivity s = settingsRow(SettingsActivity.class);
        s.findViewById(R.id.settings_unit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("1", PreferenceUtils.get(app, "unit", ""));
    }

    @Test
    public void versionCheckSaysUpToDateOrOffersTheUpgrade() throws Exception {
        // When the latest version equals the app's own, the button shows the latest label and the
        // status stays invisible. With 99.0, the status appears and the button offers the upgrade
        // with that version appended.
        Store.misc.put(SettingsApi.LATEST, AppInfo.getShortApiVersion());
        SettingsActivity s = settingsRow(SettingsActivity.class);
        waitFor(() -> s.getString(R.string.cc_setting_curent_version_latest).equals(s.mCheckVersionBtn.getText().toString()));
        assertEquals(View.INVISIBLE, s.mCheckStatus.getVisibility());

        Store.misc.put(SettingsApi.LATEST, "99.0");
        SettingsActivity s2 = settingsRow(SettingsActivity.class);
        waitFor(() -> s2.mCheckStatus.getVisibility() == View.VISIBLE);
        assertEquals(s2.getString(R.string.cc_setting_upgrade_to_latest) + " 99.0", s2.mCheckVersionBtn.getText().toString());

        // part by part against the installed 4.1.0: 4.0.10 is older, 4.2 is newer
        Store.misc.put(SettingsApi.LATEST, "4.0.10");
        SettingsActivity s3 = settingsRow(SettingsActivity.class);
        waitFor(() -> s3.getString(R.string.cc_setting_curent_version_latest).equals(s3.mCheckVersionBtn.getText().toString()));
        Store.misc.put(SettingsApi.LATEST, "4.2");
        SettingsActivity s4 = settingsRow(SettingsActivity.class);
        waitFor(() -> (s4.getString(R.string.cc_setting_upgrade_to_latest) + " 4.2").equals(s4.mCheckVersionBtn.getText().toString()));
    }

    @Test
    public void exportThenRestoreBringsTheRecordsAndStepsBack() throws Exception {
        signIn();
        CCDataHelper.writeData(app, "bloodPressure", "120/80");
        StepCounterManager.sharedInstance().addSteps(app, 321);
        SettingsActivity s = settingsRow(SettingsActivity.class);
        s.findViewById(R.id.settings_export).performClick();
        waitFor(() -> (s.getString(R.string.cc_setting_export_data) + "amy").equals(ShadowToast.getTextOfLatestToast()));
        // The export is saved in Store under export:<user>, and the record appears there as the
        // quoted pair of type and value.
        assertTrue(((String) Store.misc.get("export:amy")).contains("\"bloodPressure\",\"120/80\""));

        // Deletes every row of the records table and today's step file, so only the restore can
        // bring them back.
        CCDataHelper.getInstance(app).getWritableDatabase().delete("records", null, null);
        File steps = s.mManager.getFileByName(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        assertTrue(steps.delete());
        s.findViewById(R.id.settings_restore).performClick();
        // Restore reads the export:amy entry written above and must recreate both the
        // bloodPressure record and today's step file.
        waitFor(() -> CCDataHelper.hasDataByToday(app, "bloodPressure") && steps.exists());
        assertEquals("120/80", CCDataHelper.getInstance(app).getTijianItemByValue("120/80", "bloodPressure").getValue());
    }

    @Test
    public void removingTheCalibrationClearsCc3AndCc4() throws Exception {
        signIn();
        PreferenceUtils.set(app, "cc3", "130/120");
        PreferenceUtils.set(app, "cc4", "2024-01-01");
        Store.misc.put("fix:amy", "130/120|2024-01-01");
        SettingsActivity s = settingsRow(SettingsActivity.class);
        s.findViewById(R.id.settings_remove_calibration).performClick();
        // Item 0 of the confirm dialog removes the calibration: both preferences become empty,
        // fix:amy leaves Store, and the reset_success toast appears.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitFor(() -> "".equals(PreferenceUtils.get(app, "cc3", "x")));
        assertEquals("", PreferenceUtils.get(app, "cc4", "x"));
        assertFalse(Store.misc.containsKey("fix:amy"));
        assertEquals(app.getString(R.string.reset_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changedPasswordReachesTheStandInAndTheStoredUser() throws Exception {
        signIn();
        Store.user("amy").put("password", "pw");
        SettingsActivity s = settingsRow(SettingsActivity.class);
        s.findViewById(R.id.settings_chg_pwd).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) shadowOf(d).getView()).setText("secret");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "secret".equals(Store.user("amy").get("password")));
        waitFor(() -> "secret".equals(BloodApp.getInstance().getCCUser().Password));
    }

    @Test
    public void feedbackNeedsSatisfactionAndTextThenThanksOrFails() throws Exception {
        SuggestionActivity s = settingsRow(SuggestionActivity.class);
        tap(s, R.id.suggest_my_feedback, MyFeedbackTopicActivity.class);
        s.mTextView.setText("more charts");
        // Submit stays disabled while text is present but no satisfaction is chosen. After a
        // choice, clearing the text disables it again.
        assertFalse(s.mSubmitButton.isEnabled());
        Intent pick = tap(s, R.id.suggest_satisfaction, SatisfactionActivity.class);
        SatisfactionActivity rate = Robolectric.buildActivity(SatisfactionActivity.class, pick).setup().get();
        ((android.view.ViewGroup) rate.findViewById(R.id.satisfaction_list)).getChildAt(1).performClick();
        assertTrue(rate.isFinishing());
        shadowOf(s).receiveResult(pick, shadowOf(rate).getResultCode(), shadowOf(rate).getResultIntent());
        assertTrue(s.mSubmitButton.isEnabled());
        s.mTextView.setText("");
        assertFalse(s.mSubmitButton.isEnabled());
        s.mTextView.setText("more charts");
        s.mSubmitButton.performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(s.getString(R.string.cc_feedback_msg), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Store logs the feedback as one string holding the satisfaction value 1 from the second
        // row and the text.
        assertEquals("|1|more charts", ((List<?>) Store.misc.get("feedback")).get(0));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(s::isFinishing);

        // The Backend is stopped and the HTTP proxy is pointed at its old port, so the feedback
        // request fails and suggest_faild is shown. A new Backend is started at the end so that
        // tearDown has one to stop.
        int port = backend.port();
        backend.stop();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + port);
        SuggestionActivity s2 = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        s2.mSatisfaction = 0;
        s2.mTextView.setText("again");
        s2.mSubmitButton.performClick();
        waitFor(() -> s2.getString(R.string.suggest_faild).equals(ShadowToast.getTextOfLatestToast()));
        backend = Backend.start();
    }

    @Test
    public void rightPinReturnsOkAndAWrongOneResetsTheInput() {
        // The PIN is kept in the "pin" preferences under pin_code.
        app.getSharedPreferences("pin", Context.MODE_PRIVATE).edit().putString("pin_code", "1234").commit();
        CheckPinActivity a = Robolectric.buildActivity(CheckPinActivity.class).setup().get();
        // A wrong four-digit entry clears the field at once and shows pin_code_err as its hint,
        // with no button press. Entering the right four digits finishes the screen with RESULT_OK.
        a.inputView.setText("1111");
        assertEquals("", a.inputView.getText().toString());
        assertEquals(a.getString(R.string.pin_code_err), a.inputView.getHint().toString());
        assertFalse(a.isFinishing());
        a.inputView.setText("1234");
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        a.findViewById(R.id.pin_forget).performClick();
        assertEquals(a.getString(R.string.forget_pin_code_msg), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
