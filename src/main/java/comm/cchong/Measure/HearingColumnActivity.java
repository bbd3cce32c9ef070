/*
 * Screen titled with R.string.measure_hearing; performStart opens it through
 * MeasureTitledActivity.open.
 */
package comm.cchong.Measure;

import android.content.Context;

import comm.cchong.HearingCheckPro.R;

public class HearingColumnActivity extends MeasureTitledActivity {
    public HearingColumnActivity() {
        super(R.string.measure_hearing);
    }

    public static void performStart(Context ctx) {
        open(ctx, HearingColumnActivity.class);
    }
}
