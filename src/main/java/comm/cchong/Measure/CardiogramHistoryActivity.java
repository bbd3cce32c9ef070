/*
 * Screen titled with R.string.measure_cardiogram; performStart opens it through
 * MeasureTitledActivity.open with an explicit intent.
 */
package comm.cchong.Measure;

import android.content.Context;

import comm.cchong.HearingCheckPro.R;

public class CardiogramHistoryActivity extends MeasureTitledActivity {
    public CardiogramHistoryActivity() {
        super(R.string.measure_cardiogram);
    }

    public static void performStart(Context ctx) {
        open(ctx, CardiogramHistoryActivity.class);
    }
}
