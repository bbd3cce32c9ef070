/*
 * Screen titled with R.string.measure_bp; performStart opens it with a plain explicit intent.
 */
package comm.cchong.Measure;

import android.content.Context;

import comm.cchong.HearingCheckPro.R;

public class BPListActivity extends MeasureTitledActivity {
    public BPListActivity() {
        super(R.string.measure_bp);
    }

    public static void performStart(Context ctx) {
        open(ctx, BPListActivity.class);
    }
}
