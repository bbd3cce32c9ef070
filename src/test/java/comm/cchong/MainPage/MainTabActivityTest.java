/*
 * Starts MainTabActivity from the package's launcher intent with the stub backend running. The
 * test then switches tabs through the bar and checks which fragment fills tab_content and whether
 * the host action bar is visible. launch and shown are package-visible so that other tests can
 * start the app the same way. Frames are driven by hand through MeasureMenuFragmentTest.frame
 * because the choreographer is paused.
 */
package comm.cchong.MainPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import comm.cchong.BBS.BBSIndexFragment;
import comm.cchong.HealthPlan.HealthPlanFragment3;
import comm.cchong.HearingCheckPro.R;
import comm.cchong.Measure.MeasureMenuFragment;
import comm.cchong.Measure.MeasureMenuFragmentTest;
import comm.cchong.PersonCenter.UserCenterFragment;
import comm.cchong.stub.Backend;
import comm.cchong.stub.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {
    /**
     * A fresh backend starts before each test and stops after it, and the Store is reset so tests
     * do not share server data.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
        Store.reset();
    }

    /** Starts the app as the launcher does, and returns the launched screen. */
    static MainTabActivity launch() {
        // the Measure tab's waves animate for ever: frames advance only when a test asks
        ShadowChoreographer.setPaused(true);
        // Resolving the launcher intent checks that the manifest's launcher entry really leads to
        // MainTabActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("comm.cchong.HearingCheckPro");
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class, launch).setup().get();
        // With frames paused, one frame is advanced so that the views are laid out before anything
        // is checked.
        MeasureMenuFragmentTest.frame();
        return activity;
    }

    /**
     * Returns the fragment now in tab_content and fails unless its view is actually on screen.
     */
    static Fragment shown(MainTabActivity activity) {
        MeasureMenuFragmentTest.frame();
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.tab_content);
        // isShown needs every ancestor to be visible, so a fragment left in place but hidden fails
        // here.
        assertTrue(f.getView().isShown());
        return f;
    }

    @Test
    public void launcherShowsMeasureFirstAndEachTabThroughTheBar() {
        MainTabActivity activity = launch();
        assertEquals(MainTabActivity.class.getName(), activity.getComponentName().getClassName());
        assertTrue(shown(activity) instanceof MeasureMenuFragment);
        assertTrue(activity.findViewById(R.id.measure_main_btn).isShown());
        View hostBar = activity.findViewById(R.id.cc_actionbar);
        // The Measure tab shows its own title bar and hides the host action bar.
        assertTrue(activity.findViewById(R.id.title_ly).isShown() && !hostBar.isShown());

        activity.findViewById(R.id.tab_health_plan).performClick();
        assertTrue(shown(activity) instanceof HealthPlanFragment3);
        // Health plan and forum both use the host action bar.
        assertTrue(hostBar.isShown());
        activity.findViewById(R.id.tab_forum).performClick();
        assertTrue(shown(activity) instanceof BBSIndexFragment);
        assertTrue(hostBar.isShown());
        activity.findViewById(R.id.tab_me).performClick();
        assertTrue(shown(activity) instanceof UserCenterFragment);
        // The "me" tab hides the host bar again and marks its button as selected.
        assertFalse(hostBar.isShown());
        assertTrue(activity.findViewById(R.id.tab_me).isSelected());
    }
}
