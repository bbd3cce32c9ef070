/*
 * Launches the tab activity under Robolectric with the Backend running, clicks each of the four
 * tabs in turn and lets frames run. It then writes every visible non-empty text of the window to a
 * numbered file under target/start and to standard output. The Backend is stopped in the finally
 * block, so a tab that throws still releases it.
 */
package comm.cchong.MainPage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import comm.cchong.HearingCheckPro.R;
import comm.cchong.stub.Backend;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's start command: runs the launcher under Robolectric and writes what each tab shows to target/start/. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void run() throws Exception {
        Backend backend = Backend.start();
        try {
            MainTabActivity activity = MainTabActivityTest.launch();
            File dir = new File("target/start");
            dir.mkdirs();
            // This order fixes the file numbers: the measure tab becomes 1-tab_measure.txt and the
            // me tab 4-tab_me.txt.
            int[] tabs = {R.id.tab_measure, R.id.tab_health_plan, R.id.tab_forum, R.id.tab_me};
            for (int i = 0; i < tabs.length; i++) {
                activity.findViewById(tabs[i]).performClick();
                // Fifty 20 ms frames, about one second of main-looper time, give each tab's
                // fragment time to load and post any Backend reply before the dump.
                for (int n = 0; n < 50; n++) {
                    comm.cchong.Measure.MeasureMenuFragmentTest.frame();
                    Thread.sleep(20);
                }
                StringBuilder out = new StringBuilder("== " + activity.getTitle() + "\n");
                texts(activity.getWindow().getDecorView(), out);
                // The name is the 1-based tab position plus the id's resource entry name, so the
                // files sort in click order.
                File f = new File(dir, (i + 1) + "-" + activity.getResources().getResourceEntryName(tabs[i]) + ".txt");
                Files.write(f.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
                System.out.print(out);
            }
        } finally {
            backend.stop();
        }
    }

    /**
     * Walks the view tree depth first. A view that is not shown is skipped together with its whole
     * subtree, so text in a hidden tab's fragment is left out.
     */
    private static void texts(View v, StringBuilder out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
