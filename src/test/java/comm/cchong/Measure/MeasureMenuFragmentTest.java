/*
 * Tests the launcher's measure tab: the menu rows and what they open, steps and news, reminders,
 * the gift banner, the step sensor and restored steps. setUp starts the Backend and pauses the
 * Choreographer. tearDown stops the Backend, resets Store and clears StepService's static
 * step-counter flag, which would otherwise carry into later tests. The static helpers await, frame
 * and signIn are also used by other test classes, so looper time moves only when a test calls
 * frame or idleFor.
 */
package comm.cchong.Measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Modules.CoinModule.MyTaskActivity;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Core.StepCounterManager;
import comm.cchong.BloodAssistant.data.CCDataHelper;
import comm.cchong.Data.User.CCUser;
import comm.cchong.HealthPlan.StepBar;
import comm.cchong.HealthPlan.reminder.Reminder;
import comm.cchong.HealthPlan.reminder.ReminderManager;
import comm.cchong.HearingCheckPro.R;
import comm.cchong.MainPage.MainTabActivity;
import comm.cchong.MainPage.UpdateService;
import comm.cchong.PersonCenter.SettingsActivity;
import comm.cchong.stub.Backend;
import comm.cchong.stub.SettingsApi;
import comm.cchong.stub.Store;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MeasureMenuFragmentTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // While paused, the Choreographer produces frames only when a test idles the main looper;
        // frame explains why free-running frames would never end.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        backend.stop();
        Store.reset();
        StepService.sensor_step_counter = false;
    }

    /**
     * Polls up to 250 times. Each round advances the looper 20 ms and sleeps 20 ms of real time
     * for background threads, so the wait lasts about 5 s of wall time before the final assertion
     * fails.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            frame();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Runs one frame: the waves' endless animations keep an unpaused Choreographer looping forever. */
    public static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * Sets the user with password "pw" directly on the application object. The user is returned so
     * tests can read fields such as Coin afterwards.
     */
    public static CCUser signIn(String name) {
        CCUser u = new CCUser();
        u.Username = name;
        u.Password = "pw";
        BloodApp.getInstance().setCCUser(u);
        return u;
    }

    /**
     * One frame after setup runs the work posted during the first layout.
     */
    private static MainTabActivity launch() {
        MainTabActivity a = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        frame();
        return a;
    }

    private static String clickOpens(MainTabActivity a, int id) {
        a.findViewById(id).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each click is
        // matched against its own start.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void menuRowsOpenTheirScreens() {
        MainTabActivity a = launch();
        int[] rows = {R.id.measure_list_blood_pressure, R.id.measure_list_heart_rate, R.id.measure_cardiogram,
                R.id.measure_lungs_breathe, R.id.measure_oxygen, R.id.measure_eyes, R.id.measure_tingli,
                R.id.measure_xinli, R.id.cc_task, R.id.goto_pedometer};
        Class<?>[] screens = {BPListActivity.class, HRListActivity.class, CardiogramHistoryActivity.class,
                LungsBreatheColumnActivity.class, OxygenColumnActivity.class, EyesColumnActivity.class,
                HearingColumnActivity.class, PsychologyColumnActivity.class, MyTaskActivity.class, StepCountActivity.class};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(screens[i].getName(), clickOpens(a, rows[i]));
        }
        // With the static flag set, the pedometer row opens the step-count history screen instead
        // of StepCountActivity.
        StepService.sensor_step_counter = true;
        assertEquals(StepCountHistoryActivity.class.getName(), clickOpens(a, R.id.goto_pedometer));

        // The main button starts BackgroundService with its SKF action and byUserCall true, not an
        // activity.
        a.findViewById(R.id.measure_main_btn).performClick();
        Intent service = shadowOf(a).getNextStartedService();
        assertEquals(BackgroundService.SKF_ACTION, service.getAction());
        assertTrue(service.getBooleanExtra("byUserCall", false));

        assertEquals("Blood pressure", Robolectric.setupActivity(BPListActivity.class).getTitle().toString());
    }

    @Test
    public void tabShowsStepsNewsAndAddsRemindersOnce() throws Exception {
        Map<String, Object> topic = new HashMap<>();
        topic.put("title", "Walk after meals");
        Store.topics.add(topic);
        MainTabActivity a = launch();
        TextView news = (TextView) a.findViewById(R.id.index_info_news);
        // The Store topic's title reaches the news line through the Backend, so the test waits
        // instead of checking at once.
        await(() -> news.getText().toString().equals("Walk after meals"));

        StepCounterManager.sharedInstance().addSteps(a, 7);
        frame();
        assertEquals("" + StepCounterManager.sharedInstance().getDataToday().getStep(),
                ((TextView) a.findViewById(R.id.index_info_step)).getText().toString());

        List<Reminder> reminders = new ReminderManager(a).getAllReminders();
        // The first launch adds two reminders, one of them titled "Measure - Blood pressure" in
        // either position. A second launch must not add them again, so the count stays 2.
        assertEquals(2, reminders.size());
        assertTrue(reminders.get(0).getTitle().equals("Measure - Blood pressure")
                || reminders.get(1).getTitle().equals("Measure - Blood pressure"));
        launch();
        assertEquals(2, new ReminderManager(a).getAllReminders().size());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void likeWithoutTheMessengerAppStillShowsTheGuide() {
        MainTabActivity a = launch();
        // With checkActivities(true), starting an activity that no component resolves throws, as
        // when the app is not installed. The like click takes that path and must still show a
        // toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        a.findViewById(R.id.wechat_like).performClick();
        assertTrue(ShadowToast.shownToastCount() > 0);
    }

    @Test
    public void wavesStoppedEarlyStayStopped() {
        ActivityController<MainTabActivity> tabs = Robolectric.buildActivity(MainTabActivity.class).setup();
        frame();
        // The activity is paused and stopped right after its first frame, then 3 s pass at 250 ms
        // per frame. Neither wave may end up with an animation, which shows that nothing restarts
        // them after stop.
        tabs.pause().stop();
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(250));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(tabs.get().findViewById(R.id.wave2).getAnimation());
        assertNull(tabs.get().findViewById(R.id.wave3).getAnimation());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void cpaGiftDownloadsLogsAndPaysOnce() throws Exception {
        signIn("cpa");
        BloodApp app = BloodApp.getInstance();
        // These application fields drive the gift banner. The flag makes it visible, the content
        // becomes its text, the URL is what UpdateService downloads, and mCpaCoin is the reward
        // recorded under mCpaFlg.
        app.mbCpaIndexShow = true;
        app.mCpaURL = "http://apps.example/gift.apk";
        app.mCpaContent = "Install our gift app";
        app.mCpaCoin = 5;
        app.mCpaFlg = "gift1";
        MainTabActivity a = launch();
        TextView banner = (TextView) a.findViewById(R.id.gift_guide_flash);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("Install our gift app", banner.getText().toString());

        banner.performClick();
        Intent download = shadowOf(a).getNextStartedService();
        assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());
        assertEquals(app.mCpaURL, download.getStringExtra("url"));
        // The reward is recorded in CCDataHelper under "gift1" with type cpaCoin. The test waits
        // until that value is non-empty, then expects the user's Coin at 5.
        await(() -> !CCDataHelper.getInstance(a).getTijianItemByValue("gift1", "cpaCoin").getValue().isEmpty());
        assertEquals(5, app.getCCUser().Coin);

        // After a real-time pause, a second click logs a second download of the same URL in Store.
        // The stored coin stays 5, so the reward is paid once.
        Thread.sleep(850);
        banner.performClick();
        await(() -> ((List<String>) Store.misc.get("cpa_downloads")).size() == 2);
        assertEquals(app.mCpaURL, ((List<String>) Store.misc.get("cpa_downloads")).get(1));
        Thread.sleep(200);
        assertEquals(5, Store.user("cpa").get("coin"));
    }

    private static String steps(MainTabActivity a) {
        return ((TextView) a.findViewById(R.id.index_info_step)).getText().toString();
    }

    @Test
    public void stepSensorMovesStepsTodayAndTheHealthPlanBar() throws Exception {
        // the waves' frames are slow here: four a second while the tab waits for its 3 s start of the step counter
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(250));
        // The latest version in Store is 4.2, so the upgrade toast naming 4.2 proves the version
        // check ran during launch.
        Store.misc.put(SettingsApi.LATEST, "4.2");
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);
        MainTabActivity a = launch();
        // Three seconds of looper time cover the tab's delayed start of the step counter, after
        // which StepService's start intent is queued on the application.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        await(() -> (a.getString(R.string.cc_setting_upgrade_to_latest) + " 4.2").equals(ShadowToast.getTextOfLatestToast()));
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(StepService.class.getName(), start.getComponent().getClassName());
        // Creating the service from that intent lets it find the shadow step-counter sensor and
        // set the static flag.
        Robolectric.buildService(StepService.class, start).create();
        assertTrue(StepService.sensor_step_counter);

        // The readings 1000, 1007 and 1012 are cumulative, and the shown count is 1012 - 1000 =
        // 12, so the first reading serves as the day's starting point.
        for (float count : new float[]{1000, 1007, 1012}) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{count}).build());
        }
        await(() -> steps(a).equals("12"));
        a.findViewById(R.id.tab_health_plan).performClick();
        a.getSupportFragmentManager().executePendingTransactions();
        // Unpausing lets the health plan bar animate, and two seconds of looper time let its
        // progress reach the 12 steps.
        ShadowChoreographer.setPaused(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(12, ((StepBar) a.findViewById(R.id.hp_step_bar)).getProgress());
    }

    @Test
    public void restoredStepsShowOnTheMeasureTab() throws Exception {
        signIn("amy");
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // An export row in the form restore reads: type stepCounter, value 321, today's date, and
        // the month prefix yyyy-MM taken from the first seven characters.
        Store.misc.put("export:amy", "stepCounter,321,," + day + ",,," + day.substring(0, 7) + "\n");
        ActivityController<MainTabActivity> tabs = Robolectric.buildActivity(MainTabActivity.class).setup();
        frame();
        assertEquals("0", steps(tabs.get()));
        // The tab is paused before the restore and resumed after, so the 321 shown proves that
        // resume rereads today's step data.
        tabs.pause();
        Robolectric.buildActivity(SettingsActivity.class).setup().get().findViewById(R.id.settings_restore).performClick();
        await(() -> StepCounterManager.sharedInstance().getFileByName(day).exists());
        tabs.resume();
        assertEquals("321", steps(tabs.get()));
    }
}
