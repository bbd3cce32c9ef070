/*
 * Screen titled with R.string.measure_oxygen; performStart opens it through
 * MeasureTitledActivity.open.
 */
package comm.cchong.Measure;

import android.content.Context;

import comm.cchong.HearingCheckPro.R;

public class OxygenColumnActivity extends MeasureTitledActivity {
    public OxygenColumnActivity() {
        super(R.string.measure_oxygen);
    }

    public static void performStart(Context ctx) {
        open(ctx, OxygenColumnActivity.class);
    }
}
