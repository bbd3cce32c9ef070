/*
 * Plays the quick and before-sleep weight-loss routines under Robolectric until each one finishes.
 * Every run must write its day key and start VisionTrainResultActivity with the "weight" type.
 * Media durations are faked through ShadowMediaPlayer, and time is advanced by idling the main
 * looper. One test moves the countdown by running ShuiqianTimerTask directly, and another checks
 * that the countdown resumes after the screen is stopped and restarted.
 */
package comm.cchong.HealthPlan.loseWeight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import comm.cchong.BloodAssistant.data.CCDataHelper;
import comm.cchong.HealthPlan.vision.VisionTrainResultActivity;
import comm.cchong.HearingCheckPro.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class LoseWeightRoutineTest {
    /**
     * Runs before each test and makes every media source report a 1000 ms duration, so each clip
     * ends after one second of looper time.
     */
    @Before
    public void clipsLastOneSecond() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String text(LoseWeightTrainShuiqianActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Idles one second at a time, for at most 15 s, until the activity finishes.
     */
    private static Intent playToEnd(LoseWeightTrainShuiqianActivity a, String key) {
        for (int i = 0; i < 15 && !a.isFinishing(); i++) {
            idle(1000);
        }
        assertTrue(CCDataHelper.hasDataByToday(a, key));
        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(VisionTrainResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("weight", result.getStringExtra("train_type"));
        return result;
    }

    @Test
    public void quickRoutineStepsThroughAndWritesWeightTrain1() {
        LoseWeightTrainExericeActivity a = Robolectric.buildActivity(LoseWeightTrainExericeActivity.class,
                new Intent()).setup().get();
        assertEquals("Step 1", text(a, R.id.cc_ball_title));
        // Next is hidden at first and appears after one second.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.cc_next).getVisibility());
        idle(1000);
        assertEquals(View.VISIBLE, a.findViewById(R.id.cc_next).getVisibility());
        // A height above zero shows that the button was laid out, not just flagged visible.
        assertTrue(a.findViewById(R.id.cc_next).getHeight() > 0);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.cc_pre).getVisibility());
        // The automatic timer is stopped so the countdown moves only through the hand-run ticks
        // below.
        a.stopTimer();
        a.mNumber = 0;
        // Starting from mNumber = 0, two direct runs of the task leave "27" on the countdown.
        new ShuiqianTimerTask(a).run();
        new ShuiqianTimerTask(a).run();
        // The ticks post UI updates, which land only once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("27", text(a, R.id.cc_time_dao));
        a.findViewById(R.id.cc_next).performClick();
        assertEquals("Step 2", text(a, R.id.cc_ball_title));
        a.findViewById(R.id.cc_pre).performClick();
        assertEquals("Step 1", text(a, R.id.cc_ball_title));
        Intent result = playToEnd(a, "weightTrain1");
        // The quick routine is worth 5 coins under train_id 1.
        assertEquals(5, result.getIntExtra("coin_num", 0));
        assertEquals(1, result.getIntExtra("train_id", 0));
        assertEquals("Quick weight loss", result.getStringExtra("train_name"));
    }

    @Test
    public void beforeSleepRoutineWritesWeightTrain2() {
        // The before-sleep routine runs on its own timer from setup, with no hand-run ticks.
        LoseWeightTrainShuiqianActivity a = Robolectric.buildActivity(LoseWeightTrainShuiqianActivity.class).setup().get();
        idle(1000);
        Intent result = playToEnd(a, "weightTrain2");
        assertEquals(3, result.getIntExtra("coin_num", 0));
        assertEquals(2, result.getIntExtra("train_id", 0));
    }

    @Test
    public void beforeSleepCountdownGoesOnAfterTheScreenComesBack() throws Exception {
        // A 60 s clip keeps the audio running through the pause and stop below.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ActivityController<LoseWeightTrainShuiqianActivity> c = Robolectric.buildActivity(LoseWeightTrainShuiqianActivity.class).setup();
        idle(1000);
        // Leaves the screen and comes back to it through the normal lifecycle callbacks.
        c.pause().stop().start().resume();
        // Waits in real time, up to 30 × 100 ms, because mNumber is expected to change off the
        // main looper.
        for (int i = 0; i < 30 && c.get().mNumber == 0; i++) {
            Thread.sleep(100);
        }
        // idle(0) runs posted updates without moving the clock.
        idle(0);
        // Any value from 20 to 28 is accepted, since how many ticks pass in real time can vary.
        assertTrue(text(c.get(), R.id.cc_time_dao).matches("2[0-8]"));
        // The activity is destroyed so that its timer does not outlive the test.
        c.pause().stop().destroy();
    }
}
