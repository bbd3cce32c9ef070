/*
 * Screen titled with R.string.measure_psychology; performStart opens it through
 * MeasureTitledActivity.open with an explicit intent.
 */
package comm.cchong.Measure;

import android.content.Context;

import comm.cchong.HearingCheckPro.R;

public class PsychologyColumnActivity extends MeasureTitledActivity {
    public PsychologyColumnActivity() {
        super(R.string.measure_psychology);
    }

    public static void performStart(Context ctx) {
        open(ctx, PsychologyColumnActivity.class);
    }
}
