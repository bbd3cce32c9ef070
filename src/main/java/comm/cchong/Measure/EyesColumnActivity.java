/*
 * Screen titled with R.string.measure_eyes; performStart opens it through
 * MeasureTitledActivity.open.
 */
package comm.cchong.Measure;

import android.content.Context;

import comm.cchong.HearingCheckPro.R;

public class EyesColumnActivity extends MeasureTitledActivity {
    public EyesColumnActivity() {
        super(R.string.measure_eyes);
    }

    public static void performStart(Context ctx) {
        open(ctx, EyesColumnActivity.class);
    }
}
