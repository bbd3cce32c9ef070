/*
 * Tests the manual calibration screen. Each test starts the Backend, signs in user "fixer" and
 * opens the screen; tearDown stops the Backend and resets Store so one test's saved calibration
 * does not reach the next. Values are chosen by calling the spinners' selection listeners
 * directly, then submit is clicked and the test waits on the main looper for the outcome.
 */
package comm.cchong.Measure;

import static comm.cchong.Measure.MeasureMenuFragmentTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.Spinner;

import comm.cchong.G7Annotation.Utils.PreferenceUtils;
import comm.cchong.HearingCheckPro.R;
import comm.cchong.stub.Backend;
import comm.cchong.stub.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MeasureFixByHandActivityTest {
    private Backend backend;
    private MeasureFixByHandActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        MeasureMenuFragmentTest.signIn("fixer");
        activity = Robolectric.setupActivity(MeasureFixByHandActivity.class);
    }

    @After
    public void tearDown() {
        backend.stop();
        Store.reset();
    }

    /**
     * Calls the listener instead of setSelection so the choice reaches the activity at once, with
     * no layout pass; position and id are passed as the same number.
     */
    private void choose(int spinnerId, int position) {
        Spinner s = (Spinner) activity.findViewById(spinnerId);
        s.getOnItemSelectedListener().onItemSelected(s, null, position, position);
    }

    @Test
    public void calibrationSavedAndScreenCloses() throws Exception {
        // Positions are value minus the list's first value: 135 - 70 = 65 on the high spinner and
        // 85 - 40 = 45 on the low one, which the assertion below reads back as "135/85".
        choose(R.id.fix_high, 135 - 70);
        choose(R.id.fix_low, 85 - 40);
        activity.findViewById(R.id.fix_submit).performClick();
        await(activity::isFinishing);
        // A successful save writes the reading to preference cc3, today's date to cc4, and
        // "reading|date" under fix:<user> in Store.
        assertEquals("135/85", PreferenceUtils.get(activity, "cc3", ""));
        assertEquals(Store.today(), PreferenceUtils.get(activity, "cc4", ""));
        assertEquals("135/85|" + Store.today(), Store.misc.get("fix:fixer"));
    }

    @Test
    public void refusedCalibrationToastsAndKeepsNothing() throws Exception {
        // High 90 is below low 95. This pair must be refused, showing the jiaozhun_fail toast,
        // writing no cc3 and leaving the screen open.
        choose(R.id.fix_high, 90 - 70);
        choose(R.id.fix_low, 95 - 40);
        activity.findViewById(R.id.fix_submit).performClick();
        await(() -> activity.getString(R.string.jiaozhun_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", PreferenceUtils.get(activity, "cc3", ""));
        assertFalse(activity.isFinishing());
    }
}
