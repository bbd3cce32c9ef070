/*
 * Checks the daily coin task screen. Row states (unfinished, finished but not taken, finished and
 * taken) are checked against local CCDataHelper records and the server's task list, along with
 * each row's target screen, coin count sync, the coin store link, the signed-out layout, and the
 * share and CPA payouts recorded in Store. Each test signs in or not, opens MyTaskActivity through
 * NV.o from a host activity, and polls the main looper for server-driven changes. tearDown also
 * restores the US locale because one test switches to CHINA.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import comm.cchong.BBS.BBSHomeListActivity;
import comm.cchong.BBS.BBSStartPostActivity;
import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.PedometerActivity;
import comm.cchong.BloodAssistant.data.CCDataHelper;
import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.Data.User.CCUser;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HealthPlan.loseWeight.LoseWeightTrainExericeActivity;
import comm.cchong.HealthPlan.vision.VisionTrainExericeActivity;
import comm.cchong.HealthPlan.vision.VisionTrainFocusActivity;
import comm.cchong.HealthPlan.vision.VisionTrainLeftRightBallActivity;
import comm.cchong.HealthPlan.vision.VisionTrainRandomBallActivity;
import comm.cchong.HearingCheckPro.R;
import comm.cchong.MainPage.UpdateService;
import comm.cchong.Measure.BPListActivity;
import comm.cchong.Measure.EyesColumnActivity;
import comm.cchong.Measure.HRListActivity;
import comm.cchong.Measure.lungsbreathe.LungsBreatheMeasureActivity;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;
import comm.cchong.stub.Backend;
import comm.cchong.stub.CoinApi;
import comm.cchong.stub.Store;

import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyTaskActivityTest {
    private Backend backend;
    /**
     * Controller of the screen most recently built by open().
     */
    private ActivityController<MyTaskActivity> screen;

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
     * Always user "amy" with password "pw" and an empty Type; only the local coin count varies.
     */
    private static void signIn(int coin) {
        CCUser u = new CCUser();
        u.Username = "amy";
        u.Password = "pw";
        u.Type = "";
        u.Coin = coin;
        BloodApp.getInstance().setCCUser(u);
    }

    /** Opens the screen as the Me and Health-plan tabs do. */
    private MyTaskActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The Intent NV.o starts from a plain host is captured and used to build the screen, so
        // extras match a real launch.
        NV.o(host, MyTaskActivity.class);
        screen = Robolectric.buildActivity(MyTaskActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        return screen.get();
    }

    /**
     * Unlike ForumTest's waitFor, this only runs due tasks without advancing the clock, and it
     * returns the result instead of asserting. That makes idleUntil(() -> false, 50) a plain wait
     * of about 50 rounds.
     */
    private static boolean idleUntil(BooleanSupplier done, int tries) throws Exception {
        for (int i = 0; i < tries && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String started(Intent i) {
        return i.getComponent().getClassName();
    }

    @Test
    public void rowsShowTodaysRecordsAndTheServersForumTasks() throws Exception {
        signIn(0);
        Context c = RuntimeEnvironment.getApplication();
        // Today's local records: vision train 1 done, and weight train 1 done with 5 coins taken.
        CCDataHelper.writeData(c, "visionTrain1", "1");
        CCDataHelper.writeData(c, "weightTrain1", "1");
        CCDataHelper.writeData(c, "weightCoin1", "5");
        Store.tasks("amy").add(Store.today() + ":" + CoinApi.REPLY);
        MyTaskActivity a = open();
        // Row 1 has no record, so it is unfinished; row 6 is done but its coins are not taken, and
        // row 11 has both records, so its done mark shows.
        assertEquals(string(R.string.mytask_task_unfinished), text(a, R.id.undo_1));
        assertEquals(string(R.string.mytask_task_finished_no_take), text(a, R.id.undo_6));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.done_6).getVisibility());
        assertEquals(string(R.string.mytask_task_finished_take), text(a, R.id.undo_11));
        assertEquals(View.VISIBLE, a.findViewById(R.id.done_11).getVisibility());
        // The reply row only flips once the server's list, containing today's reply task, has
        // loaded; topic and comment have no task and stay unfinished.
        assertTrue(idleUntil(() -> text(a, R.id.undo_reply).equals(string(R.string.mytask_task_finished_take)), 250));
        assertEquals(string(R.string.mytask_task_unfinished), text(a, R.id.undo_topic));
        assertEquals(string(R.string.mytask_task_unfinished), text(a, R.id.undo_comment));
    }

    @Test
    public void eachRowOpensItsScreen() {
        // No user is signed in, yet every row still navigates.
        MyTaskActivity a = open();
        Object[][] rows = {{R.id.ly_1, BPListActivity.class}, {R.id.ly_2, EyesColumnActivity.class},
                {R.id.ly_3, HRListActivity.class}, {R.id.ly_4, LungsBreatheMeasureActivity.class},
                {R.id.ly_5, PedometerActivity.class}, {R.id.ly_6, VisionTrainExericeActivity.class},
                {R.id.ly_7, VisionTrainRandomBallActivity.class}, {R.id.ly_8, VisionTrainLeftRightBallActivity.class},
                {R.id.ly_9, VisionTrainFocusActivity.class}, {R.id.ly_10, BloodPressTrainActivity.class},
                {R.id.ly_11, LoseWeightTrainExericeActivity.class}, {R.id.ly_topic, BBSStartPostActivity.class},
                {R.id.ly_reply, BBSHomeListActivity.class}, {R.id.ly_comment, BBSHomeListActivity.class}};
        for (Object[] row : rows) {
            // getNextStartedActivity consumes each Intent, so every iteration checks only its own
            // click.
            a.findViewById((Integer) row[0]).performClick();
            assertEquals(((Class<?>) row[1]).getName(), started(shadowOf(a).getNextStartedActivity()));
        }
    }

    @Test
    public void coinCountComesFromTheServer() throws Exception {
        // Local 10 against server 40: the server value wins both on screen and in the stored user.
        signIn(10);
        Store.user("amy").put("coin", 40);
        MyTaskActivity a = open();
        assertTrue(idleUntil(() -> text(a, R.id.mytask_tv_coin_num).equals("40"), 250));
        assertEquals(40, BloodApp.getInstance().getCCUser().Coin);
    }

    @Test
    public void coinStoreOpensInTheWebViewForASignedInUser() {
        Locale.setDefault(Locale.CHINA);
        signIn(0);
        MyTaskActivity a = open();
        a.findViewById(R.id.mytask_btn_goto_exchange).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(CommonWebViewActivity40.class.getName(), started(i));
        // Under the CHINA locale the exchange button opens the web view with the coin-store
        // address for this user in the "z5" extra.
        assertEquals("http://www.health-app.example/api/do_coin.php?Action=openCoinStore&username=amy",
                i.getStringExtra("z5"));
    }

    @Test
    public void signedOutUserSeesTheLoginBlock() {
        // With no user the info block is hidden, the login block is shown, and its button opens
        // the login screen.
        MyTaskActivity a = open();
        assertEquals(View.GONE, a.findViewById(R.id.user_info_ly).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.user_reg_login_ly).getVisibility());
        a.findViewById(R.id.user_login_btn).performClick();
        assertEquals(CChongLoginActivity40.class.getName(), started(shadowOf(a).getNextStartedActivity()));
    }

    @Test
    public void sharePaysOneCoinOnTheServerAndThenMarksTheRow() throws Exception {
        signIn(0);
        MyTaskActivity a = open();
        // Before the click, the share row already reads finished but not taken.
        assertEquals(string(R.string.mytask_task_finished_no_take), text(a, R.id.undo_share));
        a.findViewById(R.id.ly_share).performClick();
        assertTrue(idleUntil(() -> text(a, R.id.undo_share).equals(string(R.string.mytask_task_finished_take)), 250));
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("DAUshare"));
        // One share pays one coin on the server, marks the row as taken and shows the dialog
        // tagged "DAUshare".
        assertEquals(1, Store.user("amy").get("coin"));
    }

    @Test
    public void cpaOfferDownloadsAndIsClaimedOnce() throws Exception {
        signIn(0);
        BloodApp app = BloodApp.getInstance();
        // Each CPA field is set on the BloodApp singleton before the screen opens, so the offer
        // row is filled from them.
        app.mbCpaTaskShow = true;
        app.mCpaURL = "http://cpa.example/game.apk";
        app.mCpaName = "Game";
        app.mCpaPackageName = "com.example.game";
        app.mCpaCoin = 5;
        app.mCpaFlg = "game1";
        MyTaskActivity a = open();
        assertEquals("Game", text(a, R.id.cpa_name));
        assertEquals("+5", text(a, R.id.cpa_coin));
        a.findViewById(R.id.ly_cpa).performClick();
        // Clicking the offer starts UpdateService to download it, and the claim raises the count
        // to the offer's 5 coins.
        assertEquals(UpdateService.class.getName(), started(shadowOf(a).getNextStartedService()));
        assertTrue(idleUntil(() -> text(a, R.id.mytask_tv_coin_num).equals("5"), 250));
        // lastClickTime is cleared before the second click; the server total stays 5, so the offer
        // pays only once.
        a.lastClickTime = 0;
        a.findViewById(R.id.ly_cpa).performClick();
        idleUntil(() -> false, 50);
        assertEquals(5, Store.user("amy").get("coin"));
    }
}
