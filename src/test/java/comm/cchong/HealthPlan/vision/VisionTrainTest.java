/*
 * Runs two vision drills by sending message 0 to their handlers, then checks the day key, the
 * finishing screen and the result intent. It also checks VisionTrainResultActivity's claim button
 * against the stub Backend and Store. A claim must add the coin to the current user and record the
 * task, and a second visit the same day must show the coins as claimed.
 */
package comm.cchong.HealthPlan.vision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.data.CCDataHelper;
import comm.cchong.Data.User.CCUser;
import comm.cchong.HearingCheckPro.R;
import comm.cchong.stub.Backend;
import comm.cchong.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VisionTrainTest {
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Sends rounds + 1 messages in all. After the first, the guide is hidden and the remaining
     * time shows. After rounds of them nothing is written yet, and the extra one writes key,
     * finishes the screen and opens the result with 1 coin.
     */
    private static Intent tick(Activity a, Handler h, int rounds, String key, String timeLeftAfterOne) {
        h.sendEmptyMessage(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, a.findViewById(R.id.cc_guide).getVisibility());
        assertEquals(timeLeftAfterOne, text(a, R.id.cc_time_dao));
        // The remaining rounds - 1 messages are queued first and then all handled in one idle.
        for (int i = 1; i < rounds; i++) {
            h.sendEmptyMessage(0);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly rounds ticks are not enough to finish the drill.
        assertFalse(CCDataHelper.hasDataByToday(a, key));
        h.sendEmptyMessage(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CCDataHelper.hasDataByToday(a, key));
        assertTrue(a.isFinishing());
        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(VisionTrainResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("vision", result.getStringExtra("train_type"));
        assertEquals(1, result.getIntExtra("coin_num", 0));
        return result;
    }

    @Test
    public void blindMoveShows36CuesThenWritesVisionTrain3() {
        VisionTrainBlindMoveActivity a = Robolectric.buildActivity(VisionTrainBlindMoveActivity.class).setup().get();
        // With rounds = 36, the 37th message completes the drill; "70" is the time shown after the
        // first tick.
        Intent result = tick(a, a.mHandler, 36, "visionTrain3", "70");
        assertEquals(3, result.getIntExtra("train_id", 0));
        assertEquals("Blind move", result.getStringExtra("train_name"));
    }

    @Test
    public void closeTwoEyesRuns18RoundsThenWritesVisionTrain2() {
        VisionTrainCloseTwoEyeActivity a = Robolectric.buildActivity(VisionTrainCloseTwoEyeActivity.class).setup().get();
        // Closing both eyes runs 18 rounds, shows "85" after the first tick and reports train_id
        // 2.
        assertEquals(2, tick(a, a.mHandler, 18, "visionTrain2", "85").getIntExtra("train_id", 0));
    }

    @Test
    public void resultClaimsItsCoinsOnceADay() throws Exception {
        // Both the local user and the stub server start with 10 coins, so a 1-coin claim must end
        // at 11.
        Backend backend = Backend.start();
        CCUser u = new CCUser();
        u.Username = "amy";
        u.Coin = 10;
        BloodApp.getInstance().setCCUser(u);
        Store.user("amy").put("coin", 10);
        // train_id 3 makes the claim key "visionCoin3".
        Intent i = new Intent().putExtra("coin_num", 1).putExtra("train_type", "vision").putExtra("train_id", 3)
                .putExtra("train_name", "Blind move");
        VisionTrainResultActivity a = Robolectric.buildActivity(VisionTrainResultActivity.class, i).setup().get();
        assertEquals("Blind move completed", text(a, R.id.train_result_name));
        assertEquals("Reward: 1 coins", text(a, R.id.train_result_coin));
        View claim = a.findViewById(R.id.train_result_claim);
        claim.performClick();
        // The claim goes through the backend, so the test polls for up to 5 s of real time, idling
        // the looper, until the button hides.
        for (int n = 0; n < 250 && claim.getVisibility() == View.VISIBLE; n++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        backend.stop();
        assertEquals(View.GONE, claim.getVisibility());
        // The claim is recorded locally under "visionCoin" plus the train_id.
        assertTrue(CCDataHelper.hasGainCoinToday(a, "visionCoin3"));
        assertEquals(11, BloodApp.getInstance().getCCUser().Coin);
        // The server records the task as today's date followed by ":visionCoin3".
        assertTrue(Store.tasks("amy").contains(Store.today() + ":visionCoin3"));
        // With the Store cleared, what the reopened screen shows can only come from the local
        // record.
        Store.reset();
        // The same intent again must hide the button and report that today's coins are already
        // claimed.
        a = Robolectric.buildActivity(VisionTrainResultActivity.class, i).setup().get();
        assertEquals(View.GONE, a.findViewById(R.id.train_result_claim).getVisibility());
        assertEquals("Coins claimed today", text(a, R.id.train_result_coin));
    }
}
