/*
 * Screen titled with R.string.measure_pedometer; performStart opens it through
 * MeasureTitledActivity.open.
 */
package comm.cchong.Measure;

import android.content.Context;

import comm.cchong.HearingCheckPro.R;

public class StepCountActivity extends MeasureTitledActivity {
    public StepCountActivity() {
        super(R.string.measure_pedometer);
    }

    public static void performStart(Context ctx) {
        open(ctx, StepCountActivity.class);
    }
}
