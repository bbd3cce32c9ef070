/*
 * Screen titled with R.string.measure_step_history; performStart opens it through
 * MeasureTitledActivity.open with an explicit intent.
 */
package comm.cchong.Measure;

import android.content.Context;

import comm.cchong.HearingCheckPro.R;

public class StepCountHistoryActivity extends MeasureTitledActivity {
    public StepCountHistoryActivity() {
        super(R.string.measure_step_history);
    }

    public static void performStart(Context ctx) {
        open(ctx, StepCountHistoryActivity.class);
    }
}
