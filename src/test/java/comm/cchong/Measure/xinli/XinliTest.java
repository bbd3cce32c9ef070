/*
 * Tests the quiz flow and the two result screens: submitting answers, the score bands, the title
 * bar buttons and the once-a-day coin. Each test starts the Backend and pauses the Choreographer;
 * tearDown stops the Backend and resets Store. The result screens are opened directly by result,
 * which passes the score as the "value" extra, so the quiz itself runs only in the first test.
 */
package comm.cchong.Measure.xinli;

import static comm.cchong.Measure.MeasureMenuFragmentTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.data.CCDataHelper;
import comm.cchong.DataRecorder.MPChart.HistoryBubbleChartActivity;
import comm.cchong.HearingCheckPro.R;
import comm.cchong.Measure.MeasureMenuFragmentTest;
import comm.cchong.stub.Backend;
import comm.cchong.stub.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XinliTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        backend.stop();
        Store.reset();
    }

    /**
     * Builds and runs setup on the given screen with the score as its int "value" extra, the same
     * extra the quiz sends to its result screen.
     */
    private static <T extends Activity> T result(Class<T> screen, int score) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("value", score);
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    @Test
    public void quizScoreReachesTheResultScreen() {
        XinliZibiDirectMeasureActivity a = Robolectric.setupActivity(XinliZibiDirectMeasureActivity.class);
        ListView list = (ListView) a.findViewById(R.id.listView);
        // The four clicks, row 5 twice, must lead to a submitted score of 5. Submitting also
        // finishes the quiz and records today's xinliZibi entry.
        for (int row : new int[]{0, 5, 6, 5}) {
            list.performItemClick(null, row, row);
        }
        a.findViewById(R.id.buttonSubmit).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(XinliZibizhengResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3 + 2, next.getIntExtra("value", -1));
        assertTrue(a.isFinishing());
        assertTrue(CCDataHelper.hasDataByToday(a, "xinliZibi"));
    }

    @Test
    public void resultBandsFollowTheScore() {
        // Scores on each band edge: 0 and 26 get result_0, 27 and 31 get result_31, and 32 gets
        // result_53, so the breaks lie between 26 and 27 and between 31 and 32. The score itself
        // is shown as text in bmp_info.
        int[] zibi = {0, 26, 27, 31, 32};
        int[] zibiText = {R.string.cc_measure_xinli_zibi_result_0, R.string.cc_measure_xinli_zibi_result_0,
                R.string.cc_measure_xinli_zibi_result_31, R.string.cc_measure_xinli_zibi_result_31,
                R.string.cc_measure_xinli_zibi_result_53};
        for (int i = 0; i < zibi.length; i++) {
            Activity a = result(XinliZibizhengResultActivity.class, zibi[i]);
            assertEquals("" + zibi[i], ((TextView) a.findViewById(R.id.bmp_info)).getText().toString());
            assertEquals(a.getString(zibiText[i]), ((TextView) a.findViewById(R.id.result_txt)).getText().toString());
        }
        // For XinliYiyuzhengResultActivity, 7 maps to result_0, 8 and 20 to result_8, 21 and 30 to
        // result_20, and 31 to result_30.
        int[] yiyu = {7, 8, 20, 21, 30, 31};
        int[] yiyuText = {R.string.cc_measure_xinli_yiyu_result_0, R.string.cc_measure_xinli_yiyu_result_8,
                R.string.cc_measure_xinli_yiyu_result_8, R.string.cc_measure_xinli_yiyu_result_20,
                R.string.cc_measure_xinli_yiyu_result_20, R.string.cc_measure_xinli_yiyu_result_30};
        for (int i = 0; i < yiyu.length; i++) {
            Activity a = result(XinliYiyuzhengResultActivity.class, yiyu[i]);
            assertEquals(a.getString(yiyuText[i]), ((TextView) a.findViewById(R.id.result_txt)).getText().toString());
        }
    }

    @Test
    public void titleBarButtonsNameWhatTheyOpen() {
        Activity a = result(XinliZibizhengResultActivity.class, 12);
        TextView trend = (TextView) a.findViewById(R.id.cc_actionbar_img);
        TextView history = (TextView) a.findViewById(R.id.cc_actionbar_img2);
        // The two title bar views are text views reading "Trend" and "History". The second one
        // opens the bubble chart history.
        assertEquals("Trend History", trend.getText() + " " + history.getText());
        history.performClick();
        assertEquals(HistoryBubbleChartActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void coinClaimedOnceADay() throws Exception {
        MeasureMenuFragmentTest.signIn("quiz");
        XinliYiyuzhengResultActivity a = result(XinliYiyuzhengResultActivity.class, 12);
        // For a signed-in user with no claim today, the coin button is visible.
        View take = a.findViewById(R.id.coin_gain);
        assertEquals(View.VISIBLE, take.getVisibility());
        take.performClick();
        await(() -> take.getVisibility() == View.GONE);
        assertEquals(a.getString(R.string.cc_measure_check_you_had_gained_today),
                ((TextView) a.findViewById(R.id.coin_info)).getText().toString());
        // Claiming adds 3 coins both to the signed-in user and to the Store record for "quiz".
        assertEquals(3, BloodApp.getInstance().getCCUser().Coin);
        assertEquals(3, Store.user("quiz").get("coin"));
        // A second Yiyuzheng result on the same day hides the claim button, while the Zibizheng
        // result still offers it, so the daily limit is kept per quiz.
        assertEquals(View.GONE, result(XinliYiyuzhengResultActivity.class, 12).findViewById(R.id.coin_gain).getVisibility());
        assertEquals(View.VISIBLE, result(XinliZibizhengResultActivity.class, 12).findViewById(R.id.coin_gain).getVisibility());
    }
}
