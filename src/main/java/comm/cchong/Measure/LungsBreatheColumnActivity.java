/*
 * Screen titled with R.string.measure_lungs; performStart opens it through
 * MeasureTitledActivity.open with an explicit intent.
 */
package comm.cchong.Measure;

import android.content.Context;

import comm.cchong.HearingCheckPro.R;

public class LungsBreatheColumnActivity extends MeasureTitledActivity {
    public LungsBreatheColumnActivity() {
        super(R.string.measure_lungs);
    }

    public static void performStart(Context ctx) {
        open(ctx, LungsBreatheColumnActivity.class);
    }
}
