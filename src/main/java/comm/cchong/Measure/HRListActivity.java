/*
 * Screen titled with R.string.measure_hr; performStart opens it with a plain explicit intent.
 */
package comm.cchong.Measure;

import android.content.Context;

import comm.cchong.HearingCheckPro.R;

public class HRListActivity extends MeasureTitledActivity {
    public HRListActivity() {
        super(R.string.measure_hr);
    }

    public static void performStart(Context ctx) {
        open(ctx, HRListActivity.class);
    }
}
