/*
 * Hosts HealthPlanFragment3 in a plain FragmentActivity and taps every clickable entry. Each entry
 * must start the expected screen, and share must add a dialog fragment. The tests also check the
 * step bar against StepCounterManager's count. They drive FastExeActivity and SixPackExeActivity
 * to their last card, which must write the day's record and open VisionTrainResultActivity with
 * fixed extras. The main looper's clock is advanced by hand with idle, so delayed posts run
 * without real waiting.
 */
package comm.cchong.HealthPlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Core.StepCounterManager;
import comm.cchong.BloodAssistant.data.CCDataHelper;
import comm.cchong.HealthPlan.loseWeight.SixPackExeActivity;
import comm.cchong.HealthPlan.vision.VisionTrainResultActivity;
import comm.cchong.HearingCheckPro.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HealthPlanTest {
    /**
     * Both are set by openTab and read by the tests afterwards.
     */
    private FragmentActivity host;
    private HealthPlanFragment3 tab;

    /**
     * Advances the paused main looper's clock by ms and runs every task that falls due.
     */
    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void openTab() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        tab = new HealthPlanFragment3();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commit();
        // Runs the commit now, so the fragment's views exist before the test looks them up.
        host.getSupportFragmentManager().executePendingTransactions();
        // Gives delayed work posted while the tab starts 2 s of looper time to run.
        idle(2000);
    }

    /**
     * Returns the intent the click started, or null if nothing was started.
     */
    private Intent tap(View v) {
        v.performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void everyEntryOpensItsScreen() {
        openTab();
        // The pedometer entry's parent holds all the entries, so the test walks its children in
        // layout order.
        ViewGroup entries = (ViewGroup) host.findViewById(R.id.hp_pedometer).getParent();
        StringBuilder opened = new StringBuilder();
        for (int i = 0; i < entries.getChildCount(); i++) {
            View v = entries.getChildAt(i);
            // Share is skipped here because it adds a fragment instead of starting an activity.
            if (v.hasOnClickListeners() && v.getId() != R.id.hp_share) {
                String c = tap(v).getComponent().getClassName();
                // Keeps the simple class name with "Activity" replaced by a space, so
                // PedometerActivity becomes "Pedometer ".
                opened.append(c.substring(c.lastIndexOf('.') + 1).replace("Activity", " "));
            }
        }
        // The order follows the layout's children. A name that repeats belongs to several entries
        // that open the same screen.
        assertEquals("Pedometer MyTask ReminderList FastExe SixPackExe VisionTrainFocus VisionTrainExerice VisionTrainFocus"
                + " VisionTrainLeftRightBall VisionTrainTwoObject VisionTrainUpDownBall VisionTrainZayan VisionTrainBlindMove"
                + " VisionTrainCloseTwoEye NewsList VideoList HistoryGrap ListenTrainExerice ListenTrainExerice"
                + " ListenTrainExerice ListenTrainExerice ListenTrainExerice NewsList VideoList HistoryGrap XinliKangyaTrain"
                + " XinliYiyuzhengTrain XinliZibizhengTrain NewsList VideoList HistoryGrap ", opened.toString());
        // "d5" holds the video list title and "z0" a numeric argument, both checked as exact
        // values.
        Intent video = tap(host.findViewById(R.id.hp_xinli_video));
        assertEquals("Video - Psychology plan", video.getStringExtra("d5"));
        assertEquals(12, video.getIntExtra("z0", 0));
        // The default is true, so the test fails if "att" is missing as well as when it is true.
        assertFalse(tap(host.findViewById(R.id.hp_pedometer)).getBooleanExtra("att", true));
        // Share commits a fragment transaction tagged "DAUshare"; executing the pending
        // transactions makes it findable at once.
        host.findViewById(R.id.hp_share).performClick();
        host.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(host.getSupportFragmentManager().findFragmentByTag("DAUshare"));
    }

    @Test
    public void stepBarShowsTodaysStepsTowardTheGoal() {
        // Steps are added before the tab exists, so the bar must read the count when it is
        // created.
        StepCounterManager.sharedInstance().addSteps(BloodApp.getInstance(), 1234);
        openTab();
        // The bar's max is the goal of 5000 steps, and its progress is the raw count of 1234.
        assertEquals(5000, tab.mStepBar.getMax());
        assertEquals(1234, tab.mStepBar.getProgress());
    }

    /**
     * Shared check for both workout screens: nothing is recorded until the last card is selected,
     * and then the key is written, the screen finishes and the result intent carries 2 coins and
     * train_id 1.
     */
    private static Intent finishWorkout(Class<? extends Activity> screen, int cards, String key) {
        // The property is set only while the workout is being driven and is cleared before the
        // asserts.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        Activity a = Robolectric.buildActivity(screen).setup().get();
        Gallery flow = a.findViewById(R.id.fancyCoverFlow);
        assertEquals(cards, flow.getAdapter().getCount());
        // Precondition: the workout key has not been written today.
        assertFalse(CCDataHelper.hasDataByToday(a, key));
        // Selecting the last card, cards - 1, is what ends the workout.
        flow.setSelection(cards - 1);
        // Lets the delayed finishing step run inside 1600 ms of looper time.
        idle(1600);
        System.clearProperty("robolectric.useRealSpinnerSelection");
        assertTrue(CCDataHelper.hasDataByToday(a, key));
        assertTrue(a.isFinishing());
        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(VisionTrainResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(2, result.getIntExtra("coin_num", 0));
        assertEquals(1, result.getIntExtra("train_id", 0));
        return result;
    }

    @Test
    public void lastQuickCardWritesFastTrainAndOpensTheResult() {
        Intent result = finishWorkout(FastExeActivity.class, 5, "fastTrain");
        assertEquals("fast", result.getStringExtra("train_type"));
        assertEquals("Quick workout", result.getStringExtra("train_name"));
    }

    @Test
    public void lastSixPackCardWritesSixPackTrain() {
        assertEquals("six_pack", finishWorkout(SixPackExeActivity.class, 6, "sixPackTrain").getStringExtra("train_type"));
    }

    @Test
    public void selectedCardCyclesItsFrames() {
        // Checks the frame animation of the selected card in looper time.
        FastExeActivity a = Robolectric.buildActivity(FastExeActivity.class).setup().get();
        idle(2100);
        // After 2100 ms the first card, index 0, is selected and shows icon_crunch_1.
        assertEquals(0, a.mCurrentID);
        assertEquals(R.drawable.icon_crunch_1, shadowOf(a.mCurrentFlashView.getDrawable()).getCreatedFromResId());
        idle(1000);
        // One more second swaps it to icon_crunch_0, so the frames alternate.
        assertEquals(R.drawable.icon_crunch_0, shadowOf(a.mCurrentFlashView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void cardTitlesKeepTheirOwnSize() {
        // List.of needs Java 9 or later on the test classpath.
        for (Class<? extends Activity> screen : java.util.List.of(FastExeActivity.class, SixPackExeActivity.class)) {
            Gallery flow = Robolectric.buildActivity(screen).setup().get().findViewById(R.id.fancyCoverFlow);
            // Child 1 of a card's root view is the title, which must fill the width and wrap its
            // height.
            ViewGroup.LayoutParams title = ((ViewGroup) flow.getAdapter().getView(0, null, flow)).getChildAt(1).getLayoutParams();
            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, title.width);
            assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, title.height);
        }
    }
}
